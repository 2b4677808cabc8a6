/*
 * A single shared HitCacheAction whose onHitCache casts the cached object to BizCouponsListMo and
 * does nothing more with it. A non-null object of another type would throw ClassCastException.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.taobao.movie.android.integration.product.model.BizCouponsListMo;

public final class CouponsHitCacheAction implements HitCacheAction {
    public static final CouponsHitCacheAction INSTANCE = new CouponsHitCacheAction();

    private CouponsHitCacheAction() {
    }

    @Override
    public final void onHitCache(boolean isHitCache, Object obj) {
        BizCouponsListMo bizCouponsListMo = (BizCouponsListMo) obj;
    }
}
