/*
 * Drives the main payment-settings screen: it inflates one cached view tree, wires its rows to the
 * next-action listener or to outside launchers, and shows or hides the fingerprint, watch,
 * bracelet and insurance rows from the JSON that updateViewData receives. Fingerprint state lives
 * in mIsFpSwitchOpen and mIsDisplayFingerprint, which updateViewData, the fingerprint callback and
 * refreshUI write, and displayFingerprintState picks one of four row layouts from them and from
 * AuthManager's URLs and init error. Background threads run the AuthManager init and the
 * user-status check, and each view change they cause is posted to the UI thread. The rows, back
 * button, switch and hint links share one one-second throttle through lastUIOperationTime.
 */
package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AuthListener;
import unnamed.AppLauncher;
import unnamed.BizConfig;
import unnamed.BizManager;
import unnamed.BizSupport;
import unnamed.DeviceCapability;
import unnamed.DialogButton;
import unnamed.DialogHelper;
import unnamed.EventBus;
import unnamed.FingerprintCallback;
import unnamed.FingerprintPage;
import unnamed.MspEvent;
import unnamed.MspFrame;
import unnamed.Stat;
import unnamed.StatUtils;
import unnamed.UserInfo;
import unnamed.AuthManager;
import unnamed.SettingsPrefs;
import unnamed.MspLogger;

public class MspSettingsMainFragment extends MspBaseFragment {

    private ImageView mBackImage;
    private TextView mPaymentOrderLayout;
    private TextView mDeductPwFreeLayout;
    private RelativeLayout mFingerPrintPayLayout;
    private TextView mSmartWatchLayout;
    private TextView mBraceletLayout;
    private TextView mSettingsTitle;
    private CheckBox mFpCheckBox;
    /**
     * Last confirmed fingerprint switch state, set from server data or from a successful open or
     * close result; the CheckBox can show the opposite for a while after a tap until
     * displayFingerprintState redraws it.
     */
    private boolean mIsFpSwitchOpen;
    private TextView mWearableDivider;
    private TextView mBaoXianText;
    private TextView mFingerprintHint;
    private TextView mFingerprintTitle;
    /**
     * These flags are written on the UI thread and on background threads, so they are volatile;
     * mIsNeedReInitFingerprint makes the next refreshState run the AuthManager init once.
     */
    private volatile boolean mIsNeedReInitFingerprint = false;
    private volatile boolean mIsDisplayFingerprint = false;
    private volatile boolean mIsDisplayWatch = false;
    private volatile boolean mIsDisplayBracelet = false;

    private View mRootView;
    /**
     * Shared by isOperationTooFrequent and the switch's touch listener, so a tap on any control
     * blocks every other control for one second; it starts at 0, so the first tap passes once
     * elapsedRealtime is at least 1000.
     */
    private long lastUIOperationTime = 0;

    /**
     * The bizId goes into the arguments bundle and is read back in onCreateView; the listener and
     * view name are held only on the instance.
     */
    public static MspSettingsMainFragment newInstance(int bizId, MspSettingsActivity.NextActionListener nextActionListener) {
        MspSettingsMainFragment mainFragment = new MspSettingsMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bizId", bizId);
        mainFragment.setArguments(bundle);
        mainFragment.setOnNextActionListener(nextActionListener);
        mainFragment.setViewName("MspSettingsMainFragment");
        return mainFragment;
    }

