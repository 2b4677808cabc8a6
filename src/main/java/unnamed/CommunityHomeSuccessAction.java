/*
 * Hands a successful community homepage response to the presenter's consumer by casting the
 * payload to CommunityHomepageVO.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.community.CommunityHomepageVO;
import com.taobao.movie.android.app.presenter.community.CommunityNewHomePresenter;

public final class CommunityHomeSuccessAction implements SuccessAction {
    public final int type;
    public final CommunityNewHomePresenter.MyApiConsumer consumer;

    @Override
    public final void onSuccess(Object data) {
        // A payload of any other type throws ClassCastException here, while a null payload reaches
        // consumeHomepage as null.
        consumer.consumeHomepage((CommunityHomepageVO) data);
    }

    public CommunityHomeSuccessAction(CommunityNewHomePresenter.MyApiConsumer consumer, int i) {
        this.type = i;
        this.consumer = consumer;
    }
}
