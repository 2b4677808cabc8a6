/*
 * Password check page shown before password-free settings are saved. onCreateView inflates once,
 * applies the activity's current frame through updateViewData and then builds the secure input
 * view. doSubmit reads the entered password and sends a "/setting/pwdcheck" action with
 * encryptType RSA, putting the password under "spwd" or "pwd" depending on mSPassWordPay.
 * updateViewData caches icons and the day limit, and on a "setting-detail" response reports result
 * code 2. Leaving through onBack resets the settings state for this bizId before popping the
 * fragment.
 */
package com.alipay.android.app.settings.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;

import unnamed.AsyncExecutor;
import unnamed.FragmentNavigator;
import unnamed.MspFrame;
import unnamed.MspLogger;
import unnamed.PwdInputCallback;
import unnamed.SafeInputConfig;
import unnamed.SafeInputContext;
import unnamed.SafeInputKeyboardManager;
import unnamed.SettingsActivityCallback;
import unnamed.SettingsPrefs;
import unnamed.SettingsUtil;
import unnamed.SettingsUtilFactory;
import unnamed.InputFocusHelper;

/**
 * description： 无密设置密码校验
 */
public class MspSettingsPwdInputFragment extends MspBaseFragment {

    private View mRootView;
    private ImageView mTitleReturn;
    private TextView mTitleText;

    private SafeInputContext safeInputContext;
    private LinearLayout mSafeInputContainer;
    private LinearLayout mSettingsNoPwFirst;
    private TextView mForgetPwText;

    /**
     * Per-bizId settings state that onBack resets.
     */
    private SettingsUtil util = SettingsUtilFactory.get();

    public static MspSettingsPwdInputFragment newInstance(int bizId,
            MspSettingsActivity.NextActionListener next) {
        MspSettingsPwdInputFragment f = new MspSettingsPwdInputFragment();
        Bundle args = new Bundle();
        args.putInt("bizId", bizId);
        f.setArguments(args);
        f.setViewName("MspSettingsDeductFragment");
        f.setOnNextActionListener(next);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_msp_settings_pwd_input, container, false);

            mTitleReturn = mRootView.findViewById(R.id.iv_settings_back);
            mTitleText = mRootView.findViewById(R.id.tv_settings_title);

            mSafeInputContainer = mRootView.findViewById(R.id.layout_safe_input_container);

            mSettingsNoPwFirst = mRootView.findViewById(R.id.layout_settings_no_pwd_first);
            mForgetPwText = mRootView.findViewById(R.id.tv_forget_pwd);

            // 获取bizId
            Bundle args = getArguments();
            mBizId = args.getInt("bizId");

            // Runs before initView, so a "setting-detail" frame can report its result before the
            // input view exists.
            if (mOnNextActionListener instanceof SettingsActivityCallback) {
                MspFrame mspFrame = ((SettingsActivityCallback)mOnNextActionListener).settingsActivity.mFrame;
                updateViewData(mspFrame);
            }

