/*
 * Provides a right-hand panel that lists the video definitions, lets the user pick one, and also
 * steps quality down on request. Once the player is set, it subscribes to five event types on the
 * player's bus. A definition-info event stores the DefinitionInfo, rebuilds one text row per
 * definition and passes the info to the player. A row tap posts a switch request plus a start or
 * stop of auto switching, and a downgrade event posts a silent switch to the next list entry.
 * Finished events record the new default definition, and the non-silent one also moves the showing
 * definition and the highlight. The info may arrive before or after inflation: viewInflated
 * rebuilds from the stored info, and updateQualityList returns early while the container is null.
 */
package com.alipay.mobile.beehive.video.plugin.plugins.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.event.PlayerEvent;
import com.alipay.mobile.beehive.video.base.definition.Definition;
import com.alipay.mobile.beehive.video.base.definition.DefinitionInfo;
import com.alipay.mobile.beehive.video.plugin.base.BaseUIPlugin;
import com.alipay.mobile.beehive.video.view.BeeVideoPlayerView;
import com.alipay.mobile.beevideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换分辨率插件
 */
public class SwitchDefinitionPlugin extends BaseUIPlugin {

    private static final String TAG = "SwitchDefinitionPlugin";

    public SwitchDefinitionPlugin(Context context) {
        super(context);
    }

    public SwitchDefinitionPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchDefinitionPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onPlayerSet() {
        List<String> eventTypes = new ArrayList<String>();
        eventTypes.add("beebus://playerinfo/get_definition_info");
        eventTypes.add("/downgrade_definition_auto");
        eventTypes.add("/upgrade_definition_auto");
        eventTypes.add("beebus://ui/switch_definition_finished");
        eventTypes.add("beebus://ui/switch_definition_silent_finished");
        mPlayer.getEventBus().register(eventTypes, this);
    }

    /**
     * Stays null until viewInflated runs, so rows cannot be built before then.
     */
    LinearLayout llContainer;
    /**
     * Stays null until the first non-null definition-info event. It holds both the default
     * definition, used for downgrades, and the showing definition, used for highlighting.
     */
    DefinitionInfo mDefinitionInfo;

    @Override
    protected void viewInflated(Context context, View view) {
        llContainer = (LinearLayout) view.findViewById(R.id.ll_definition_container);

        if (null != mDefinitionInfo) {
            updateQualityList(llContainer, mDefinitionInfo.getDefinitionList());
        }
    }

