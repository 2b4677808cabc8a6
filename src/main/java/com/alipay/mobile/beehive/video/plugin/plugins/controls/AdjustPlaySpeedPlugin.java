/*
 * Speed picker panel: it builds a column of text rows, a title followed by one row per entry in
 * speeds, and highlights the row for mCurrentIndex. Tapping a speed row starts playback if the
 * player is not playing, applies the rate, moves the highlight, hides the panel and posts an
 * "/adjust_play_speed" event carrying the row text on the player's event bus. The rows are built
 * once, when the layout is first inflated on showing; createPlugin only adds the panel to the
 * right edge of the container.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;
import com.alipay.mobile.beevideo.R;

/**
 * 播放速度调整控制插件
 */
public class AdjustPlaySpeedPlugin extends BaseUIPlugin {
    private static final String TAG   = "AdjustPlaySpeedPlugin";
    
    // 播放速度挡位
    private float[] speeds = new float[] {0.8F, 1.0F, 1.25F, 1.5F, 2.0F};
    /**
     * Parallel to speeds: speedDescs[i] labels the rate speeds[i]; updateSpeedList builds nothing
     * if the lengths differ.
     */
    private String[] speedDescs = new String[] {"0.8X", "1.0X", "1.25X", "1.5X", "2.0X"};
    
    LinearLayout llContainer;
    /**
     * Index into speeds of the chosen rate; each constructor sets it to 1, the 1.0F entry, and a
     * tap updates it.
     */
    int mCurrentIndex;

    public AdjustPlaySpeedPlugin(Context context) {
        super(context);
        mCurrentIndex = 1;
    }

    public AdjustPlaySpeedPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCurrentIndex = 1;
    }

    public AdjustPlaySpeedPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCurrentIndex = 1;
    }
    
    /**
     * 创建播放速度调整插件
     * 
     * @param context
     * @return
     */
    public static AdjustPlaySpeedPlugin createPlugin(Context context, BeeVideoPlayerView player, FrameLayout containerLayout) {
        AdjustPlaySpeedPlugin plugin = new AdjustPlaySpeedPlugin(context);
        // Fixed 120 dp wide, full container height, pinned to the right edge.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 120), FrameLayout.LayoutParams.MATCH_PARENT);
        param.gravity = Gravity.RIGHT;
        containerLayout.addView(plugin, param);
        // 默认无特殊情况下是不显示的
        plugin.hideControl(false);
        return plugin;
    }

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_adjust_play_speed_view;
    }

    /**
     * 布局文件初始化时回调
     * @param context
     * @param parent
     */
    @Override
    protected void viewInflated(Context context, View parent) {
        llContainer = (LinearLayout)parent.findViewById(R.id.ll_speed_container);
        
        // Runs once per view, since inflation happens only once.
        updateSpeedList(llContainer, speedDescs, speeds);
    }

    /**
     * 更新速度列表信息
     * @param llContainer
     * @param speedDescs
     * @param speeds
     */
    private void updateSpeedList(LinearLayout llContainer, String[] speedDescs, float[] speeds) {
        if (llContainer == null || speedDescs == null || speeds == null || speedDescs.length != speeds.length)
            return;
        
        // Clearing first lets a rebuild start without leftover rows.
        llContainer.removeAllViews();
        // The title gets index -1 and speed -1, so it never matches mCurrentIndex and its click
        // handler returns at the speed check.
        TextView tvSpeed = createSpeedTextView(mContext, "播放速度", -1, -1, mCurrentIndex);
        if (tvSpeed != null)
            llContainer.addView(tvSpeed, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        
        // Entry i of speeds becomes child i + 1 of the container, because the title is child 0.
        for (int i = 0; i < speedDescs.length; i++) {
            tvSpeed = createSpeedTextView(mContext, speedDescs[i], speeds[i], i, mCurrentIndex);
            if (tvSpeed != null)
                llContainer.addView(tvSpeed, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
    
    /**
     * 创建播放速度TextView
     * @param context
     * @param text
     * @return
     */
    private TextView createSpeedTextView(Context context, final String text, final float speed, final int index, int totalIndex) {
        // An empty label yields no row, and callers skip adding a null.
        if (TextUtils.isEmpty(text)) return null;
        
        LogUtils.log(TAG, "createSpeedTextView, text=" + text);
        TextView tvSpeed = new TextView(mContext);
        tvSpeed.setText(text);
        tvSpeed.setTextSize(DensityUtil.dip2px(mContext, 6));
        // The selected row is drawn blue (16, 142, 233), the others white.
        if (index == totalIndex)
            tvSpeed.setTextColor(Color.argb(255, 16, 142, 233));
        else
            tvSpeed.setTextColor(Color.argb(255, 255, 255, 255));
        tvSpeed.setGravity(Gravity.CENTER);
        tvSpeed.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15));
        tvSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a player is set are ignored.
                if (mPlayer == null || speed <= 0) return;
                
                if (!mPlayer.isPlaying())
                    mPlayer.play();
                
                mPlayer.setPlayRate(speed);
                
                // The new index is stored before repainting so a later rebuild highlights the same
                // row.
                mCurrentIndex = index;
                updateTextView(mCurrentIndex);
                
                hide();
                
                // 调整播放速度
                PlayerEvent event = new PlayerEvent("/adjust_play_speed");
                event.msg = text;
                mPlayer.getEventBus().postEvent(event);
            }
        });
        return tvSpeed;
    }
    
    /**
     * 更新速度列表文字颜色
     * 
     * @param currentIndex
     */
    final void updateTextView(final int currentIndex) {
        // Repaints the existing rows in place instead of rebuilding them, so their click listeners
        // stay as they were.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (llContainer == null || llContainer.getChildCount() == 0)
                    return;
                
                int count = llContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = llContainer.getChildAt(i);
                    if (child == null || !(child instanceof TextView))
                        continue;
                    
                    TextView tvSpeed = (TextView)child;
                    // Offset by one for the title at child 0: with currentIndex 3 (1.5X), child 4
                    // turns blue, and the title stays white.
                    if (i - 1 == currentIndex)
                        tvSpeed.setTextColor(Color.argb(255, 16, 142, 233));
                    else
                        tvSpeed.setTextColor(Color.argb(255, 255, 255, 255));
                    
                }
            }
        });
    }
    

}
