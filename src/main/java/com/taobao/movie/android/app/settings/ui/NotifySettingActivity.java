/*
 * Shows the push-notification settings screen as a list of channel switches and keeps it in step
 * with PushChannelConfigCenter. Each resume rebuilds the list from the center's current config and
 * then asks the center to refresh. Toggling a switch sends a set request for that one channel and
 * shows a progress dialog. The center answers through onPushChannelConfigChange, which logs the
 * full on/off state after a successful get, shows a toast after a failed set, and then updates the
 * matching switches and dismisses the dialog.
 */
package com.taobao.movie.android.app.settings.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingNotifyChannelItem;
import com.taobao.movie.android.app.settings.ui.settings.SettingNotifyChannelMo;
import com.taobao.movie.android.common.push.PushChannelConfigCenter;
import com.taobao.movie.android.common.push.model.PushChannelStatusModel;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import com.taobao.movie.android.app.settings.ui.settings.SettingNotifyItemProvider;
import unnamed.PermissionUtils;
import unnamed.PushNotifyHelper;
import unnamed.ToastHelper2;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class NotifySettingActivity extends BaseToolBarActivity
        implements PushChannelConfigCenter.PushChannelConfigChangeListener {

    /**
     * Checked at the top of most methods below: when InstrumentAPI.support accepts the method's
     * key, the call and its arguments go to surgeon$dispatch and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private CustomRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private SettingNotifyItemProvider mItemProvider;
    private MToolBar toolbar;
    public static int EVENT_ID_SET_CHANNEL_CONFIG = 1;

    /**
     * Passed to the item provider with each list build, so that every switch event reaches
     * onChannelItemEvent.
     */
    private RecyclerExtDataItem.OnItemEventListener mOnItemEventListener =
            (eventId, obj, data) -> onChannelItemEvent(eventId, obj, data);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        // The status bar is set up before super.onCreate and before the layout is inflated.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_setting);
        setUTPageName("Page_PushSetting");
        // Registered once here and removed in onDestroy, so config callbacks reach this screen for
        // its whole lifetime.
        PushChannelConfigCenter.INSTANCE.addPushConfigChangeListener(this);
        initToolbar();
        initView();
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {

        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, titleBar});
            return;
        }

        titleBar.setTitle("消息推送");
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(view -> onBackButtonClick(view));
        titleBar.setLineVisable(true);
    }

    protected void initToolbar() {

        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }

        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    private void initView() {

        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mItemProvider = new SettingNotifyItemProvider();
        adapter = new CustomRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {

        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        super.onResume();
        // Turns push on when it is inactive but the system already allows notifications for the
        // app; if notifications are blocked, push stays as it is.
        if (!PushNotifyHelper.isActive() && PermissionUtils
                .isNotificationEnabled(this)) {
            PushNotifyHelper.enablePush();
        }
        // The list is first built from the center's current config, and only then is a refresh
        // requested.
        setUpPageData();
        PushChannelConfigCenter.INSTANCE.refreshPushChannelConfig();
    }

    /**
     * 初始化页面数据列表
     */
    private void setUpPageData() {

        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        // Clearing first stops each resume from appending a second copy of every item; a single
        // notifyDataSetChanged then redraws the whole list.
        adapter.clearItems();
        List<RecyclerDataItem<?, ?>> itemList = mItemProvider
                .buildItems(PushChannelConfigCenter.INSTANCE.getCurrentConfig(), mOnItemEventListener);
        for (RecyclerDataItem recycleItem : itemList) {
            adapter.appendItems(recycleItem);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {

        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        super.onDestroy();
        PushChannelConfigCenter.INSTANCE.removePushConfigChangeListener(this);
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private boolean onChannelItemEvent(int eventId, Object obj, Object data) {
        // A non-Boolean event payload counts as false, so the channel ends up in the off list.
        boolean toActive = false;
        if (data instanceof Boolean) {
            toActive = (boolean) data;
        }
        if (obj instanceof SettingNotifyChannelMo) {
            SettingNotifyChannelMo settingNotifyChannelMo = (SettingNotifyChannelMo) obj;
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add(settingNotifyChannelMo.getChannel());
            // Only one channel is sent per event, in the first list to turn it on or the second to
            // turn it off; toggling channel c on sends ([c], null).
            if (toActive) {
                PushChannelConfigCenter.INSTANCE.setPushChannelConfig(stringList, null);
            } else {
                PushChannelConfigCenter.INSTANCE.setPushChannelConfig(null, stringList);
            }
            // The dialog stays up until updateChannelConfig dismisses it when the center calls
            // back.
            showProgressDialog("", true, true);
        }
        // Returns false for every event, whatever eventId holds.
        return false;
    }

    @Override
    public void onPushChannelConfigChange(int type, boolean result, @Nullable
            PushChannelStatusModel push) {

        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, type,
                    result, push});
            return;
        }

        // A failed set only shows a toast; the switches are then synced from push if it is
        // non-null.
        if (type == PushChannelConfigCenter.getACTION_TYPE_SET() && !result) {
            ToastHelper2.showToast(0, "设置失败请重试!", false);
        }
        if (type == PushChannelConfigCenter.getACTION_TYPE_GET() && result && push != null) {
            ArrayList<String> on = push.getOn();
            ArrayList<String> off = push.getOff();
            String onText = "";
            String offText = "";
            if (!CollectionUtils6.isEmpty(on)) {
                // Joins the list for tracking by stripping the brackets from toString: on = [a, b]
                // gives "a, b"; an empty or absent list leaves the text empty.
                onText = on.toString().replace("[", "").replace("]", "");
            }
            if (!CollectionUtils6.isEmpty(off)) {
                offText = off.toString().replace("[", "").replace("]", "");
            }

            UtClickHelper.buildClickCat(UtTracker.instance, "PushSwitchesList", "PushSwitchesList.fullstate")
                    .addArgs("on", onText, "off", offText)
                    .send();
        }
        // Runs for every callback type and result, so the progress dialog is dismissed even when
        // push is null.
        updateChannelConfig(push);
    }

    private void updateChannelConfig(@Nullable
            PushChannelStatusModel push) {

        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, push});
            return;
        }

        dismissProgressDialog();
        if (push == null) {
            return;
        }
        ArrayList<String> on = push.getOn();
        ArrayList<String> off = push.getOff();
        List<SettingNotifyChannelItem> channelItems = adapter
                .getItemsOfType(SettingNotifyChannelItem.class);
        for (SettingNotifyChannelItem channelItem : channelItems) {
            SettingNotifyChannelMo channelMo = (SettingNotifyChannelMo) channelItem.getData();
            String channel = channelMo.getChannel();
            // The on list is applied before the off list, so a channel listed in both ends up
            // inactive; a channel listed in neither keeps its current state.
            if (!CollectionUtils6.isEmpty(on) && on.contains(channel)) {
                channelItem.syncActiveState(true);
            }
            if (!CollectionUtils6.isEmpty(off) && off.contains(channel)) {
                channelItem.syncActiveState(false);
            }
        }
    }
}
