package snapshot;

import m0.p_2;

public class SnapshotImpl implements Snapshot {


    public final long time;
    public final Metadata metadata;
    public final p_2 value;
    public final Details info;

    /**
     * Fields are kept exactly as passed in. The getters return the stored references as they are.
     */
    public SnapshotImpl(long time, Metadata metadata, p_2 data, Details version, int userVersion, int schemaVersion) {
        this.time = time;
        this.metadata = metadata;
        this.value = data;
        this.info = version;
    }

    @Override
    public p_2 getValue() {
        return value;
    }

    @Override
    public Details getInfo() {
        return info;
    }
}
