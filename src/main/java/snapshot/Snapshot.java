package snapshot;


/**
 * Read-only view of a captured value and its details.
 */
public interface Snapshot {
    /**
     * 获取数值
     * @return 快照数值
     */
    SnapshotData getValue();

    /**
     * 获取快照的元信息
     */
    Details getInfo();
}
