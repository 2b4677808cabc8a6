/*
 * Runs the splash screen's two timed steps, chosen by the message's what value: 1 shows the ad
 * banner if it has an image, and 2 ends the splash and hands off to URL handling.
 * SplashImageLoadCallback schedules both, and SplashAdClickListener cancels them on a tap. Any
 * other what value is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.home.activity.SplashActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class SplashHandler extends Handler {
    final SplashActivity activity;

    public SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1: {
                LogUtils.logInfo(SplashActivity.getTag(), "MSG_DISPLAY_AD");
                // Without an image URL the splash view stays as it is, and message 2 still moves
                // on when it fires.
                if (!TextUtils.isEmpty(SplashActivity.getBanner(activity).smallPicUrl2)) {
                    //如果有闪屏图片数据，就将“加载”的进度条和slogan隐藏，显示闪屏图片
                    SplashActivity.getShimmerView(activity).setVisibility(View.GONE);
                    activity.findViewById(R.id.activity_splash_slogan_imageView).setVisibility(View.GONE);
                    SimpleDraweeView mBanner = (SimpleDraweeView) activity
                            .findViewById(R.id.iv_splash_bg);
                    mBanner.setUrl(SplashActivity.getBanner(activity).smallPicUrl2);
                    activity.findViewById(R.id.activity_splash_surface).setOnClickListener(
                            new SplashAdClickListener(this));
                }
                break;
            }
            case 2: {
                LogUtils.logInfo(SplashActivity.getTag(), "MSG_GOTO_HOME");
                // Removing both messages first makes this step run once even if either was still
                // queued. The null URL means no ad link is opened.
                SplashActivity.getHandler(activity).removeMessages(1);
                SplashActivity.getHandler(activity).removeMessages(2);
                SplashActivity.setPendingUrl(activity, (String) null);

                if (!AppCacheHelper.openCitySelectIfNeeded(activity, 0)) {
                    SplashActivity.callHandleUrl(activity);
                }
                break;
            }
        }
    }
}
