package com.velnotor.gaiax.container.gaiax;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.velnotor.oneservice.nav.NavProviderProxy;

/**
 * Default card events: a tap opens the "action" of the tapped data, if it has one.
 */
public class PictureGaiaXEventProvider implements PictureGaiaXDelegate {
    protected final Context context;

    public PictureGaiaXEventProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onItemViewClick(View itemView, @Nullable JSONObject data, int position) {
        if (data == null) {
            return;
        }
        JSONObject action = data.getJSONObject("action");
        if (action != null) {
            NavProviderProxy.toUri(context, action.toJavaObject(GaiaxAction.class));
        }
    }
}
