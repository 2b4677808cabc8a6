/*
 * Provides a close button that sits over the player's controls layer. createPlugin builds the
 * button, adds it at the top-left with a 13dp margin, and shows or hides it according to the UI
 * config. After inflation, a tap on the icon goes to the operation listener. viewInflated installs
 * that listener, and its onClose stops and releases the player only when the player listener
 * agrees.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beevideo.R;

public class CloseBtnPlugin extends BaseUIPlugin {

    private AUIconView ivCloseBtn;

    public CloseBtnPlugin(Context context) {
        super(context);
    }

    public CloseBtnPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloseBtnPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void viewInflated(Context context, View view) {
        ivCloseBtn = (AUIconView) view.findViewById(R.id.iv_top_finish_play);
        ivCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOperListener) {
                    mOperListener.onClose();
                }
            }
        });

        // This runs after the click handler is attached. The handler does not capture
        // mOperListener here: it reads the field when a tap happens.
        initViews(this);
    }

    private void initViews(final CloseBtnPlugin that) {
        that.setOperListener(new IPlayerPlugin.BaseOperListener() {
            @Override
            public void onClose() {
                // Stop and release both depend on onStopClicked returning true. With no player
                // listener set, a tap does nothing.
                if (mPlayerListener != null && mPlayerListener.onStopClicked()) {
                    mPlayer.stop();
                    mPlayer.release();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_close_btn_view;
    }

    public static CloseBtnPlugin createPlugin(Context context, UIConfig config, VideoConfig options, FrameLayout controlsView) {
        CloseBtnPlugin topToolbar = new CloseBtnPlugin(context);
        FrameLayout.LayoutParams frmToptoolBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The left and top margins are 13dp each, and the right and bottom margins are zero. With
        // wrap-content size and no gravity set, the button stays in the top-left corner.
        frmToptoolBarParams.setMargins(DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13), 0, 0);
        controlsView.addView(topToolbar, frmToptoolBarParams);
        // The button is visible at start only when the UI config asks for it. Otherwise it is
        // added hidden.
        if (config.showCloseBtnWhenStarted) {
            topToolbar.showControl(false, false);
        } else {
            topToolbar.hideControl(false);
        }
        return topToolbar;
    }
}
