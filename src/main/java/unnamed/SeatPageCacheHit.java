/*
 * Singleton cache-hit callback for seat page data. onHitCache casts the cached object to
 * SeatPageMo and takes no further action.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;

public final class SeatPageCacheHit implements HitCacheAction {

    public static final SeatPageCacheHit INSTANCE = new SeatPageCacheHit();

    private SeatPageCacheHit() {
    }

    @Override
    public final void onHitCache(boolean isHit, Object obj) {
        // An object of another type throws ClassCastException here; null passes the cast.
        SeatPageMo pageMo = (SeatPageMo) obj;
    }

}
