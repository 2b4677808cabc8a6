/*
 * A stateless Runnable that deletes every row through the feed-info DAO from MovieFeedDbHelper
 * whenever it runs. It is shared through INSTANCE, and the private constructor keeps it the only
 * instance.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.util.FeedInfoCacheHelper;
import com.taobao.movie.android.integration.oscar.model.db.MovieFeedDbHelper;

public final class ClearFeedCacheTask implements Runnable {
    public static final ClearFeedCacheTask INSTANCE = new ClearFeedCacheTask();
    @Override
    public final void run() {
        // 只读取该字段，值未使用
        int state = FeedInfoCacheHelper.DEFAULT_STATE;
        // The delete runs on whichever thread calls run.
        MovieFeedDbHelper.getHelper().getDbFeedInfoModelDao().deleteAll();
    }

    private ClearFeedCacheTask() {
    }
}
