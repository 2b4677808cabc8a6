/*
 * Shows a full-width prompt warning that playback would use the mobile network, with a continue
 * button and an optional background image. The message can include the video size in megabytes.
 * Tapping the button runs the onPlay listener from initViews, which hides the prompt, reports the
 * action, allows mobile playback on the player and starts it. The size and background URL are kept
 * in fields and applied in viewInflated; setFlowRate also refreshes the text on the UI thread once
 * the hint view exists.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.prompts;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beehive.video.plugin.base.LazyLoadView;
import com.alipay.mobile.beehive.video.utils.BeeImageLoader;
import com.alipay.mobile.beevideo.R;

public class MobileNetPromptPlugin extends BaseUIPlugin {
    private TextView tvNetworkHint;
    private View llPlay;
    private BeeImageLoader mImageLoader = new BeeImageLoader("beehive");

    public MobileNetPromptPlugin(Context context) {
        super(context);
    }

    public MobileNetPromptPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileNetPromptPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static MobileNetPromptPlugin createPlugin(Context context, UIConfig config, VideoConfig videoConfig,
            FrameLayout parent) {
        MobileNetPromptPlugin hintView = new MobileNetPromptPlugin(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        parent.addView(hintView, lp);
        // The prompt starts hidden; with a null config no background URL is set.
        hintView.hideControl(false);
        if(config != null) {
            hintView.setBackgroundImageUrl(config.mobileNetHintBackgroundUrl);
        }
        return hintView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_mobilenet_prompt;
    }

    @Override
    protected void viewInflated(Context context, View inflated) {
        tvNetworkHint = (TextView) inflated.findViewById(R.id.tv_mobile_network_hint);
        llPlay = findViewById(R.id.ll_continue_play);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOperListener != null) {
                    mOperListener.onPlay();
                }
            }
        });
        // The background URL is read only here, so a URL set after inflation is never loaded.
        ivBackground = (ImageView) findViewById(R.id.iv_background_img);
        if(!TextUtils.isEmpty(backgroundImageUrl)) {
            mImageLoader.loadPlaceHolder(ivBackground, backgroundImageUrl, null);
        }
        initViews(this);
        // Applies any flow rate that setFlowRate stored before inflation.
        updateHint(mFlowRate);
    }

    private void initViews(final MobileNetPromptPlugin view) {
        view.setOperListener(new IPlayerPlugin.BaseOperListener(){
            @Override
            public void onPlay() {
                view.hideControl(true);
                if (mPlayerListener != null) {
                    mPlayerListener.playerToolbarAction("action_mobilenet_play", true, true);
                }
                // Player flags are set first: mobile playback is allowed and mHasReported is
                // cleared, then the video controller starts playback.
                mPlayer.mAllowPlayIn4G = true;
                mPlayer.mHasReported = false;
                mPlayer.mVideoController.play();
            }
        });
        view.setVisibleListener(new LazyLoadView.IVisibleListener() {
            @Override
            public void onShow(boolean visible) {
                // The background shows only while the player position is at most 300, in
                // getCurrentPosition's units; past that, or whenever the prompt is hidden, it is
                // gone.
                if(visible) {
                    // keep the background only while playback has barely started
                    if(mPlayer.getCurrentPosition() > 300) {
                        ivBackground.setVisibility(View.GONE);
                    } else {
                        ivBackground.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivBackground.setVisibility(View.GONE);
                }
            }
        });
    }

    long mFlowRate = 0;
    private boolean mShowFlowRate = false;

    /**
     * The values are stored even before inflation, for viewInflated to pick up. After inflation
     * the refresh goes through runOnUIThread because it sets TextView text.
     */
    public void setFlowRate(boolean show, long fr) {
        mFlowRate = fr;
        mShowFlowRate = show;
        if ((tvNetworkHint != null)) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    updateHint(mFlowRate);
                }
            });

        }
    }

    private String backgroundImageUrl;
    ImageView ivBackground;
    public void setBackgroundImageUrl(String url) {
        backgroundImageUrl = url;
    }
    
    /**
     * Needs tvNetworkHint, so it is only called after inflation. Bytes become megabytes: fr
     * 5,242,880 gives 5.0, and fr 50,000 gives about 0.048, raised to the 0.1 floor. If fr is zero
     * or negative, or the size is not to be shown, the text without a size is used.
     */
    final void updateHint(long fr) {
        if (fr > 0 && mShowFlowRate) {
            float size = 1.0f * fr / (1024 * 1024);
            if (size < 0.1f) {
                size = 0.1f;
            }
            String str = mContext.getResources().getString(R.string.str_using_mobile_network_with_size);
            String hint = String.format(str, size);
            tvNetworkHint.setText(hint);
        } else {
            tvNetworkHint.setText(R.string.str_using_mobile_network_without_size);
        }
    }
}
