package unnamed;

import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;

/**
 * Member of the feed tab's presenter group (FeedTypeFeedFragment). The tab never looks it up, so
 * it only takes part in the group's attach and detach.
 */
public class HomeFeedPresenter extends BaseLceePresenter {
}
