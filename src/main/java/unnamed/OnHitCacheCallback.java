package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;

/** Ignores cache hits: the request's listener hears only of the network result. */
public final class OnHitCacheCallback implements HitCacheAction {

    public static final OnHitCacheCallback DEFAULT = new OnHitCacheCallback();

    public static final OnHitCacheCallback INSTANCE = DEFAULT;

    private OnHitCacheCallback() {
    }

    @Override
    public void onHitCache(boolean isHit, Object bizResponse) {
    }
}
