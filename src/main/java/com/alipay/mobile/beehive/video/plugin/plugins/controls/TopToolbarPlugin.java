/*
 * Shows a top bar over the player with a back button, a current-definition label and a play-speed
 * label. It subscribes to four bus event types. Video-info, definition-info and switch-finished
 * events each set mCurrentDefinition and update the label on the UI thread, and a speed event
 * copies its message into the speed label. Each tap calls back into the player: the back icon
 * toggles full screen through the operation listener installed in viewInflated, the definition
 * label toggles the definition panel, and the speed label toggles the speed panel. createPlugin
 * copies the speed flag from the UI config, and viewInflated reads it.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.UIConfig;
import com.alipay.mobile.beehive.video.base.VideoConfig;
import com.alipay.mobile.beehive.video.base.definition.Definition;
import com.alipay.mobile.beehive.video.base.definition.DefinitionInfo;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.plugin.base.IPlayerPlugin;
import com.alipay.mobile.beevideo.R;
import com.alipay.playerservice.data.BitStream;
import com.alipay.playerservice.data.SdkVideoInfo;
import com.alipay.playerservice.util.MappingTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频sdk控件-顶部工具条
 */
public class TopToolbarPlugin extends BaseUIPlugin {
    private final static String TAG = "TopToolbarView";

    public TopToolbarPlugin(Context context) {
        super(context);
    }

    public TopToolbarPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopToolbarPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onPlayerSet() {
        List<String> eventTypes = new ArrayList<String>();
        eventTypes.add("beebus://playerinfo/get_video_info_success");
        eventTypes.add("beebus://playerinfo/get_definition_info");
        eventTypes.add("beebus://ui/switch_definition_finished");
        eventTypes.add("/adjust_play_speed");

        mPlayer.getEventBus().register(eventTypes, this);
    }

