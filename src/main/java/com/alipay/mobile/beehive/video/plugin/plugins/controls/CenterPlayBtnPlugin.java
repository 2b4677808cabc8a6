package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;
import com.alipay.mobile.beevideo.R;

import java.util.ArrayList;
import java.util.List;

public class CenterPlayBtnPlugin extends BaseUIPlugin {
	private static final String TAG = "CenterPlayBtnView";
	
	ImageView ivPlayBtn;

    /**
     * 创建居中显示的播放/暂停按钮
     * 
     * @param context
     * @return CenterPlayBtnPlugin
     */
    public static CenterPlayBtnPlugin createPlugin(Context context, BeeVideoPlayerView player, UIConfig config, VideoConfig videoConfig, FrameLayout containerLayout) {
        CenterPlayBtnPlugin view = new CenterPlayBtnPlugin(context);
        // The player must be non-null here, since onPlayerSet uses it at once to register for
        // screen-mode events.
        view.setPlayer(player);
        // 居中显示
        int padding = DensityUtil.dip2px(context, 10);
        view.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 80), DensityUtil.dip2px(context, 80));
        param.gravity = Gravity.CENTER;
        containerLayout.addView(view, param);
        // If the config asks for the button at start, showControl inflates and shows it with no
        // auto-hide; otherwise hideControl leaves it uninflated and empty until a later show.
        if (config.showCenterPlayBtnWhenStarted) {
        	view.showControl(false, false);
        } else {
        	view.hideControl(false);
        }
        return view;
    }


    public CenterPlayBtnPlugin(Context context) {
        super(context);
    }

    public CenterPlayBtnPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterPlayBtnPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected void onPlayerSet() {
        // 注册事件
        List<String> types = new ArrayList<String>();
        types.add("beebus://ui/screen_mode_changed");
        // Registered here because the bus belongs to the player, which is only known once
        // setPlayer runs.
        mPlayer.getEventBus().register(types, this);
    }
    
    @Override
    public boolean consumeEvent(PlayerEvent event) {
        String type = event.type;
        // Only screen-mode changes are handled; the size is recomputed on the UI thread from the
        // player's current mode, 95 dp full screen and 80 dp otherwise.
        if ("beebus://ui/screen_mode_changed".equals(type)) {
            // 改变小屏和大屏的样式
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    int destDip = 80;
                    if (mPlayer != null && mPlayer.isFullScreen())
                        destDip = 95;
                    FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(DensityUtil.dip2px(mContext, destDip), DensityUtil.dip2px(mContext, destDip));
                    param.gravity = Gravity.CENTER;
                    setLayoutParams(param);
                }
            });
        }
        
        // Returns the base value false for every event, including the one handled above.
        return super.consumeEvent(event);
    }

    @Override
    protected void viewInflated(Context context, View parent) {
        ivPlayBtn = (ImageView)parent.findViewById(R.id.iv_center_play_btn);
        ivPlayBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOperListener != null) {
                    // The choice rests on the plugin's own mIsPlaying, set through setPlaying, not
                    // on a query to the player.
                    if (mIsPlaying) {
                        LogUtils.log(TAG, "call onPause");
                        mOperListener.onPause();
                    } else {
                        LogUtils.log(TAG, "call onPlay");
                        mOperListener.onPlay();
                    }
                }
            }
        });
        // The operation and visibility listeners are installed here, after inflation, so they
        // exist by the time the button can be clicked.
        this.initView(this);
        updatePlayImg();
    }

    private void initView(CenterPlayBtnPlugin view) {
        view.setOperListener(new BaseOperListener() {
            @Override
            public void onPlay() {
                mPlayer.play();
                if (mPlayerListener != null)
                	mPlayerListener.playerToolbarAction("action_center_play", true, true);
                mPlayer.showOrHideAll("CenterBtn-onPlay", true, true, true);
            }

            @Override
            public void onPause() {
                mPlayer.pause(BeeVideoPlayerView.PauseAction.ACTION_USER);
                if (mPlayerListener != null)
                	mPlayerListener.playerToolbarAction("action_center_play", false, true);
                mPlayer.showOrHideAll("CenterBtn-onPause", true, false, true);
            }
        });

        view.setVisibleListener(new IVisibleListener() {
            @Override
            public void onShow(boolean isShow) {
                if (mPlayer != null) {
                    // The player is told first, then the same change is posted on the bus with the
                    // "center_play_btn" tag.
                    mPlayer.setControlsVisChanged(isShow, CenterPlayBtnPlugin.this, "center_play_btn");
                    PlayerEvent event = new PlayerEvent("beebus://ui/controls_vis_changed", "center_play_btn", isShow);
                    mPlayer.getEventBus().postEvent(event);
                }
            }
        });
    }
    
    /**
     * 获取布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_center_toolbar;
    }
    
    /**
     * 设置播放状态
     */
    @Override
    public void setPlaying(boolean isPlaying) {
        super.setPlaying(isPlaying);
        // Refreshes the icon at once; updatePlayImg does nothing until the layout is inflated, and
        // viewInflated calls it to catch up.
        updatePlayImg();
    }
    
    /**
     * 更新Play图标
     */
    private void updatePlayImg() {
        if (ivPlayBtn == null)
            return;
        
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // Pause icon while playing, play icon otherwise; the flag is read inside the
                // runnable, so a posted update uses its latest value.
                if (mIsPlaying) {
                    ivPlayBtn.setImageResource(R.drawable.video_pause);
                } else {
                    ivPlayBtn.setImageResource(R.drawable.video_play);
                }
            }
        });
    }
}
