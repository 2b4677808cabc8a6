/*
 * Tap handler for the splash ad surface. It cancels the queued ad and go-home messages, stores the
 * banner's action URL as pending, and opens it unless city selection opens first.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.home.activity.SplashActivity;

class SplashAdClickListener implements View.OnClickListener {
    final SplashHandler handler;

    SplashAdClickListener(SplashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        LogUtils.logInfo(SplashActivity.getTag(), "MSG_DISPLAY_AD CLICK");
        //点击后，将“跳转的handler”通过removeMessages的形式停用
        SplashActivity.getHandler(handler.activity).removeMessages(1);
        // Message 2 is cleared too, because it would otherwise reset the pending URL to null and
        // navigate a second time.
        SplashActivity.getHandler(handler.activity).removeMessages(2);
        //actionUrl是点击图片后跳转的链接
        SplashActivity.setPendingUrl(handler.activity, SplashActivity.getBanner(handler.activity).actionUrl);
        if (!AppCacheHelper.openCitySelectIfNeeded(handler.activity, 0)) {
            SplashActivity.callHandleUrl(handler.activity);
        }

    }
}