    public static SwitchDefinitionPlugin createPlugin(Context context, BeeVideoPlayerView player, FrameLayout controlsView) {
        SwitchDefinitionPlugin switchDefinitionPlugin  = new SwitchDefinitionPlugin(context);

        // The panel starts 120dp wide, full height and aligned right. onLayout later resizes it to
        // a third of the player's width.
        FrameLayout.LayoutParams switchDefinitionParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 120), FrameLayout.LayoutParams.MATCH_PARENT);
        switchDefinitionParams.gravity = Gravity.RIGHT;
        controlsView.addView(switchDefinitionPlugin, switchDefinitionParams);
        switchDefinitionPlugin.hideControl(false);
        return switchDefinitionPlugin;
    }

    @Override
    public boolean consumeEvent(PlayerEvent event) {
        // The next list entry counts as one step down. For example, with list [A, B, C] and
        // default B at index 1, 1 < 2 holds, so a silent switch to C is posted. With default C,
        // index 2 is not below 2, so nothing happens. A default missing from the list gives -1,
        // which is skipped.
        if ("/downgrade_definition_auto".equals(event.type)) { // 自动降级一档清晰度
            if (null != mDefinitionInfo && null != mDefinitionInfo.getDefaultDefinition() && null != mDefinitionInfo.getDefinitionList()) {
                Definition realDefinition =  mDefinitionInfo.getDefaultDefinition();
                LogUtils.info(TAG, "consumeEvent, TYPE_CONTROLS_DOWNGRADE_DEFINITION_AUTO, realDefinition=" + realDefinition);
                List<Definition> options = mDefinitionInfo.getDefinitionList();
                int index = mDefinitionInfo.getDefinitionList().indexOf(realDefinition);
                if (index < options.size() - 1 && index >= 0) {
                    LogUtils.info(TAG, "consumeEvent, TYPE_CONTROLS_DOWNGRADE_DEFINITION_AUTO, has next definition, so switch to next one!");
                    realDefinition = options.get(index + 1);
                    LogUtils.d(TAG, "consumeEvent, TYPE_CONTROLS_DOWNGRADE_DEFINITION_AUTO, switched, realDefinition=" + realDefinition);
                    // This switch is silent. Its reply, switch_definition_silent_finished, updates
                    // only the default definition, so the highlighted row and the showing
                    // definition stay as they were.
                    PlayerEvent switchDefinitionEvent = new PlayerEvent("beebus://ui/switch_definition_silent");
                    switchDefinitionEvent.data = realDefinition;
                    mPlayer.getEventBus().postEvent(switchDefinitionEvent);
                }
            }
        } else if ("beebus://playerinfo/get_definition_info".equals(event.type)) {
            LogUtils.info(TAG, "consumeEvent, DefinitionInfo, TYPE_GET_DEFINITION_INFO");
            // The data is cast without a type check. Null data is dropped inside
            // onGetDefinitionInfoSuccess.
            DefinitionInfo info = (DefinitionInfo) event.data;
            onGetDefinitionInfoSuccess(info);
        } else if (("beebus://ui/switch_definition_finished".equals(event.type)
                || "beebus://ui/switch_definition_silent_finished".equals(event.type))
                && null != event.data && event.data instanceof Definition) {
            Definition definition = (Definition) event.data;
            // Both finished events move the default definition, so the next automatic downgrade
            // starts from here. Only the user-visible switch changes the showing definition and
            // recolours the rows.
            mDefinitionInfo.setDefaultDefinition(definition);
            if ("beebus://ui/switch_definition_finished".equals(event.type)) {
                mDefinitionInfo.setShowingDefinition(definition);
                updateTextView(definition.code);
            }
        }
        return super.consumeEvent(event);
    }

    private void onGetDefinitionInfoSuccess(DefinitionInfo info) {
        if (null != info) {
            LogUtils.info(TAG, "onGetDefinitionInfoSuccess, updateQualityList, info=" + info);
            this.mDefinitionInfo = info;
            updateQualityList(llContainer, mDefinitionInfo.getDefinitionList());
            // The info reaches the player only after the rows are rebuilt from it.
            mPlayer.onGetDefinitionInfoSuccess(info);
        }
    }

    /**
     * This row view keeps the definition code, so updateTextView can match rows against a code
     * without holding the Definition objects.
     */
    final class DefinitionTextView extends TextView {

        private int code;

        public DefinitionTextView(Context context) {
            super(context);
        }

        public final int getCode() {
            return code;
        }

        public final void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Returns null for a null definition, and the caller skips it. This expects mDefinitionInfo
     * to be set; with no showing definition, no row is highlighted.
     */
    private DefinitionTextView createDefinitionTextView(Context context, final Definition definition) {
        if (definition == null) {
            return null;
        }
        LogUtils.info(TAG, "createDefinitionTextView, definition=" + definition);
        DefinitionTextView textView = new DefinitionTextView(mContext);
        textView.setCode(definition.code);
        textView.setText(definition.name);
        textView.setTextSize(DensityUtil.dip2px(mContext, 6));

        Definition curDefinition = mDefinitionInfo.getShowingDefinition();
        // The row for the showing definition is blue, and every other row is white. Rows are
        // matched by code, not by object identity.
        if (null != curDefinition && definition.code == curDefinition.code) {//高亮当前分辨率
            textView.setTextColor(Color.argb(0xFF, 0x10, 0x8e, 0xe9));
        } else {
            textView.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        }

        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, DensityUtil.dip2px(context, 15), 0, DensityUtil.dip2px(context, 15));

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any tap hides the panel, even when the switch is then skipped.
                hideControl(false);

                Definition curDefinition = mDefinitionInfo.getShowingDefinition();
                if (null == mPlayer) {
                    return ;
                }

                // Tapping the definition that is already showing posts nothing.
                if (null != curDefinition && curDefinition.code == definition.code) {
                    return ;
                }

                PlayerEvent selectEvent = new PlayerEvent("beebus://ui/switch_definition");
                selectEvent.data = definition;
                mPlayer.getEventBus().postEvent(selectEvent);
                // Per the inline comment, code 3 turns on smart quality, so choosing it starts
                // auto switching. Any other code stops auto switching.
                if (definition.code == 3) { // 开启智能画质
                    mPlayer.getEventBus().postEvent("/start_auto_switch_definition");
                } else {
                    mPlayer.getEventBus().postEvent("/stop_auto_switch_definition");
                }
            }
        });
        return textView;
    }

    private void updateTextView(final int showingDefinitionCode) {
        // Recolouring goes through runOnUIThread, so event handlers can call this from any thread.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // If the container has no rows yet, nothing is recoloured. The next rebuild
                // applies the highlight through updateQualityList.
                if (null == llContainer || 0 == llContainer.getChildCount()) {
                    return ;
                }
                int childCount = llContainer.getChildCount();
                for (int i = 0; i < childCount; ++ i) {
                    View childView = llContainer.getChildAt(i);
                    if (null != childView && childView instanceof DefinitionTextView) {
                        DefinitionTextView definitionTextView = (DefinitionTextView) childView;
                        if (showingDefinitionCode == definitionTextView.getCode()) {//高亮当前分辨率
                            definitionTextView.setTextColor(Color.argb(0xFF, 0x10, 0x8e, 0xe9));
                        } else {
                            definitionTextView.setTextColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The panel is resized only on a layout pass that changed bounds, and only once a player
        // is set. For example, a player 1080 px wide gives (int)(1080 × 0.33) = 356 px.
        if (null != mPlayer && changed) {
            int width = mPlayer.getWidth();
            LogUtils.info(TAG, "onLayout, width=" + width + ", changed=" + changed);
            FrameLayout.LayoutParams looperParams = new FrameLayout.LayoutParams((int) (width * 0.33f), FrameLayout.LayoutParams.MATCH_PARENT);
            looperParams.gravity = Gravity.RIGHT;
            setLayoutParams(looperParams);
        }
    }

    private void updateQualityList(LinearLayout layout, List<Definition> definitionList) {

        // A null or empty list, or a container that is not inflated yet, leaves the existing rows
        // untouched.
        if (definitionList == null || definitionList.size() == 0 || layout == null) {
            return;
        }

        if (null != layout) {
            layout.removeAllViews();
        }

        for (Definition definition : definitionList) {
            DefinitionTextView textView = createDefinitionTextView(mContext, definition);
            if (null != textView) {
                // The sizes -1 and -2 mean each row fills the container width and wraps its
                // height. Null definitions produce no row.
                llContainer.addView(textView, new LinearLayout.LayoutParams(-1, -2));
            }
        }
        // The highlight is applied again, posted to the UI thread, after all rows exist.
        if (null != mDefinitionInfo && null != mDefinitionInfo.getShowingDefinition()) {
            updateTextView(mDefinitionInfo.getShowingDefinition().code);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_switch_definition_view;
    }
}
