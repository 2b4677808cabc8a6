/*
 * Single callback object for SplashActivityOld that serves two listener interfaces. Display cutout
 * positions and an empty-success API result are each forwarded, with the activity, to a static
 * handler on it.
 */
package unnamed;

import android.graphics.Rect;

import com.alibaba.pictures.dolores.business.SuccessNullAction;
import com.taobao.movie.android.app.home.activity.SplashActivityOld;
import com.taobao.movie.android.utils.DisplayCutoutSupport;

public final class SplashCallback implements SuccessNullAction, DisplayCutoutSupport.getCutoutPositionLinsenter
{
    public final SplashActivityOld activity;
    
    public SplashCallback(final SplashActivityOld activity, final int n) {
        this.activity = activity;
    }
    
    @Override
    public void getPositionOfCutout(final int n, final Rect rect) {
        SplashActivityOld.onDisplayCutoutChanged(activity, n, rect);
    }
    
    @Override
    public void onSuccess(final ApiResult apiResult) {
        SplashActivityOld.onQueryBannerEmpty(activity, apiResult);
    }
}
