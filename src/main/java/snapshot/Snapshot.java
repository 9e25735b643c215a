package snapshot;

import m0.p_2;

/**
 * Read-only view of a captured value and its details.
 */
public interface Snapshot {
    /**
     * 获取数值
     * @return 快照数值
     */
    p_2 getValue();

    /**
     * 获取快照的元信息
     */
    Details getInfo();
}
