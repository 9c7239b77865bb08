/*
 * Receives the final list of paths when a scan task finishes.
 */
package media.scan;

import java.util.List;

public interface PathsCallback {

    /**
     * gif 返回的是拆分成单帧保存的路径
     */
    void onPathsCollected(List<String> paths);
}
