/*
 * An LceeDefaultPresenter for IFeedDoubleRowView that adds only an instrumentation hook field and
 * no behaviour of its own.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.feed.IFeedDoubleRowView;

public final class FeedDoubleRowPresenter extends LceeDefaultPresenter<IFeedDoubleRowView> {
    private static transient ISurgeon $surgeonFlag;
}
