/*
 * Shows the payment channel settings: a jfb switch, a custom order switch and the list of
 * channels. On first view creation it reads the trade id and wires the controls to SettingsPrefs.
 * It then either dispatches a ChannelRequest through TaskDispatcher, when ChannelUtil reports a
 * channel switch that should show loading, or sends a /setting/channel action. updateViewData
 * fills the list and switches from frame data, falling back to SettingsPrefs. Leaving asks
 * isNeedSave whether anything changed and, if so, sends a save and waits for onSaveChangeDataBack.
 * On status=0101 that method records the new original values and closes, and otherwise it redraws
 * from the last frame.
 */
package com.alipay.android.app.settings.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import unnamed.TaskDispatcher;
import unnamed.ChannelRequest;
import unnamed.TradeInfo;
import unnamed.TradeManager;
import unnamed.MspFrame;
import unnamed.ChannelUtil;
import unnamed.FragmentNavigator;
import unnamed.PaymentChannelAdapter;
import unnamed.SettingsPrefs;
import unnamed.MspLogger;

/**
 * 支付渠道
 */
public class MspSettingsChannelFragment extends MspBaseFragment {
    private RelativeLayout mDragLabelLayout;
    private ImageView mTitleReturn;
    private TextView mTitleText;
    private CheckBox mUseJFBCheckBox;
    private CheckBox mCustomPaymentOrderCheckBox;
    private TextView mChannelLabel;
    private ListView mChannelListView;
    private PaymentChannelAdapter mAdapter = null;

    private View mRootView;
    /**
     * Mirrors the jfb checkbox. It is written both by the checkbox listener and by updateViewData.
     */
    private boolean mUsingJfb;
    /**
     * Last frame that was shown. updateViewData falls back to it when given null, which is how a
     * failed save redraws the screen.
     */
    private MspFrame mCurrentFrame = null;

    /**
     * Arguments survive fragment recreation, but the listener is only held in a field.
     */
    public static MspSettingsChannelFragment newInstance(int tradeID, MspSettingsActivity.NextActionListener listener) {
        MspSettingsChannelFragment fragment = new MspSettingsChannelFragment();

        Bundle args = new Bundle();
        args.putInt("bizId", tradeID);
        fragment.setArguments(args);

        fragment.setViewName("MspSettingsChannelFragment");
        fragment.setOnNextActionListener(listener);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built once and the root is reused. Later calls return it without requesting
        // data again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_msp_settings_channel,
                    container, false);
            mTitleReturn = mRootView.findViewById(R.id.iv_settings_back);
            mTitleText = mRootView.findViewById(R.id.tv_settings_title);
            mUseJFBCheckBox = mRootView.findViewById(R.id.cb_use_jfb);
            mCustomPaymentOrderCheckBox = mRootView.findViewById(R.id.cb_custom_payment_order);
            mChannelLabel = mRootView.findViewById(R.id.tv_channel_label);
            mDragLabelLayout = mRootView.findViewById(R.id.layout_drag_label);
            mChannelListView = mRootView.findViewById(R.id.lv_channel_list);

