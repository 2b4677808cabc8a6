/*
 * Base class for the settings fragments used with MspSettingsActivity. It keeps the trade id in
 * mBizId, plus the mSPassWordPay flag and an auth action parsed from frame data. It turns pending
 * setting changes into a /setting/save action: saveChangeData has prepareSaveData copy the
 * SettingsPrefs values for each change type into one params object. processEvent then hands the
 * action to the trade's event listener on a background thread, and onSaveChangeDataBack takes the
 * result text. Showing or resuming a fragment reports it to the NextActionListener, and back
 * presses go to FragmentNavigator.
 */
package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

import unnamed.BraletroEventListener;
import unnamed.TradeManager;
import unnamed.SafeInputKeyboardManager;
import unnamed.FrameManager;
import unnamed.MspFrame;
import unnamed.AsyncExecutor;
import unnamed.FragmentNavigator;
import unnamed.SettingsPrefs;

public abstract class MspBaseFragment extends Fragment implements MspSettingsActivity.BackPressedListener {
    /**
     * Trade id that processEvent uses to find the trade and its event listener. It stays 0 until a
     * subclass sets it.
     */
    protected int mBizId;
    /**
     * 是否小额免密设置
     */
    protected boolean mSPassWordPay = false;

    /**
     * Rebuilt by updateViewData from authAction and fpProtocolType. It stays null until frame data
     * supplies authAction.
     */
    protected JSONObject mAuthAction = null;//fpauth验证方式

    protected MspSettingsActivity.NextActionListener mOnNextActionListener;

    /**
     * Change-type codes understood by prepareSaveData. saveChangeData accepts any mix of them in
     * one call.
     */
    public static final int SETTING_CHANNEL_DATA = 4;

    public static final int USE_JFB_DATA = 2;

    public static final int SWITCH_AUTO_CHANNEL_DATA = 5;

    public static final int NOPWD_CHECK_DATA = 1;

    public static final int NOPWD_VALUE_DATA = 3;

    /**
     * Also true when the fragment is detached, because getActivity then returns null.
     */
    protected boolean isActivityFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    public void reShowSettingDialog(){
    }

    public MspFrame mFrame;

    private String viewName;

    public void setOnNextActionListener(MspSettingsActivity.NextActionListener listener) {
        this.mOnNextActionListener = listener;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    /**
     * Without a "data" object in the frame data nothing changes. Keys that are absent leave the
     * current fields unchanged. mAuthAction is rebuilt whenever authAction is present, so an earlier
     * fpProtocolType does not carry over.
     */
    public void updateViewData(MspFrame frame){
        // Throws if frame or its frame data is null, so callers such as the channel fragment check
        // both first.
        JSONObject data = frame.getFrameData().optJSONObject("data");
        if (data == null) {
            return;
        }
        if (data.has("spasswordPay")) {
            mSPassWordPay = data.optBoolean("spasswordPay");
        }

        if (data.has("authAction")) {
            mAuthAction = new JSONObject();

            mAuthAction.put("name", data.optString("authAction"));
            if (data.has("fpProtocolType")) {
                mAuthAction.put("fpProtocolType", data.optInt("fpProtocolType"));
            }
        }
    }

    /**
     * 准备修改的请求这
     */
    protected void prepareSaveData(JSONObject data,int type){
        // A null target is ignored. Types that share a key, such as 1 and 3 with
        // nopwd_limit_default, write the same preference value, so passing both changes nothing
        // extra.
        if(data != null){
            if(type == NOPWD_CHECK_DATA){
                //小额免密
                data.put("switch_nopwd", SettingsPrefs.getInstance().isNoPwdEnabled());
                //请求设置的免密金额值
                data.put("nopwd_limit_default", SettingsPrefs.getInstance().getNoPwdLimit());
            }

            if(type == USE_JFB_DATA){
                //是否使用架付宝
                data.put("switch_jfb", SettingsPrefs.getInstance().isUseJfb());
            }
            if(type == NOPWD_VALUE_DATA){
                //请求设置的免密金额值
                data.put("nopwd_limit_default", SettingsPrefs.getInstance().getNoPwdLimit());
            }
            // The explicit order is sent only when manual ordering is on and an order exists,
            // while switch_auto is always included. For example, auto off with a stored order
            // gives channel and switch_auto=false, and auto on gives only switch_auto=true.
            if(type == SETTING_CHANNEL_DATA){
                //是否自动排序渠道
                if(!SettingsPrefs.getInstance().isAutoChannel()){
                    if (SettingsPrefs.getInstance().hasChannelOrder()) {
                        data.put("channel",SettingsPrefs.getInstance().getChannel());
                    }
                }
                data.put("switch_auto", SettingsPrefs.getInstance().isAutoChannel());
            }
            if(type == SWITCH_AUTO_CHANNEL_DATA){
                //是否自动排序渠道
                data.put("switch_auto", SettingsPrefs.getInstance().isAutoChannel());
            }
        }
    }

    /**
     * 保存修改
     */
    protected void saveChangeData(int[] modTypes) {
        // All requested types fill one shared params object. For example, passing {2, 4} yields
        // switch_jfb, switch_auto and possibly channel together in a single save action.
        JSONObject paramObj = new JSONObject();
        for(int modType : modTypes)
            prepareSaveData(paramObj,modType);
        // The params sit beside action at the top level, giving
        // {"action":{"name":"/setting/save"},"params":{...}}.
        JSONObject jsonAction = new JSONObject("{\"action\":{\"name\":\"/setting/save\"}}");
        jsonAction.put("params", paramObj);
        final FlybirdActionType action = new FlybirdActionType();
        action.setAction(jsonAction);
        processEvent(action);
    }

    /**
     * Only raises the exit flag in SettingsPrefs when the result text contains exitAct. The flag
     * is never cleared here.
     */
    public void onSaveChangeDataBack(String result) {

        //检测到需要退出支付流程
        if (result != null && result.contains("exitAct")) {
            SettingsPrefs.getInstance().setNeedExit(true);
        }
    }

    public void processEvent(final FlybirdActionType action) {
        // The trade is checked when the task runs, not when it is queued. An action queued after
        // the trade is gone is dropped silently, as is one for a trade with no registered
        // listener.
        AsyncExecutor.execute(new Runnable() {
            public void run() {
                if (TradeManager.getInstance().hasTrade(mBizId)) {

                    BraletroEventListener listener = FrameManager.getInstance().getEventListener(mBizId);
                    if (listener != null) {
                        // Marks the action as raised locally before the listener sees it.
                        action.setFromLocal(true);
                        listener.onEvent(action);
                    }
                }
            }
        });
    }


    @Override
    public boolean onBackPressed() {
        // Delegates to FragmentNavigator with this fragment's FragmentManager. Subclasses may
        // replace this, as the channel fragment does.
        return FragmentNavigator.handleBackPressed(getFragmentManager());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reports it as selected, just as onResume does. Hiding it
        // closes the secure input keyboard.
        if (!hidden && mOnNextActionListener != null) {
            mOnNextActionListener.onFragmentSelected(this);
        }

        // 键盘的隐藏处理
        if (hidden) {
            SafeInputKeyboardManager.getInstance().hideKeyboard(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mOnNextActionListener != null) {
            mOnNextActionListener.onFragmentSelected(this);
        }
    }
}
