/*
 * A shared cache-hit callback for schedule page responses that ignores both of its arguments. The
 * private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

public final class NoOpHitCacheAction implements HitCacheAction<SchedulePageResponseViewMo> {
    public static final NoOpHitCacheAction INSTANCE = new NoOpHitCacheAction();

    private NoOpHitCacheAction() {
    }

    @Override // com.alibaba.pictures.dolores.business.HitCacheAction
    public final void onHitCache(boolean hit, SchedulePageResponseViewMo response) {
    }
}