    @Override
    public boolean consumeEvent(final PlayerEvent event) {
        LogUtils.info(TAG, "consumeEvent, event=" + event);
        if ("beebus://playerinfo/get_video_info_success".equals(event.type) && null != event.data && event.data instanceof SdkVideoInfo) {
            SdkVideoInfo info = (SdkVideoInfo) event.data;
            if (null != info) {
                BitStream bitstream = info.getBitStream();
                if (null == bitstream) {
                    return super.consumeEvent(event);
                }
                // The bitstream's quality value is turned into a display name through
                // MappingTable. A null bitstream leaves the label unchanged.
                mCurrentDefinition = MappingTable.getDefinitionName(bitstream.getQuality());
                updateDefinitionText(mCurrentDefinition);
            }
        } else if ("beebus://ui/switch_definition_finished".equals(event.type) && null != event.data && event.data instanceof Definition) {
            Definition definition = (Definition) event.data;
            // A finished switch shows the definition's label field. The definition-info branch
            // shows its name field instead.
            mCurrentDefinition = definition.label;
            updateDefinitionText(mCurrentDefinition);
        } else if ("beebus://playerinfo/get_definition_info".equals(event.type) && null != event.data && event.data instanceof DefinitionInfo) {
            DefinitionInfo info = (DefinitionInfo) event.data;
            Definition definition = info.getShowingDefinition();
            LogUtils.info(TAG, "consumeEvent, definition="+definition);
            // With no showing definition, the label keeps whatever text it had.
            if (null == definition) {
                return super.consumeEvent(event);
            }
            mCurrentDefinition = definition.name;
            updateDefinitionText(mCurrentDefinition);
        } else if ("/adjust_play_speed".equals(event.type)) {
            // An empty message leaves the speed label unchanged.
            if (!TextUtils.isEmpty(event.msg)) {
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        tvPlaySpeed.setText(event.msg);
                    }
                });
            }
        }
        return super.consumeEvent(event);
    }

    private ImageView backIcon;
    TextView tvDefinition;
    TextView tvPlaySpeed;

    @Override
    public int getLayoutId() {
        return R.layout.layout_top_toolbar_view;
    }

    @Override
    protected void viewInflated(Context context, View view) {
        // The operation listener is installed before the back icon's click handler, which looks it
        // up at tap time.
        initViews(this);

        backIcon = (ImageView) view.findViewById(R.id.iv_top_back_btn);
        tvDefinition = (TextView) view.findViewById(R.id.tv_video_definition);
        tvPlaySpeed = (TextView) view.findViewById(R.id.tv_adjust_speed);

        // A definition name that arrived before inflation was kept in mCurrentDefinition and is
        // applied here. Without one, the label stays gone.
        if (!TextUtils.isEmpty(mCurrentDefinition)) {
            tvDefinition.setText(mCurrentDefinition);
            tvDefinition.setVisibility(View.VISIBLE);
        } else {
            tvDefinition.setVisibility(View.GONE);
        }

        // The speed label is visible only when createPlugin passed showAdjustPlaySpeed as true.
        if (mNeedAdjustSpeed) {
            tvPlaySpeed.setVisibility(View.VISIBLE);
        } else {
            tvPlaySpeed.setVisibility(View.GONE);
        }

        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOperListener) {
                    mOperListener.onFullScreen();
                }
            }
        });

        tvDefinition.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mPlayer) {
                    mPlayer.showOrHideDefinitionPlugin();
                }
            }
        });

        tvPlaySpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPlayer) {
                    mPlayer.showOrHidePlaySpeedPlugin();
                }
            }
        });
    }

    /**
     * This is called from createPlugin, right after construction.
     */
    private void setNeedAdjustSpeed(boolean mNeedAdjustSpeed) {
        this.mNeedAdjustSpeed = mNeedAdjustSpeed;
    }

    private boolean mNeedAdjustSpeed;
    /**
     * Holds the latest definition text from any of the three events. viewInflated reads it so the
     * text survives when it arrives before the views exist.
     */
    private String mCurrentDefinition;
    private void updateDefinitionText(final String definition) {
        // An empty name is ignored rather than hiding the label. The null check on tvDefinition
        // covers updates that arrive before inflation.
        if (!TextUtils.isEmpty(definition)) {
            runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (null != tvDefinition) {
                        if (!TextUtils.isEmpty(definition)) {
                            tvDefinition.setText(definition);
                            tvDefinition.setVisibility(View.VISIBLE);
                        } else {
                            tvDefinition.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void initViews(final TopToolbarPlugin that) {
        that.setOperListener(new IPlayerPlugin.BaseOperListener() {
            @Override
            public void onFullScreen() {
                LogUtils.info(TAG, "BackBtn Operation, onFullScreen");
                // Full screen flips to the opposite of the player's current mIsFullScreen flag.
                boolean isFullScreen = mPlayer.mIsFullScreen;
                mPlayer.switchFullScreen(!isFullScreen, true);
                // isNetworkShow is true when the control named network_prompt is not showing. It
                // is passed to showOrHideAll along with the playing state and a caller tag.
                boolean isNetworkShow = !mPlayer.isControlShowing("network_prompt");
                mPlayer.showOrHideAll("BackBtn-onFullScreen", isNetworkShow, mPlayer.isPlaying(), true);
            }
        });
    }

    public static TopToolbarPlugin createPlugin(Context context, UIConfig uiConfig, VideoConfig videoOptions, FrameLayout controlsView) {
        TopToolbarPlugin topToolbar = new TopToolbarPlugin(context);

        topToolbar.setNeedAdjustSpeed(uiConfig.showAdjustPlaySpeed);

        // The bar is full width, 60dp tall and pinned to the top. It is added hidden until
        // something shows it.
        FrameLayout.LayoutParams frmToptoolBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 60));
        frmToptoolBarParams.gravity = Gravity.TOP;
        controlsView.addView(topToolbar, frmToptoolBarParams);
        topToolbar.hideControl(false);
        return topToolbar;
    }
}
