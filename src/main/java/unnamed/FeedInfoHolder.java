/*
 * Wraps a FeedInfoModel in a public, reassignable field so it can travel as one object.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class FeedInfoHolder {
    public FeedInfoModel feedInfo;

    public FeedInfoHolder(FeedInfoModel feedInfoModel) {
        this.feedInfo = feedInfoModel;
    }
}
