/*
 * Snapshot whose final fields hold a timestamp, metadata, value and details; getValue and getInfo
 * return the stored objects, and the two version arguments are accepted but not stored.
 */
package snapshot;


public class SnapshotImpl implements Snapshot {


    public final long time;
    public final Metadata metadata;
    public final SnapshotData value;
    public final Details info;

    public SnapshotImpl(long time, Metadata metadata, SnapshotData data, Details info, int userVersion, int schemaVersion) {
        this.time = time;
        this.metadata = metadata;
        this.value = data;
        this.info = info;
    }

    @Override
    public SnapshotData getValue() {
        return value;
    }

    @Override
    public Details getInfo() {
        return info;
    }
}
