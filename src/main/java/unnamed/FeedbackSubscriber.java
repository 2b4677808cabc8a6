package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * Passes a request's start and its cache hit on to the request's listener. type only tells the
 * calling sites apart; every type behaves the same.
 */
public final class FeedbackSubscriber implements StartAction, HitCacheAction {
    public final MtopResultListener listener;
    public final int type;

    public FeedbackSubscriber(MtopResultListener listener, int type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void onRequestStart(DoloresRequest request) {
        listener.onPreExecute();
    }

    @Override
    public void onHitCache(boolean isHit, Object bizResponse) {
        listener.hitCache(isHit, bizResponse);
    }
}
