/*
 * Supplies app-specific answers to the cornerstone AppInfoImpl. getValueByType routes string keys
 * either to actions on DmActivityManager, with the Activity passed as extras, or to lookups such
 * as recommendation availability, QR bitmaps and the current sqm. Keys it does not handle, and
 * handled keys whose extras have the wrong type, fall through to the parent class. getTopActivity
 * defers to MovieAppInfo.
 */
package com.taobao.movie.damai.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.impl.AppInfoImpl;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.config.ConfigProviderProxy;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.utils.QrUtil;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AppImpl extends AppInfoImpl {
    private static transient ISurgeon $surgeonFlag;

    @Override
    @NonNull
    public Object getValueByType(@NonNull String key, @Nullable Object extras) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return iSurgeon.surgeon$dispatch("2", new Object[]{this, key, extras});
        } else if ("BizKey_GET_RecommendAvailability".equals(key)) {
            return Boolean.valueOf(ConfigProviderProxy.isDMRecommendAvailability());
        } else {
            // The three activity-stack keys act only when extras is an Activity. Otherwise control
            // falls through the later checks and reaches super.getValueByType.
            if ("BizKey_SAVE_Activity2Stack".equals(key) && (extras instanceof Activity)) {
                DmActivityManager.getInstance().addActivity((Activity) extras);
                return null;
            } else if ("BizKey_REMOVE_Activity2Stack".equals(key) && (extras instanceof Activity)) {
                DmActivityManager.getInstance().removeActivity((Activity) extras);
                return null;
            } else if ("BizKey_NAV_CLEARTOP".equals(key) && (extras instanceof Activity)) {
                DmActivityManager.getInstance().clearTop();
                return null;
            } else if ("BizKey_SAVE_UTAppLaunchManager".equals(key)) {
                // This key is accepted but does nothing and returns null.
                return null;
            } else {
                if ("BizKey_GET_DecodeToBitmap".equals(key) && (extras instanceof Bundle)) {
                    Bundle bundle = (Bundle) extras;
                    String url = bundle.getString("url");
                    int size = bundle.getInt("size");
                    try {
                        // Reads "url" and "size" from the Bundle. If creating the bitmap throws,
                        // the trace is printed and the parent's value is returned instead.
                        return QrUtil.createQrBitmap(url, size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (TextUtils.equals("currentSqm", key)) {
                    return SqmKeeper.getInstance().getCurrentSqm();
                }
                return super.getValueByType(key, extras);
            }
        }
    }

    @Override // com.alibaba.pictures.cornerstone.impl.AppInfoImpl
    @NonNull
    public Activity getTopActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (Activity) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return MovieAppInfo.getInstance().getTopActivity();
    }
}
