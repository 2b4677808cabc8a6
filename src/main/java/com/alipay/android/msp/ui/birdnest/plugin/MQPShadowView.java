/*
 * Hosts a ComplexEffectView and passes the "value" attribute to it as configuration. The first
 * component of "border-radius" is passed as a corner radius in pixels. Other attributes and CSS
 * keys are accepted and ignored.
 */
package com.alipay.android.msp.ui.birdnest.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.AbsFBPlugin;
import com.alipay.android.app.template.FBPluginCtx;
import com.alipay.android.msp.utils.UIUtil;

/**
 * 设置view的圆角
 */
public class MQPShadowView extends AbsFBPlugin {

    private static final String TAG = "MQPShadowView";
    private ComplexEffectView mImageView;
    private Context mContext;
    private FBPluginCtx mFBPluginCtx;

    public MQPShadowView(Context context, FBPluginCtx fbPluginCtx, int id) {
        this.mContext = context.getApplicationContext();
        this.mFBPluginCtx = fbPluginCtx;
    }

    @Override
    public View createView(Context context) {
        mImageView = new ComplexEffectView(context);
        return mImageView;
    }

    @Override
    public boolean onLoadFinish() {
        return super.onLoadFinish();
    }

    // 解析大小
    protected float parseSize(String text) {
        // Same unit stripping as the label's font-size parsing, but the default is 0. "8px" gives
        // 8, and text that won't parse gives 0.
        float ret = 0;
        int start = text.indexOf(text.contains("px") ? "px" : "rem");
        String textSizeStr = text;
        if (start != -1) {
            textSizeStr = text.substring(0, start);
        }

        try {
            ret = Float.parseFloat(textSizeStr);
        } catch (NumberFormatException e) {
        }

        return ret;
    }


    @Override
    public boolean updateAttr(String key, String value) {
        switch (key) {
            case "value":
                // An empty value is skipped, so any earlier configuration stays in place.
                if (!TextUtils.isEmpty(value)) {
                    mImageView.setConfig(value);
                }

                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean setRect(float x, float y, float w, float h) {
        return super.setRect(x, y, w, h);
    }

    @Override
    public boolean updateCSS(String key, String value) {
        switch (key) {
            case "border-radius":
                // Only the first space-separated value is used. "8px 4px" at density 3 gives a 24
                // px radius. An empty value gives 0.
                String[] positions = value.split(" ");
                float density = UIUtil.getDp(mContext);
                mImageView.setCornetRadius(density * parseSize(positions[0]));
                break;
            default:
                break;
        }
        return true;
    }
}