            // mBizId must be set before processSettingChannelEvent runs, because every lookup
            // there is keyed on it.
            mBizId = getArguments().getInt("bizId");
            initView();
            processSettingChannelEvent();
        }

        return mRootView;
    }

    private void initView() {
        mTitleText.setText(R.string.braletro_default_channel);

        mAdapter = new PaymentChannelAdapter(this.getActivity());
        mChannelListView.setAdapter(mAdapter);

        mTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        mUseJFBCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the current preference changes here. The original values are updated after
                // a successful save.
                mUsingJfb = isChecked;
                SettingsPrefs.getInstance().setUseJfb(isChecked);
            }
        });

        mCustomPaymentOrderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked means automatic ordering: the list and drag hint are hidden and the
                // label shows the auto text. Checked shows the list for manual ordering.
                if (!isChecked) {
                    SettingsPrefs.getInstance().setAutoChannel(true);

                    mChannelListView.setVisibility(View.GONE);
                    mDragLabelLayout.setVisibility(View.GONE);

                    mChannelLabel.setVisibility(View.VISIBLE);
                    mChannelLabel.setText(R.string.braletro_setting_channel_auto_label);
                } else {
                    SettingsPrefs.getInstance().setAutoChannel(false);

                    mChannelListView.setVisibility(View.VISIBLE);
                    mDragLabelLayout.setVisibility(View.VISIBLE);

                    mChannelLabel.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 处理设置渠道事件
     */
    private void processSettingChannelEvent() {
        // The order-changed broadcast goes out on every first view creation, before any data
        // arrives.
        sendChannelChangeBroadCast();
        if (ChannelUtil.isFromChannelSwitch(mBizId) && ChannelUtil.shouldShowLoading(mBizId)) {
            TradeInfo trade = TradeManager.getInstance().getTrade(mBizId);
            ChannelRequest channelRequest = new ChannelRequest(mBizId, 16,
                    2000, trade.getBizContext());
            channelRequest.closeFlag=11;
            channelRequest.closeCode=2001;
            TaskDispatcher.getInstance().dispatch(channelRequest);
            // This path needs mOnNextActionListener, which newInstance sets.
            mOnNextActionListener.onChannelSettingsStarted();
        } else {
            final FlybirdActionType action = new FlybirdActionType();
            // Otherwise the channel data is requested with a local /setting/channel action through
            // processEvent.
            action.setAction(new JSONObject("{\"name\": \"/setting/channel\"}"));
            super.processEvent(action);
        }
    }

    /**
     * 保存设置后的返回
     */
    @Override
    public void onSaveChangeDataBack(String data) {
        super.onSaveChangeDataBack(data);

        // Success is detected by the substring status=0101 in the result text. Anything else,
        // including null, redraws the screen from mCurrentFrame. The exitAct check has already run
        // in the base class.
        if(data != null && data.contains("status=0101")) {
            sendChannelChangeBroadCast();
            /**如果来自渠道切换缓冲，结束缓冲画面*/
            if (ChannelUtil.isFromChannelSwitch(mBizId)) {
                if (mOnNextActionListener != null) {
                    mOnNextActionListener.onSettingsFinished();
                }
            } else {
                //更新设置原值

                //jfb
                SettingsPrefs.getInstance().setOriginalUseJfb(SettingsPrefs.getInstance().isUseJfb());
                
                // The stored channel count is reset to the length of getChannelIndexes, or to 0
                // when that is null.
                int[] modTypes = SettingsPrefs.getInstance().getChannelIndexes();
                int modLen = 0;
                if (modTypes != null) {
                    modLen = modTypes.length;
                }
                // setAutoChannelSaved is raised only when the channel setting changed and ended on
                // automatic ordering.
                if (SettingsPrefs.getInstance().isChannelModified()) {
                    if(SettingsPrefs.getInstance().isAutoChannel()){
                        SettingsPrefs.getInstance().setAutoChannelSaved(true);
                    }
                }
                SettingsPrefs.getInstance().setChannelCount(modLen);
                //渠道原值
                SettingsPrefs.getInstance().setOriginalAutoChannel(SettingsPrefs.getInstance().isAutoChannel());

                FragmentNavigator.closeAll(getFragmentManager());
            }
        } else {
            // Redraws on the UI thread because updateViewData touches views. If mCurrentFrame is
            // still null, the call changes nothing.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    updateViewData(mCurrentFrame);
                }
            });

        }
    }

    @Override
    public void updateViewData(MspFrame frame) {
        // A null frame reuses the last one. A frame without frame data is ignored and does not
        // replace mCurrentFrame.
        if(frame == null){
            frame = mCurrentFrame;
        }
        if (frame != null && frame.getFrameData() != null) {
            mCurrentFrame = frame;
            // The base class parses spasswordPay and authAction first.
            super.updateViewData(frame);

            JSONObject jsonData = frame.getFrameData().optJSONObject("data");
            if (jsonData == null) {
                return;
            }
            JSONArray payments = null;
            if (jsonData.has("payments")) {
                payments = jsonData.optJSONArray("payments");
                // Every entry is shown as a string, and the channel count in SettingsPrefs becomes
                // the array length. For example, three payments give three rows and a count of 3.
                int notHiddens = payments.length();

                String[] displayItems = new String[notHiddens];

                SettingsPrefs.getInstance().setChannelCount(notHiddens);

                for (int i = 0; i < notHiddens; i++) {
                    displayItems[i] = payments.getString(i);
                }
                mAdapter.setChannels(displayItems);
                mAdapter.notifyDataSetChanged();
            }

            //设置功能只有在上层调起该功能(支付渠道刷新)时才读取json数据，否则从SettingsPrefs读取jfb开关数据
            if(ChannelUtil.isFromChannelSwitch(mBizId)){
                //调起iC设置时，每次都读取后台配置数据
                mUsingJfb = jsonData.optBoolean("switch_jfb");
                // During a channel switch, switch_jfb from the data overwrites both the current
                // and the original value, so the screen starts with no pending jfb change.
                SettingsPrefs.getInstance().setUseJfb(mUsingJfb);
                SettingsPrefs.getInstance().setOriginalUseJfb(mUsingJfb);
                // setChecked fires the checkbox listener only when the state actually changes, and
                // the listener writes the same value back to SettingsPrefs.
                mUseJFBCheckBox.setChecked(mUsingJfb);
            } else {
                mUsingJfb = SettingsPrefs.getInstance().isUseJfb();
                mUseJFBCheckBox.setChecked(mUsingJfb);
            }

            boolean switchAutoChannel;
            // switch_auto from the data takes precedence. Without it, the stored preference
            // decides.
            if (jsonData.has("switch_auto")) {
                switchAutoChannel = jsonData.optBoolean("switch_auto");
            } else {
                switchAutoChannel = SettingsPrefs.getInstance().isAutoChannel();
            }

            // Both the current and the original auto flags are set to match, so no channel change
            // is pending after a redraw. The setChecked calls also fire the listener, which agrees
            // with these values.
            if (!switchAutoChannel) {
                mCustomPaymentOrderCheckBox.setChecked(true);
                mChannelListView.setVisibility(View.VISIBLE);
                mDragLabelLayout.setVisibility(View.VISIBLE);

                SettingsPrefs.getInstance().setAutoChannel(false);
                SettingsPrefs.getInstance().setOriginalAutoChannel(false);
                mChannelLabel.setText(R.string.braletro_setting_channel_label);
            } else {
                mCustomPaymentOrderCheckBox.setChecked(false);
                mChannelListView.setVisibility(View.GONE);
                mDragLabelLayout.setVisibility(View.GONE);

                SettingsPrefs.getInstance().setAutoChannel(true);
                SettingsPrefs.getInstance().setOriginalAutoChannel(true);
                mChannelLabel.setText(R.string.braletro_setting_channel_auto_label);
            }
        }
    }

    public boolean onBack() {
        // isNeedSave sends the save request itself when it finds a change.
        boolean needSave = isNeedSave();//判断设置是否被修改
        // With a save pending, the screen stays open and true is returned. Closing then depends on
        // onSaveChangeDataBack.
        if (needSave) {
            //等待后台终端修改设置项
        } else {
            // Nothing changed: outside a channel switch all fragments close, and within one the
            // listener ends the flow.
            if (!ChannelUtil.isFromChannelSwitch(mBizId)) {
                return FragmentNavigator.closeAll(getFragmentManager());
            } else {
                mOnNextActionListener.onSettingsFinished();
                return true;
            }

        }
        return true;
    }

    private void sendChannelChangeBroadCast() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getActivity());
        // Sent through LocalBroadcastManager, so only receivers in this app process get
        // MQPPayChannelOrderChanged.
        manager.sendBroadcast(new Intent("MQPPayChannelOrderChanged"));
        MspLogger.log(4, "msp", "sendChannelChangeBroadCast", "");
    }

    @Override
    public boolean onBackPressed() {
        return onBack();
    }

    private boolean isNeedSave() {
        boolean needChange = false;
        // A set keeps each type once, and only types 2 and 4 can be collected here.
        final Set<Integer> modTypes = new HashSet<Integer>();
        if (SettingsPrefs.getInstance().isUseJfbChanged()) {
            modTypes.add(USE_JFB_DATA);
        }
        //升级支付渠道为使用者主动设置，或者是修改为自动排序的情况下，保存信息需要更新SP中的付款渠道设置信息
        if (SettingsPrefs.getInstance().isChannelModified()||(!SettingsPrefs.getInstance().isAutoChannel()&&SettingsPrefs.getInstance().hasChannelOrder())){
            modTypes.add(SETTING_CHANNEL_DATA);
        }
        if (!modTypes.isEmpty()) {
            needChange = true;
            // The set is copied to an int array in iteration order, which may differ from
            // insertion order. prepareSaveData writes distinct keys per type, so the order does
            // not matter.
            int[] curModTypes = new int[modTypes.size()];
            Iterator iter = modTypes.iterator();
            for(int i = 0;i < modTypes.size();i++){
            	if(iter.hasNext()){
            		curModTypes[i] = (Integer) iter.next();
            	}
            }
            saveChangeData(curModTypes);
        }
        return needChange;
    }
}
