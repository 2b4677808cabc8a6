/*
 * Runnable bound to a VideoPreloadManager that submits a fresh PreloadTask, then empties the
 * manager's pendingPreloads and runningPreloads collections.
 */
package movie.taobao.com.videocache.manager;

import movie.taobao.com.videocache.asyncTask.BaseVideoAsyncTask;
import movie.taobao.com.videocache.asyncTask.PreloadTask;

class VideoPreloadManager$1 implements Runnable {

    final VideoPreloadManager this$0;

    VideoPreloadManager$1(VideoPreloadManager pVideoPreloadManager) {
        this.this$0 = pVideoPreloadManager;
    }

    @Override
    public void run() {
        // The new task gets no arguments from the manager.
        BaseVideoAsyncTask.execute(new PreloadTask());
        this.this$0.pendingPreloads.clear();
        this.this$0.runningPreloads.clear();
    }
}