    /**
     * Returns true inside the one-second window and then leaves the timestamp alone, so repeated
     * fast taps do not extend it. Example: last 5000, tap at 5600 gives 600 < 1000, blocked; tap
     * at 6100 gives 1100, allowed and the stamp becomes 6100.
     */
    private boolean isOperationTooFrequent() {
        boolean isOperationTooFrequent;
        long t = SystemClock.elapsedRealtime();
        if (t - lastUIOperationTime < 1000) {
            isOperationTooFrequent = true;
        } else {
            lastUIOperationTime = SystemClock.elapsedRealtime();
            isOperationTooFrequent = false;
        }
        return isOperationTooFrequent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view re-creation, so views are bound, listeners wired and
        // the settings event sent only on the first call; later calls return the same tree.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_msp_settings_main, container, false);
            mBackImage = mRootView.findViewById(R.id.iv_settings_back);
            mPaymentOrderLayout = mRootView.findViewById(R.id.layout_payment_order);
            mDeductPwFreeLayout = mRootView.findViewById(R.id.layout_deduct_pw_free);
            mFingerPrintPayLayout = mRootView.findViewById(R.id.layout_fingerprint_pay);
            mSmartWatchLayout = mRootView.findViewById(R.id.layout_smart_watch);
            mBraceletLayout = mRootView.findViewById(R.id.layout_bracelet);
            mSettingsTitle = mRootView.findViewById(R.id.tv_settings_title);
            mFpCheckBox = mRootView.findViewById(R.id.cb_fingerprint_switch);
            mWearableDivider = mRootView.findViewById(R.id.wearable_gap);
            mBaoXianText = mRootView.findViewById(R.id.tv_alipay_boaxian_text);
            mFingerprintHint = mRootView.findViewById(R.id.tv_fingerprint_hint);
            mFingerprintTitle = mRootView.findViewById(R.id.tv_fingerprint_title);
            // mBizId must be set before initView and processMainSettingEvent, which both read it.
            mBizId = getArguments().getInt("bizId");
            initView();
            processMainSettingEvent();
            // Set last so the onResume that follows runs the AuthManager init on a worker thread
            // before the first refresh.
            mIsNeedReInitFingerprint = true;
        }

