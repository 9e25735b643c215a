// Stand-in for the Play services flags parcel helper; the stub only reads its state field.
package flags.ipc;

public final class ParcelHelper {
    public static int state;
}
