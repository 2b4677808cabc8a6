/*
 * Implements AppConfigProvider by passing toast display to ToastHelper2 and reading the resumed
 * activity from the MovieAppInfo singleton. Each method first checks the static $surgeonFlag
 * against its own key. When InstrumentAPI.support accepts that key, the method hands its receiver
 * and arguments to surgeon$dispatch and does not run its own body.
 */
package com.velnotor.oneservice.provider.impl.appconfig;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appconfig.AppConfigProvider;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.ToastHelper2;

public class AppConfigProviderImpl implements AppConfigProvider {
    /**
     * Static dispatch hook read at the top of both methods; each body runs only when
     * InstrumentAPI.support rejects it for that method's key.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Show Toast
     *
     * @param activity   the calling activity.
     * @param content    content.
     * @param lengthType toast length type
     */
    @Override
    public void showToast(Activity activity, String content, int lengthType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, activity, content, lengthType});
            return;
        }
        // Only lengthType 1 passes true to ToastHelper2; any other value, such as 0 or 2, passes
        // false.
        if (lengthType == 1) {
            ToastHelper2.showToast(0, content, true);
        } else {
            ToastHelper2.showToast(0, content, false);
        }
    }

    /**
     * Get the Activity which currently on resumed.
     * @return Top Activity.
     */
    @Override
    public Activity topActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Activity) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // The activity comes from the resumed activity tracked by the MovieAppInfo singleton, not
        // from any caller argument.
        return MovieAppInfo.getInstance().getResumedActivity();
    }
}