        return mRootView;
    }

    public void initView() {
        mSettingsTitle.setText("新版支付设置");
        mPaymentOrderLayout.setOnClickListener(new View.OnClickListener() {
            //支付方式点击
            @Override
            public void onClick(View v) {
                // The listener is checked before the throttle here, so a null listener does not
                // use up the one-second window; the deduct row below checks the throttle first.
                if(mOnNextActionListener != null && !isOperationTooFrequent())  {
                    mOnNextActionListener.onResultCode(0);
                }
            }
        });

        mDeductPwFreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isOperationTooFrequent() && mOnNextActionListener != null) {
                    mOnNextActionListener.onResultCode(4);
                }
            }
        });

        mBackImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBack runs first; when it redirects to the cashier view and returns true, the
                // settings flow is not reported as finished.
                if(!onBack() && !isOperationTooFrequent()) {
                    mOnNextActionListener.onSettingsFinished();
                }
            }
        });

        mSmartWatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOperationTooFrequent()) {
                    AppLauncher.getInstance().startWatchApp();
                }
            }
        });

        mBraceletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isOperationTooFrequent()) {
                    AppLauncher.getInstance().startBraceletApp();
                }
            }
        });

        // Returning true on ACTION_UP keeps the CheckBox from running its own click toggle, so its
        // checked state changes only through setChecked here; other actions return false and reach
        // the CheckBox as usual.
        mFpCheckBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if(SystemClock.elapsedRealtime() - lastUIOperationTime >= 1000) {
                            lastUIOperationTime = SystemClock.elapsedRealtime();
                            // The box is shown in the wanted state at once while mIsFpSwitchOpen
                            // still holds the old value, which operationSwitch reads to choose
                            // between close and open.
                            mFpCheckBox.setChecked(!mIsFpSwitchOpen);
                            operationSwitch();
                        }
                        consumed = true;
                        break;
                }
                return consumed;
            }
        });
    }

    @Override
    public void onSaveChangeDataBack(String string) {
        super.onSaveChangeDataBack(string);
        // A null reply, or one without the "status=0101" marker, redraws the rows; a reply
        // containing it leaves them as they are.
        if(string == null || !string.contains("status=0101")) {
            refreshUI();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            refreshState();
        }
    }

    /**
     * With fingerprint not degraded and a re-init pending, the init runs on a new thread and
     * refreshUI follows it there; the flag is cleared at once on the calling thread so a quick
     * second resume does not start another init.
     */
    private void refreshState() {
        boolean isDegrade = DeviceCapability.isFingerprintDegraded();
        if(!isDegrade && mIsNeedReInitFingerprint) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AuthManager.getInstance().init(getActivity(), null);
                    refreshUI();
                }
            }).start();
            mIsNeedReInitFingerprint = false;
            MspLogger.log(1, "MspSettingsMainFragment:onResume", "checkpoint6:new", "isFingerprintDegrade:" + isDegrade);
        } else {
            refreshUI();
            MspLogger.log(1, "MspSettingsMainFragment:onResume", "checkpoint6:old", "isFingerprintDegrade:" + isDegrade);
        }
    }

    /**
     * Can be called from a worker thread, since refreshState calls it from one. All view work is
     * posted to the UI thread. Once the fragment has left its activity nothing is done.
     */
    private void refreshUI() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isDegrade = DeviceCapability.isFingerprintDegraded();

                //onResume 可能通过init触发再次刷新，状态可能会改变
                mIsDisplayFingerprint = !isDegrade && mIsDisplayFingerprint;

                if(mIsDisplayFingerprint) {
                    mFingerPrintPayLayout.setVisibility(View.VISIBLE);
                    displayFingerprintState();
                    MspLogger.log(1, "MspSettingsMainFragment:refreshUI", "checkpoint7:new", "isFingerprintDegrade:" + isDegrade);
                } else {
                    mFingerPrintPayLayout.setVisibility(View.GONE);
                    MspLogger.log(1, "MspSettingsMainFragment:refreshUI", "checkpoint7:old", "isFingerprintDegrade:" + isDegrade);
                }

                if (mIsDisplayWatch) {
                    mSmartWatchLayout.setVisibility(View.VISIBLE);
                } else {
                    mSmartWatchLayout.setVisibility(View.GONE);
                }

                if (mIsDisplayBracelet) {
                    mBraceletLayout.setVisibility(View.VISIBLE);
                } else {
                    mBraceletLayout.setVisibility(View.GONE);
                }

                // The divider shows when either wearable row shows, so it follows both flags
                // together.
                if(mIsDisplayWatch || mIsDisplayBracelet) {
                    mWearableDivider.setVisibility(View.VISIBLE);
                } else {
                    mWearableDivider.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void updateViewData(MspFrame frame) {
        // Does nothing unless a frame with JSON data arrives; after the base class handles it, the
        // frame is kept in mFrame and only the "data" object is read.
        if(frame != null && frame.getJsonData() != null) {
            super.updateViewData(frame);
            mFrame = frame;
            JSONObject responseData = frame.getJsonData().optJSONObject("data");
            if (responseData == null) {
                return;
            }
            // The auto switch is written only when its key is present; without it the stored value
            // is kept.
            if (responseData.has("switch_auto")) {
                if (responseData.optBoolean("switch_auto")) {
                    SettingsPrefs.getInstance().setAutoSwitch(true);
                    SettingsPrefs.getInstance().setAutoSwitchEnabled(true);
                } else {
                    SettingsPrefs.getInstance().setAutoSwitch(false);
                    SettingsPrefs.getInstance().setAutoSwitchEnabled(false);
                }
            }

            // Unlike switch_auto, switch_jfb is always written: a missing key reads as false and
            // clears both stored values.
            if (responseData.optBoolean("switch_jfb")) {
                SettingsPrefs.getInstance().setJfbSwitch(true);
                SettingsPrefs.getInstance().setJfbSwitchEnabled(true);
            } else {
                SettingsPrefs.getInstance().setJfbSwitch(false);
                SettingsPrefs.getInstance().setJfbSwitchEnabled(false);
            }

            if (responseData.has("bic_result")) {
                JSONObject bicObject = responseData.optJSONObject("bic_result");
                JSONObject fingerPrintObject = bicObject.optJSONObject("fingerprint");
                JSONObject smartWatchObject = bicObject.optJSONObject("watch");
                JSONObject braceletObject = bicObject.optJSONObject("bracelet");
                // The fingerprint row is touched only when AuthManager reports support and the
                // server sends a visible entry with an "open" key; otherwise mIsDisplayFingerprint
                // and the row stay as they were.
                if (AuthManager.getInstance().isFingerprintSupported() && fingerPrintObject != null && fingerPrintObject.optBoolean("visibility") && fingerPrintObject.has("open")) {
                    boolean isDegrade = DeviceCapability.isFingerprintDegraded();
                    mIsDisplayFingerprint = !isDegrade;

                    if(mIsDisplayFingerprint) {
                        mFingerPrintPayLayout.setVisibility(View.VISIBLE);
                        // The server's switch state is stored only when the row is shown, so a
                        // degraded device keeps the previous mIsFpSwitchOpen.
                        mIsFpSwitchOpen = fingerPrintObject.optBoolean("open");
                        displayFingerprintState();
                        MspLogger.log(1, "MspSettingsMainFragment:updateViewData", "checkpoint8:new", "isFingerprintDegrade:" + isDegrade);
                    } else {
                        mFingerPrintPayLayout.setVisibility(View.GONE);
                        MspLogger.log(1, "MspSettingsMainFragment:updateViewData", "checkpoint8:old", "isFingerprintDegrade:" + isDegrade);
                    }
                }

                // A missing watch or bracelet entry leaves its earlier flag in place, and the
                // divider check below still uses it.
                if (smartWatchObject != null) {
                    mIsDisplayWatch = smartWatchObject.optBoolean("visibility");
                    if (mIsDisplayWatch) {
                        mSmartWatchLayout.setVisibility(View.VISIBLE);
                    } else {
                        mSmartWatchLayout.setVisibility(View.GONE);
                    }
                }

                if (braceletObject != null) {
                    mIsDisplayBracelet = braceletObject.optBoolean("visibility");
                    if (mIsDisplayBracelet) {
                        mBraceletLayout.setVisibility(View.VISIBLE);
                    } else {
                        mBraceletLayout.setVisibility(View.GONE);
                    }
                }


                if(mIsDisplayWatch || mIsDisplayBracelet) {
                    mWearableDivider.setVisibility(View.VISIBLE);
                } else {
                    mWearableDivider.setVisibility(View.GONE);
                }
            }

            //insurance
            if(responseData.has("asi") && BizSupport.supportsInsurance(mBizId)) {
                //baozhang
                if(responseData.optInt("asi") == 2) {
                    //open
                    mBaoXianText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay_baoxian_open, 0, 0, 0);
                    // The key "asi" with value 2 shows the open icon and text; any other value
                    // shows the closed ones. The whole line is hidden when the key is missing or
                    // the biz does not support insurance.
                    mBaoXianText.setText(R.string.braletro_baoxian_open_text);
                } else {
                    mBaoXianText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay_baoxian_close, 0, 0, 0);
                    mBaoXianText.setText(R.string.braletro_baoxian_close_text);
                }
                mBaoXianText.setVisibility(View.VISIBLE);
            } else {
                mBaoXianText.setVisibility(View.GONE);
            }

            if (responseData.has("switch_nopwd")) {
                responseData.optBoolean("switch_nopwd");
                // The server value is stored only while the local no-password switch is off; once
                // it is on, this path never turns it off.
                if (SettingsPrefs.getInstance().isNoPwdSwitchOn()) {
                    SettingsPrefs.getInstance();
                } else if (responseData.has("switch_nopwd")) {
                    boolean switchStatus = responseData.optBoolean("switch_nopwd");
                    SettingsPrefs.getInstance().setNoPwdSwitch(switchStatus);
                }
            }
        }
    }

    /**
     * Reads mIsFpSwitchOpen before any result arrives, so the branch follows the confirmed state,
     * not the box the user just toggled.
     */
    private void operationSwitch() {
        if (mIsFpSwitchOpen) {
            String message = getActivity().getString(R.string.braletro_fp_confirm_to_close_fingerprint);
            String confirm = getActivity().getString(R.string.braletro_close);
            String cancel = getActivity().getString(R.string.braletro_cancel);

            List<DialogButton> dialogButtons = new ArrayList<DialogButton>();
            // Cancelling redraws from mIsFpSwitchOpen, which puts the box back to checked.
            dialogButtons.add(new DialogButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    displayFingerprintState();
                }
            }));
            dialogButtons.add(new DialogButton(confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // mOnNextActionListener must also implement AuthListener, or this cast throws
                    // ClassCastException; the result comes back through mFingerprintCallback.
                    AuthManager.getInstance().closeFingerprint(getActivity(), mBizId, (AuthListener) mOnNextActionListener, mFingerprintCallback);
                }
            }));
            DialogHelper.showDialog(getActivity(), null, message, dialogButtons);
        } else {
            String fpUpdateUrl = AuthManager.getInstance().getForceUpdateUrl();
            boolean isSamsung = AuthManager.getInstance().isSamsung();
            // A forced-update URL takes the user to that page instead of opening fingerprint pay,
            // and the redraw puts the box back to unchecked because the state did not change.
            if(!TextUtils.isEmpty(fpUpdateUrl)) {
                FingerprintPage.getInstance().openUrl(getActivity(), fpUpdateUrl, true, isSamsung);
                displayFingerprintState();
            } else {
                AuthManager.getInstance().openFingerprint(getActivity(), mBizId, (AuthListener) mOnNextActionListener, mFingerprintCallback);
            }
        }
    }

    /**
     * Handles AuthManager's open and close results, which may arrive off the UI thread. Text that
     * does not parse is dropped and nothing changes.
     */
    public final FingerprintCallback mFingerprintCallback = new FingerprintCallback() {
        @Override
        public void onResult(String result) {
            JSONObject resultJson = null;
            try {
                resultJson = new JSONObject(result);
            } catch (Throwable t) {
            }

            if(resultJson != null) {
                String type = resultJson.getString("type");
                String success = resultJson.getString("result");
                // Only result "100" changes state: type "601" marks the switch open, type "605"
                // marks it closed, records a statistic and sends the close broadcast. Any other
                // parsed result changes nothing but the redraw below.
                if ("100".equals(success)) {
                    if("601".equals(type)) {
                        mIsFpSwitchOpen = true;
                        Stat.record("fpV1", "FpOpenV1EndS", StatUtils.getTraceParams());
                    } else if("605".equals(type)) {
                        mIsFpSwitchOpen = false;
                        Stat.record("fpV1", "FpCloseV1EndS", StatUtils.getTraceParams());

                        sendSmartPayCloseBroadcast();
                    }
                }

                // The redraw runs for every parsed result, so a failed attempt returns the box to
                // the last confirmed state.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        displayFingerprintState();
                    }
                });
            }
        }
    };

    private void processMainSettingEvent() {
        // 检测是否事件驱动
        if (BizSupport.isEventDriven(mBizId)) {
            BizConfig bizConfig = BizManager.getInstance().getBizConfig(mBizId);
            MspEvent event = new MspEvent(mBizId, 16, 2000, bizConfig.getUrl());
            event.eventType = 11;
            event.eventCode = 2001;
            EventBus.getInstance().post(event);
            if (mOnNextActionListener != null) {
                mOnNextActionListener.onChannelSettingsStarted();
            }
        } else {
            FlybirdActionType type = new FlybirdActionType();
            type.parseAction(new JSONObject("{\"action\":{\"name\":\"/forward/setting\"}}"));
            super.processEvent(type);
        }
    }

    @Override
    public boolean onBackPressed() {
        return onBack();
    }

    /**
     * Returns true only when the preferences ask for a return to the cashier, after sending the
     * "/cashier/view" action; callers treat true as handled and do not close the screen.
     */
    public boolean onBack() {
        boolean needInterrupt = false;
        if (SettingsPrefs.getInstance().shouldReturnToCashier()) {
            FlybirdActionType type = new FlybirdActionType();
            type.parseAction(new JSONObject("{\"action\":{\"name\":\"/cashier/view\"}}"));
            super.processEvent(type);
            needInterrupt = true;
        }

        return needInterrupt;
    }

    /**
     * Picks the fingerprint row layout in a fixed order: forced-update URL, then update URL with
     * the fallback URL, then the agreement hint when the switch is off, then the init error, then
     * the plain open row. Example: no forced URL, empty update and fallback URLs, switch open and
     * init error "x" gives the error layout.
     */
    private void displayFingerprintState() {
        String fpInitError = AuthManager.getInstance().getInitError();
        String fpForceUpdateUrl = AuthManager.getInstance().getForceUpdateUrl();
        String fpUpdateUrl = AuthManager.getInstance().getUpdateUrl();
        boolean isSamsung = AuthManager.getInstance().isSamsung();

        MspLogger.log(1, "MspSettingsMainFragment:displayFingerprintState", "fpInitError:" + fpInitError);
        MspLogger.log(1, "MspSettingsMainFragment:displayFingerprintState", "fpForceUpdateUrl:" + fpForceUpdateUrl);
        MspLogger.log(1, "MspSettingsMainFragment:displayFingerprintState", "fpUpdateUrl:" + fpUpdateUrl);
        MspLogger.log(1, "MspSettingsMainFragment:displayFingerprintState", "isSamsung:" + isSamsung);

        if(TextUtils.isEmpty(fpUpdateUrl)) {
            fpUpdateUrl = AuthManager.getInstance().getFallbackUpdateUrl();

            MspLogger.log(1, "MspSettingsMainFragment:displayFingerprintState", "2nd fpUpdateUrl:" + fpUpdateUrl);
        }

        // Nothing is drawn when the row is hidden, so the later checks and the user-status check
        // run only for a visible row.
        if(mIsDisplayFingerprint) {
            mFingerPrintPayLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(fpForceUpdateUrl)) {
                // With a forced update and the switch open, the update page opens right away as
                // well as being linked in the hint.
                if(mIsFpSwitchOpen) {
                    FingerprintPage.getInstance().openUrl(getActivity(), fpForceUpdateUrl, true, isSamsung);
                }
                displayFingerprintStateWithUpdate(mIsFpSwitchOpen, fpForceUpdateUrl, isSamsung, true);
            } else if(!TextUtils.isEmpty(fpUpdateUrl)) {
                displayFingerprintStateWithUpdate(mIsFpSwitchOpen, fpUpdateUrl, isSamsung, false);
            } else if(!mIsFpSwitchOpen) {
                displayFingerprintClose();
            } else if(!TextUtils.isEmpty(fpInitError)) {
                displayFingerprintStateWithError(mIsFpSwitchOpen, fpInitError);
            } else {
                displayFingerprintOpen();
            }

            // The user-status check runs whenever the switch is open with no init error and no
            // forced update, including when the update hint is shown.
            if(mIsFpSwitchOpen && TextUtils.isEmpty(fpInitError) && TextUtils.isEmpty(fpForceUpdateUrl)) {
                checkUserStatus();
            }
        }
    }

    /**
     * Each hint layout undoes what displayFingerprintOpen sets, the fixed height and the centred
     * title, so the two-line row fits; isSetup chooses the setup or update texts and is passed on
     * to openUrl.
     */
    private void displayFingerprintStateWithUpdate(boolean isOpen, final String url, final boolean isSamsung, final boolean isSetup) {
        ViewGroup.LayoutParams layoutParams = mFingerPrintPayLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFingerPrintPayLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mFingerprintTitle.getLayoutParams();
        titleLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        mFingerprintTitle.setLayoutParams(titleLayoutParams);
        mFingerprintHint.setVisibility(View.VISIBLE);

        String prefix = "";
        String suffix = "";

        if(!isSetup) {
            prefix = getActivity().getString(R.string.braletro_fingerprint_update_prefix) + " ";
            suffix = getActivity().getString(R.string.braletro_fingerprint_update_suffix);
        } else {
            prefix = getActivity().getString(R.string.braletro_fingerprint_setup_prefix) + " ";
            suffix = getActivity().getString(R.string.braletro_fingerprint_setup_suffix);
        }
        String fpHintString = prefix + suffix;
        SpannableString spannableString = new SpannableString(fpHintString);
        // The link covers only the suffix: it starts at prefix.length(), which counts the added
        // space. Example: prefix "A " and suffix "Go" make the span cover offsets 2 to 4.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(!isOperationTooFrequent()) {
                    FingerprintPage.getInstance().openUrl(getActivity(), url, isSetup, isSamsung);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff108ee9);
                ds.setUnderlineText(false);
            }
        }, prefix.length(), fpHintString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mFingerprintHint.setText(spannableString);
        mFingerprintHint.setTextColor(0xff888888);
        // A ClickableSpan gets no clicks unless the TextView uses LinkMovementMethod.
        mFingerprintHint.setMovementMethod(LinkMovementMethod.getInstance());
        mFpCheckBox.setChecked(isOpen);
        mFpCheckBox.setClickable(true);
    }

    /**
     * Shown when the switch is off and no update URL applies: the suffix links to the fingerprint
     * agreement and the box is unchecked.
     */
    private void displayFingerprintClose() {
        ViewGroup.LayoutParams layoutParams = mFingerPrintPayLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFingerPrintPayLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mFingerprintTitle.getLayoutParams();
        titleLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        mFingerprintTitle.setLayoutParams(titleLayoutParams);
        mFingerprintHint.setVisibility(View.VISIBLE);

        String prefix = getActivity().getString(R.string.braletro_fingerprint_agreement_prefix) + " ";
        String suffix = getActivity().getString(R.string.braletro_fingerprint_agreement_suffix);
        String fpHintString = prefix + suffix;
        final SpannableString spannableString = new SpannableString(fpHintString);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(!isOperationTooFrequent()) {
                    AppLauncher.getInstance().startFingerprintProtocol();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff108ee9);
                ds.setUnderlineText(false);
            }
        }, prefix.length(), fpHintString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mFingerprintHint.setText(spannableString);
        mFingerprintHint.setTextColor(0xff888888);
        mFingerprintHint.setMovementMethod(LinkMovementMethod.getInstance());
        mFpCheckBox.setChecked(false);
        mFpCheckBox.setClickable(true);
    }

    /**
     * Shows the message in red with no link and the box set to isOpen; it is used for the init
     * error and for a failed user-status check.
     */
    private void displayFingerprintStateWithError(boolean isOpen, String message) {
        ViewGroup.LayoutParams layoutParams = mFingerPrintPayLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFingerPrintPayLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mFingerprintTitle.getLayoutParams();
        titleLayoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
        mFingerprintTitle.setLayoutParams(titleLayoutParams);
        mFingerprintHint.setVisibility(View.VISIBLE);
        mFingerprintHint.setText(message);
        mFingerprintHint.setTextColor(0xffff0000);
        mFpCheckBox.setChecked(isOpen);
        mFpCheckBox.setClickable(true);
    }

    /**
     * The open layout is a fixed 46 dp single line with the title centred and the hint hidden.
     */
    private void displayFingerprintOpen() {
        ViewGroup.LayoutParams layoutParams = mFingerPrintPayLayout.getLayoutParams();
        layoutParams.height = toPixel(getActivity(), 46);
        mFingerPrintPayLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)mFingerprintTitle.getLayoutParams();
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mFingerprintTitle.setLayoutParams(titleLayoutParams);
        mFingerprintHint.setVisibility(View.GONE);
        mFpCheckBox.setChecked(true);
        mFpCheckBox.setClickable(true);
    }

    /**
     * Truncates toward zero. Example: 46 dp at density 2.0 gives 92 px, and at 2.625 gives 120.75,
     * stored as 120. A null context falls back to the system resources.
     */
    private int toPixel(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        float density = resources.getDisplayMetrics().density;
        return (int)(dp * density);
    }

    /**
     * Runs the user-status check on a new thread since it may block; results 0 and -1 give the
     * not-matched message, 1 gives the changed message, and any other value shows nothing.
     */
    private void checkUserStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = AuthManager.getInstance().verifyUserStatus(UserInfo.getUserId());
                MspLogger.log(1, "fingerprint", "checkUserStatus", "result:" + result);

                String message = null;
                // The page may have been left while the check ran; then nothing is shown.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                final String ok = activity.getString(R.string.braletro_sure);
                if(0 == result || -1 == result) {
                    message = activity.getString(R.string.braletro_fp_local_data_not_matched);
                } else if (1 == result) {
                    message = activity.getString(R.string.braletro_fp_local_data_changed);
                }

                // Rechecks the switch, which can close while the check runs, and then shows the
                // error layout and a one-button dialog on the UI thread; its only button closes
                // fingerprint pay the same way as the confirm in operationSwitch.
                if(mIsFpSwitchOpen && !TextUtils.isEmpty(message)) {
                    final String message2 = message;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            displayFingerprintStateWithError(mIsFpSwitchOpen, message2);
                            List<DialogButton> dialogButtons = new ArrayList<DialogButton>();
                            dialogButtons.add(new DialogButton(ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AuthManager.getInstance().closeFingerprint(getActivity(), mBizId, (AuthListener) mOnNextActionListener, mFingerprintCallback);
                                }
                            }));
                            DialogHelper.showDialog(getActivity(), null, message2, dialogButtons);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this process get it; the callback
     * calls it after a successful close.
     */
    public void sendSmartPayCloseBroadcast() {
        MspLogger.log(1, "MspSettingsMainFragment:sendSmartPayCloseBroadcast", "Fp close");

        Intent intent = new Intent();
        intent.setAction("com.alipay.android.phone.broadcast.SMARTPAY_CLOSED");
        intent.putExtra("biztype","fingerprint");
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).sendBroadcast(intent);
    }
}