            initView();
        }

        return mRootView;
    }

    private void initView() {
        mTitleText.setText(R.string.braletro_save_setting_title);

        mTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!onBack()) {
                    if (mOnNextActionListener != null) {
                        mOnNextActionListener.onSettingsFinished();
                    }
                }
            }
        });

        mForgetPwText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forgot-password link opens a fixed app URL through the same OpenUrl action,
                // with type "0".
                FlybirdActionType.Type openUrl = FlybirdActionType.Type.OpenUrl;
                String[] params = new String[2];
                params[0] = "alipays://platformapi/startApp?appId=20000013&pwdType=ordinaryPassword";
                params[1] = "0";
                openUrl.setParams(params);
                FlybirdActionType action = new FlybirdActionType(openUrl);
                processEvent(action);
            }
        });

        initPwdInputView();
    }

    @SuppressWarnings("unchecked")
	@Override
    public void updateViewData(MspFrame mspFrame) {
        if (mspFrame == null || mspFrame.getJson() == null) {
            return;
        }
        super.updateViewData(mspFrame);
        JSONObject json = mspFrame.getJson();

        // Only frames with a "name" field update icons, the day limit or the detail flag.
        if (json != null && json.has("name")) {
            JSONObject dataMap = json.optJSONObject("data");
            if (dataMap != null && dataMap.has("nopwd_icons_url")) {
                SettingsPrefs.getInstance()
                             .saveNoPwdIcons(dataMap.optJSONArray("nopwd_icons_url"));
            }

            if (dataMap != null && dataMap.has("dayLimit")) {
                String dayLimit = dataMap.optString("dayLimit");
                // A dayLimit that is not an integer is logged and the stored day limit is left
                // unchanged.
                try{
                    int day_limit = Integer.parseInt(dayLimit);
                    SettingsPrefs.getInstance().setDayLimit(day_limit);
                }catch(Throwable t){
                    MspLogger.logError(t);
                }

            }

            String operationtype = json.optString("name");
            if (mOnNextActionListener != null &&
                "setting-detail".equals(operationtype)) {
                SettingsPrefs.getInstance().setDetailFlag(true);

                mOnNextActionListener.onResultCode(2);
                return;
            }
        }

        // The frame is kept as this fragment's frame only when its data carries "nopwd_limit".
        if (json != null && json.has("data") && json.optJSONObject("data") != null
                && json.optJSONObject("data").has("nopwd_limit")) {
            this.mFrame=mspFrame;
        }

    }

    public void doSubmit() {
        // 异步执行提交请求
        AsyncExecutor.execute(new Runnable() {
            public void run() {
                JSONObject json = new JSONObject();
                json.put("encryptType", "RSA");

                // An empty password sends nothing. The choice of "spwd" or "pwd" follows
                // mSPassWordPay, the same flag used to build the input.
                if (mSPassWordPay) {
                    if(TextUtils.isEmpty(safeInputContext.getPassword())){
                        return;
                    }

                    json.put("spwd", safeInputContext.getPassword());
                } else {
                    if (TextUtils.isEmpty(safeInputContext.getPassword())) {
                        return;
                    }
                    json.put("pwd", safeInputContext.getPassword());
                }

                JSONObject action = new JSONObject(
                        "{\"action\":{\"name\":\"/setting/pwdcheck\"}}");
                action.put("params", json);

                FlybirdActionType actionType = new FlybirdActionType();
                actionType.a(action);
                processEvent(actionType);
            }
        });
    }

    private void initPwdInputView() {
        // mSPassWordPay is read once here to choose the input mode.
        safeInputContext = new SafeInputContext(getActivity(), mSPassWordPay);
        safeInputContext.setCallback(new PwdInputCallback(this));
        // Gaining focus and clicking both prepare the input and show the secure keyboard; the
        // focus path also covers the requestFocus at the end of this method.
        safeInputContext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputFocusHelper.prepareFocus(safeInputContext.getInputView());
                    SafeInputKeyboardManager.getInstance().showKeyboard(
                            safeInputContext.getInputView(),
                            mSPassWordPay,
                            mSettingsNoPwFirst,
                            getActivity().getWindow().getDecorView(),
                            false);
                }
            }
        });
        safeInputContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputFocusHelper.prepareFocus(safeInputContext.getInputView());
                SafeInputKeyboardManager.getInstance().showKeyboard(
                        safeInputContext.getInputView(),
                        mSPassWordPay,
                        mSettingsNoPwFirst,
                        getActivity().getWindow().getDecorView(),
                        false);
            }
        });

        // The config is set before the view is added to the container; focus is requested last so
        // the keyboard comes up for the new input.
        safeInputContext.setConfig(SafeInputConfig.DEFAULT);
        mSafeInputContainer.addView(safeInputContext.getView());
        safeInputContext.getInputView().requestFocus();
    }
    
    public void clearText(){
    	if(safeInputContext != null) {
    		safeInputContext.clear();
    	}
    }

    public boolean onBack() {
        // Reset runs before the pop, so the state is cleared even when nothing is popped.
        util.reset(mBizId);
        return FragmentNavigator.popBackStack(getFragmentManager());
    }



    /**
     * 返回键处理，弹出当前fragment
     */
    @Override
    public boolean onBackPressed() {
        return onBack();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When this page becomes visible again it is closed at once through onBack, which also
        // resets the settings state.
        if (!hidden) {
            onBack();
        }
    }


}
