/*
 * Draws a 2dp progress line along the bottom of the player, shown only while the standard bottom
 * toolbar is not. createPlugin picks the starting visibility from the UI config, and onPlayerSet
 * subscribes to toolbar visibility events, which consumeEvent turns into the opposite visibility
 * for this line. The foreground color is stored first and tinted onto the SeekBar in viewInflated.
 * Progress updates are posted to the UI thread as a value scaled by 1000.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.prompts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beevideo.R;

import java.util.ArrayList;
import java.util.List;

public class SliceProgressPlugin extends BaseUIPlugin {
    private static final String TAG = "SliceProgressPlugin";

    SeekBar sbProgress;

    private String mSeekbarForeColor;

    public static SliceProgressPlugin createPlugin(Context context, UIConfig config, VideoConfig videoConfig,
            FrameLayout parent) {
        SliceProgressPlugin hintView = new SliceProgressPlugin(context);
        // The strip spans the full width, is 2dp tall and sits at the bottom.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 2));
        lp.gravity = Gravity.BOTTOM;
        parent.addView(hintView, lp);
        hintView.setSeekBarForeColor(config.seekbarForeColor);
        // If any bottom toolbar content exists and that toolbar is shown from the start, the line
        // starts hidden; in every other case it starts shown.
        boolean hasBottomToolBar = (config.needBottomToolbar ||
                config.showMuteBtn || config.showFullScreenBtn);
        LogUtils.debug(TAG, "createPlugin, hasBottomContent="+hasBottomToolBar);
        if(hasBottomToolBar) {
            if (config.showBottomBarWhenStarted ||
                    config.alwaysShowBottomBar) {
                hintView.hideControl(false);
            } else {
                hintView.showControl(false, false);
            }
        } else {
            hintView.showControl(false, false);
        }
        return hintView;
    }

    public SliceProgressPlugin(Context context) {
        super(context);
    }

    public SliceProgressPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliceProgressPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onPlayerSet() {
        List<String> events = new ArrayList<>();
        events.add("beebus://ui/controls_vis_changed");
        // Registers this plugin for one event type; consumeEvent handles it.
        mPlayer.getEventBus().register(events, this);
    }

    @Override
    public boolean consumeEvent(PlayerEvent event) {
        LogUtils.debug(TAG, "consumeEvent, event="+event);
        // Events of other types, with non-Boolean data, or with any msg other than "std_tool_bar"
        // change nothing here, and every event is still passed to super.
        if ("beebus://ui/controls_vis_changed".equals(event.type) && event.data != null &&
                event.data instanceof Boolean) {
            boolean show = (boolean) event.data;
            String msg = event.msg;
            LogUtils.debug(TAG, "consumeEvent, show="+show+", msg="+msg);
            if ("std_tool_bar".equals(msg)) {
                // Visibility is the inverse of the toolbar: toolbar shown hides the line, toolbar
                // hidden shows it.
                if(show) {
                    hideControl(false);
                } else {
                    showControl(false, false);
                }
            }
        }
        return super.consumeEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_player_slice_progress;
    }

    @Override
    protected void viewInflated(Context context, View inflated) {
        sbProgress = (SeekBar) inflated.findViewById(R.id.sb_line_progress);
        sbProgress.setPadding(0, 0, 0, 0);
        // The color string goes through Color.parseColor, and the tint is applied to the progress
        // layer of the SeekBar drawable.
        if(!TextUtils.isEmpty(mSeekbarForeColor)) {
            try {
                int fore = Color.parseColor(mSeekbarForeColor);
                LayerDrawable ld = (LayerDrawable) sbProgress.getProgressDrawable();
                ClipDrawable cd = (ClipDrawable) ld.findDrawableByLayerId(android.R.id.progress);
                cd.setColorFilter(fore, PorterDuff.Mode.SRC_IN);
            } catch (Throwable e){
                LogUtils.logException(TAG, e);
            }
        }
    }

    public void setSeekBarForeColor(String hexColor) {
        mSeekbarForeColor = hexColor;
    }

    @Override
    public void updateProgress(long pos, long playablePos, long duration, final int mode) {
        if (sbProgress != null) {
            final long progress = pos;
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    sbProgress.setProgress((int) (progress * 1f / duration * 1000));
                }
            });
        }
    }

    @Override
    public void updateProgress(final long pos, long duration, int mode) {
        // Passes pos as playablePos too; the four-argument overload uses only pos and duration.
        updateProgress(pos, pos, duration, mode);
    }
}
