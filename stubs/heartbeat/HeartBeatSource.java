// Stand-in for Firebase's HeartBeatInfo (the heartbeat source side of the controller); the code
// calls none of its members.
package heartbeat;

public interface HeartBeatSource {
}
