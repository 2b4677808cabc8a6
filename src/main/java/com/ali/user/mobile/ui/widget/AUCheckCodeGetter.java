/*
 * Shows a verification-code image with a refresh control and an input box, inflated from its own
 * layout. A tap on the refresh container starts the refresh animation, blocks further taps and
 * asks the registered callback to fetch a new code. The caller later supplies the image through
 * setCheckCodeImg and must call stopAnimation to allow taps again. Until a first image has been
 * set, each refresh also shows a loading tip.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

/**
 *  登录标准页面校验码输入框封装
 *
 */
public class AUCheckCodeGetter extends RelativeLayout implements View.OnClickListener {

    /**
     * Implemented by the caller to start loading a new code; onClick calls it once the tap guard
     * passes.
     */
    public interface CheckCodeGetCallback {
        void onRefresh();
    }

    /**
     * 刷新校验码图标
     */
    private ImageView      mRefreshImg;

    private AnimationDrawable refreshDrawable;

    /**
     * 校验码图片
     */
    private ImageView      mCheckCodeImg;

    /**
     * 校验码验证输入框
     */
    private AUInputBox     mCheckCodeInputBox;

    /**
     * 校验码获取组件container
     */
    private RelativeLayout mCheckCodeGetContainer;

    /**
     * 校验码加载提示
     */
    private TextView       mCheckCodeTips;

    /**
     * 是否已经赋值了校验码图片
     */
    private boolean        mHasSetCheckCodeImg = false;
    
    private CheckCodeGetCallback mCheckCodeCallback;

    public AUCheckCodeGetter(Context context) {
        super(context);
    }

    public AUCheckCodeGetter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflates the children with attachToRoot true, so they already exist when onFinishInflate
        // looks them up.
        mInflater.inflate(R.layout.au_checkcode_geter_layout, this, true);
    }

    @Override
    protected void onFinishInflate() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        super.onFinishInflate();
        mRefreshImg = findViewById(R.id.refreshImg);
        mCheckCodeImg = findViewById(R.id.checkCodeImg);
        mCheckCodeInputBox = findViewById(R.id.checkCodeInputBox);
        mCheckCodeGetContainer = findViewById(R.id.checkCodeGetContainer);

        // The refresh image's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        refreshDrawable = (AnimationDrawable) mRefreshImg.getBackground();
        mCheckCodeTips = findViewById(R.id.checkCodeTips);
        initListener();
    }

    public void setCheckCallback(CheckCodeGetCallback callback) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mCheckCodeCallback = callback;
    }

    private void initListener() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mCheckCodeGetContainer.setOnClickListener(this);
    }

    public View getCheckCodeContainer() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return mCheckCodeGetContainer;
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The outer view's clickable flag guards against repeat refreshes: startAnimation clears
        // it and only stopAnimation sets it again, so taps in between are only logged.
        if (isClickable()) {
            startAnimation();
            if (mCheckCodeCallback != null) {
                mCheckCodeCallback.onRefresh();
            }
        } else {
            AliUserLog.d("Login", "refresh check code is already run.");
        }
    }

    public void startAnimation() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.setClickable(false);
        if (!mHasSetCheckCodeImg) {
            mCheckCodeTips.setVisibility(View.VISIBLE);
            mCheckCodeTips.setText(this.getResources().getString(R.string.checkCodeLoading));
        }
        if (refreshDrawable != null) {
            refreshDrawable.start();
        }
    }

    public void stopAnimation() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift between
        // loading and idle.
        mCheckCodeTips.setVisibility(View.INVISIBLE);
        mCheckCodeTips.setText("");
        if (refreshDrawable != null) {
            refreshDrawable.stop();
        }
        // Must be called after each refresh, whether it succeeds or fails, or further taps on the
        // container are ignored.
        this.setClickable(true);
    }

    public void setCheckCodeImg(Drawable drawable) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        // The flag never resets, so once any image is shown, later refreshes skip the loading tip.
        mHasSetCheckCodeImg = true;
        mCheckCodeImg.setImageDrawable(drawable);
    }

    public void setCheckCodeImg(Bitmap bmp) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        mHasSetCheckCodeImg = true;
        mCheckCodeImg.setImageBitmap(bmp);
    }

    public AUInputBox getCheckCodeInput() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return mCheckCodeInputBox;
    }

}
