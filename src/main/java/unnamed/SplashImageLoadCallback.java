/*
 * Reacts when the splash banner image finishes loading. Only the first callback counts, because it
 * sets the banner-pending flag that later calls check.
 */
package unnamed;

import android.graphics.Bitmap;

import com.taobao.movie.android.app.home.activity.SplashActivity;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

public class SplashImageLoadCallback implements ImageLoader2.ImageLoadedListener {
    final SplashActivity activity;
    final BannerMo bannerMo;

    public SplashImageLoadCallback(SplashActivity activity, BannerMo bannerMo) {
        this.activity = activity;
        this.bannerMo = bannerMo;
    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap bitmap) {
        if (!SplashActivity.isBannerPending(activity)) {
            //图片在2秒内加载完成时，重新安排广告展示(消息1)和进入首页(消息2)
            if (System.currentTimeMillis() - SplashActivity.getStartTime(activity) < 2000L) {
                SplashActivity.getHandler(activity).removeMessages(1);
                SplashActivity.getHandler(activity).removeMessages(2);
                // delayed is the time left until the 2-second mark: started at 10000 ms and loaded
                // at 10600 ms gives 2000 - 10600 + 10000 = 1400, so the ad shows at 12000 and home
                // follows 3000 ms later at 15000.
                long delayed = 2000L - System.currentTimeMillis()
                        + SplashActivity.getStartTime(activity);
                //这一步是将广告栏数据带入
                SplashActivity.setBanner(activity, bannerMo);
                SplashActivity.getHandler(activity).sendEmptyMessageDelayed(1, delayed);
                SplashActivity.getHandler(activity).sendEmptyMessageDelayed(2,
                        delayed + 3000L);
            }
            // Set even when the image came too late, so a late image never reschedules and any
            // queued messages stay as they were.
            SplashActivity.setBannerPending(activity, true);
        }
    }
}
