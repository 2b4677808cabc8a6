package unnamed;

import com.taobao.movie.android.app.vinterface.feed.IFeedBusinessView;

/** A feed page that shows business (media account) cards, as the home feed pages name it. */
public interface FeedBusinessView extends IFeedBusinessView {
}
