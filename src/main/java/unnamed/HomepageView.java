package unnamed;

import com.taobao.movie.android.app.vinterface.homepage.IHomepageView;

/** The home page list, as its presenter names it. */
public interface HomepageView extends IHomepageView {
}
