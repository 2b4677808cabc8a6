/*
 * Shows the password-free and auto-deduct settings list: an optional payment-code entry, an
 * optional password-free entry and the server's deduct groups. onCreateView inflates the view
 * once, applies the activity's current frame through updateViewData and then sends a
 * "/setting/deduct" request in the background. updateViewData stores the frame's qrcode URL,
 * password-free flag and deduct groups, then calls refreshUI. refreshUI starts a new pending list
 * each time; updateDeductList fills it off the UI thread and shows it only if it is still the
 * newest pending list. Taps on rows go through processDeductItemClick, which accepts at most one
 * tap per second.
 */
package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import unnamed.AsyncExecutor;
import unnamed.AuthCapability;
import unnamed.AuthManager;
import unnamed.DeductGroupHeaderItem;
import unnamed.DeductLinkItem;
import unnamed.DeductMainListAdapter;
import unnamed.FragmentNavigator;
import unnamed.MspFrame;
import unnamed.MspLogger;
import unnamed.SettingsActivityCallback;
import unnamed.SettingsItem;
import unnamed.SettingsPrefs;

/**
 * description： 无密代扣设置
 */
public class MspSettingsDeductFragment extends MspBaseFragment {

    /**
     * Marker URLs stored in the local DeductLinkItems; processDeductItemClick matches them and
     * opens the local page or the frame's qrcode URL instead of loading them as links.
     */
    private static final String URL_NO_PWD_PAGE = "LOCAL_NO_PWD_PAGE";
    private static final String URL_QRCODE_APP = "LOCAL_QRCODE_APP";

    private ListView mDeductListView;
    private DeductMainListAdapter mDeductMainListAdapter;
    /**
     * The list the adapter currently shows; processDeductItemClick looks up the tapped row by
     * position here.
     */
    private List<SettingsItem> mDeductItemList;
    // 最近一次refreshUI新建的列表；该字段仅在UI线程读写
    private List<SettingsItem> mPendingItemList;

    /**
     * These three values persist across frames: updateViewData only overwrites the first two when
     * the frame carries their keys, while mDeductGroups is replaced on every frame with data.
     */
    private String mQrcodeUrl;
    private JSONArray mDeductGroups;
    private boolean mIsNoPwdShow;
    /**
     * True after tapping a link whose URL contains "getUsageAgreementList.htm"; doRefreshPage then
     * skips the re-request.
     */
    private boolean mIsDeductListDegrade;

    // 保存最近的ui操作时间，防止多次触发
    private long lastUIOperationTime = 0;

    private View mRootView;
    private ImageView mTitleReturn;
    private TextView mTitleText;

    /**
     * The bizId travels in the arguments Bundle and is read back in onCreateView.
     */
    public static MspSettingsDeductFragment newInstance(int bizId,
            MspSettingsActivity.NextActionListener next) {
        MspSettingsDeductFragment f = new MspSettingsDeductFragment();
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

        // The inflated view is cached, so a later onCreateView returns it without re-running setup
        // or re-requesting the list.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_msp_settings_deduct, container, false);

            mTitleReturn = mRootView.findViewById(R.id.iv_settings_back);
            mTitleText = mRootView.findViewById(R.id.tv_settings_title);

            mDeductListView = mRootView.findViewById(R.id.lv_deduct_main);

            // 获取bizId
            Bundle args = getArguments();
            mBizId = args.getInt("bizId");

            initView();

            // Shows what the activity's frame already holds before the network request below runs.
            if (mOnNextActionListener instanceof SettingsActivityCallback) {
                MspFrame mspFrame = ((SettingsActivityCallback)mOnNextActionListener).settingsActivity.mFrame;
                updateViewData(mspFrame);
            }

            requestDeductList();
        }

        return mRootView;
    }

    private void initView() {
        mTitleText.setText(R.string.braletro_nopwd_and_deduct);

        mTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onBack pops this fragment when the back stack has an entry; when nothing could
                // be popped the listener is told the settings flow is finished.
                if(!onBack()) {
                    if (mOnNextActionListener != null) {
                        mOnNextActionListener.onSettingsFinished();
                    }
                }
            }
        });

        mDeductMainListAdapter = new DeductMainListAdapter(getActivity());
        mDeductListView.setAdapter(mDeductMainListAdapter);

        mDeductListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A failure while handling a tap is logged and swallowed, so it cannot escape the
                // list's click callback.
                try {
                    processDeductItemClick(position);
                }catch (Throwable t) {
                    MspLogger.logError(t);
                }
            }
        });
    }

    private void requestDeductList() {
        MspLogger.log(15, "settings:deduct", "request deduct list");
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Builds the "/setting/deduct" action as JSON and hands it to processEvent on a
                // background thread.
                JSONObject json = new JSONObject("{\"action\":{\"name\":\"/setting/deduct\"}}");
                FlybirdActionType actionType = new FlybirdActionType ();
                actionType.a(json);
                processEvent(actionType);
            }
        });
    }

    private void processDeductItemClick(int position) {
        // Without a listener, or within one second of the last accepted tap, the tap is dropped.
        if (mOnNextActionListener == null ||
                isOperationTooFrequent()) {
            // 点击事件触发太频繁，直接忽略
            return;
        }

        SettingsItem listItem = mDeductItemList.get(position);

        if(listItem instanceof DeductLinkItem) {
            String url = ((DeductLinkItem) listItem).getUrl();
            // Recomputed on every link tap, so tapping any other link sets the flag back to false.
            mIsDeductListDegrade = !TextUtils.isEmpty(url) && url.contains("getUsageAgreementList.htm");
            if (TextUtils.equals(url, URL_NO_PWD_PAGE)) {
                openNoPwdPage();
            } else if (TextUtils.equals(url, URL_QRCODE_APP)) {
                    // The payment-code row only carries the marker; the real target is the
                    // qrcode_url taken from the frame.
                    openDeductUrl(mQrcodeUrl, "0");
            } else {
                openDeductUrl(url, "0");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the rows so the password-free status text, read from SettingsPrefs, reflects
        // changes made on other pages.
        refreshUI();
    }

    public boolean onBack() {
        return FragmentNavigator.popBackStack(getFragmentManager());
    }

    // 校验ui操作过于频繁
    private boolean isOperationTooFrequent() {
        boolean tooFrequent = false;

        // 判断操作时间间隔
        if ((System.currentTimeMillis() - lastUIOperationTime) < (1000)) {
            tooFrequent = true;
        } else {
            lastUIOperationTime = System.currentTimeMillis();
        }

        return tooFrequent;
    }

    @SuppressWarnings("unchecked")
	@Override
    public void updateViewData(MspFrame mspFrame) {
        // Frames without JSON are ignored entirely, including the base-class update.
        if (mspFrame == null || mspFrame.getJson() == null) {
            return;
        }
        super.updateViewData(mspFrame);

        // The previous frame is kept so a "setting-detail" frame can be merged with its data
        // below.
        MspFrame last = this.mFrame;
        this.mFrame = mspFrame;

        JSONObject data = mspFrame.getJson().optJSONObject("data");
        if (data == null) {
            return;
        }
        if (data.has("qrcode_url")) {
            mQrcodeUrl = data.optString("qrcode_url");
        }
        if (data.has("nopwd_show")) {
            mIsNoPwdShow = data.optBoolean("nopwd_show");
        }

        // Only frames with a "name" field cache password-free icons and can be treated as the
        // "setting-detail" response.
        if (mspFrame.getJson().has("name")) {
            if (data.has("nopwd_icons_url")) {
                SettingsPrefs.getInstance()
                             .saveNoPwdIcons(data.optJSONArray("nopwd_icons_url"));
            }

            final String operationtype = mspFrame.getJson().optString("name");
            if (mOnNextActionListener != null && "setting-detail".equals(operationtype)) {
                SettingsPrefs.getInstance().setDetailFlag(true);
                JSONObject dataMap = last.getJson().optJSONObject("data");

                JSONObject json = new JSONObject();
                Set<String> set = data.getJSONObject().keySet();
                // The new frame's keys are copied first and the previous frame's keys second, so
                // for a key present in both the previous frame's value is kept.
                for (String key:set) {
                    json.put(key, data.get(key));
                }

                if (dataMap != null) {
                    Set<String> keys = dataMap.getJSONObject().keySet();
                    for (String key: keys) {
                        json.put(key, dataMap.get(key));
                    }
                }

                JSONObject object = new JSONObject();
                object.put("data", json);

                // The current frame's JSON becomes {"data": merged}; result code 2 is then
                // reported and the list is not refreshed.
                this.mFrame.replaceJson(object);
                mOnNextActionListener.onResultCode(2);
                return;
            }
        }

        if (data.has("switch_nopwd")) {
            boolean switchNoPwd = data.optBoolean("switch_nopwd");
            // The server's switch value is applied only while no local switch choice has been
            // recorded.
            if (!SettingsPrefs.getInstance().isSwitchNoPwdSet()) {
                SettingsPrefs.getInstance().setNoPwdSwitch(switchNoPwd);
            }
        }

        // Reset to null when the frame has no "deduct_groups", so refreshUI then shows only the
        // local entries.
        mDeductGroups = data.optJSONArray("deduct_groups");

        refreshUI();
    }

    private void refreshUI() {
        // A new list object every time; updateDeductList compares against it to detect that a
        // later refresh has replaced it.
        mPendingItemList = new LinkedList<>();

        // Row order is payment code, then password-free, then the deduct groups.
        if (!TextUtils.isEmpty(mQrcodeUrl)) {
            DeductLinkItem item = new DeductLinkItem("icon_paycode",
                    getString(R.string.braletro_setting_paycode_label),
                    getString(R.string.braletro_paycode_hint),
                    "", URL_QRCODE_APP);
            mPendingItemList.add(item);
        }

        if (mIsNoPwdShow) {
            DeductLinkItem item = new DeductLinkItem("icon_no_pwd",
                    getString(R.string.braletro_nopwd_check_label),
                    getString(R.string.braletro_nopwd_hint),
                    SettingsPrefs.getInstance().isNoPwdOpen() ?
                            getString(R.string.braletro_status_open) :
                            getString(R.string.braletro_status_close),
                    URL_NO_PWD_PAGE);
            mPendingItemList.add(item);
        }

        // With groups the adapter is updated later from updateDeductList; without them the local
        // rows are shown at once.
        if (mDeductGroups != null) {
            updateDeductList(mDeductGroups);
        } else {
            mDeductItemList = mPendingItemList;
            mDeductMainListAdapter.setItems(mDeductItemList);
            mDeductMainListAdapter.notifyDataSetChanged();
        }
    }

    private void openDeductUrl(String url, String type) {
        // OpenUrl takes a two-element parameter array of URL and type; every caller in this class
        // passes type "0".
        String[] params = new String[2];
        params[0] = url;
        params[1] = type;
        FlybirdActionType.Type openUrl = FlybirdActionType.Type.OpenUrl;
        MspLogger.log(1, "openDeductUrl", "URL:" + params[0] + " Type:" + params[1]);
        openUrl.setParams(params);
        FlybirdActionType action = new FlybirdActionType(openUrl);
        processEvent(action);
    }

    private void openNoPwdPage() {
        // Password-free already active gives result code 2; a usable fingerprint or wearable auth
        // dispatches mAuthAction; otherwise result code 3 is reported.
        if (SettingsPrefs.getInstance().isPwdFreeActive()) {
            mOnNextActionListener.onResultCode(2);
        } else if (isFpEnable() || isWearEnable()) {
            JSONObject param = new JSONObject();
            param.put("nativeValidate", true);
            // The param is written into mAuthAction itself, so the stored action keeps
            // nativeValidate for later use.
            mAuthAction.put("param", param);
            FlybirdActionType action = new FlybirdActionType();
            action.a(mAuthAction);
            processEvent(action);
        } else {
            mOnNextActionListener.onResultCode(3);
        }
    }

    private void updateDeductList(final JSONArray deductGroups) {
        // The pending list and the activity are captured on the UI thread before the background
        // work starts.
        final List<SettingsItem> itemList = mPendingItemList;
        final Activity activity = getActivity();
        AsyncExecutor.execute(new Runnable() {
            public void run() {
                // Each group adds one header with its "desc", followed by one link row per entry
                // in its "list". Example: two groups with 3 and 1 entries append 6 rows after the
                // local entries.
                for (int i = 0; i < deductGroups.length(); i++) {
                    JSONObject deudctGroup = deductGroups.optJSONObject(i);
                    String desc = deudctGroup.optString("desc");
                    itemList.add(new DeductGroupHeaderItem(desc));

                    JSONArray items = deudctGroup.optJSONArray("list");
                    for (int ii = 0; ii < items.length(); ii++) {
                        JSONObject item = items.optJSONObject(ii);
                        String icon = item.optString("icon");
                        String title = item.optString("title");
                        String subTitle = item.optString("subtitle");
                        String status = item.optString("status");
                        String url = item.optString("url");
                        itemList.add(new DeductLinkItem(icon, title, subTitle, status, url));
                    }
                }
                // Without an activity the built rows are never shown.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If refreshUI ran again while the groups were being parsed,
                        // mPendingItemList now points to a newer list and this result is dropped.
                        if (itemList != mPendingItemList) {
                            return;
                        }
                        mDeductItemList = itemList;
                        mDeductMainListAdapter.setItems(mDeductItemList);
                        mDeductMainListAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * True only when the callback supplies an auth capability, mAuthAction exists, the device
     * reports fingerprint available, the capability supports fingerprint and the lowercased action
     * text contains "loc:auth('fp'".
     */
    private boolean isFpEnable() {
        if (mOnNextActionListener instanceof SettingsActivityCallback) {
            AuthCapability authCapability =
            ((SettingsActivityCallback)mOnNextActionListener).getAuthCapability();

            if (authCapability == null ||
                mAuthAction == null ||
                !AuthManager.getInstance().isFingerprintAvailable()) {
                return false;
            }

            return authCapability.isFpSupported() &&
                   mAuthAction.toString().toLowerCase().contains("loc:auth('fp'");
        }

        return false;
    }

    /**
     * Same checks as isFpEnable for the wearable, except there is no device availability check.
     */
    private boolean isWearEnable() {
        if (mOnNextActionListener instanceof SettingsActivityCallback) {
            AuthCapability authCapability =
            ((SettingsActivityCallback)mOnNextActionListener).getAuthCapability();

            if (authCapability == null ||
                mAuthAction == null) {
                return false;
            }

            return authCapability.isWearSupported() &&
            mAuthAction.toString().toLowerCase().contains("loc:auth('wear'");
        }

        return false;
    }

    public void doRefreshPage() {
        if (!mIsDeductListDegrade) {
            requestDeductList();
        }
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
        super.onHiddenChanged(hidden);
        // Rebuilds the rows each time the fragment becomes visible again.
        if (!hidden) {
            refreshUI();
        }
    }
}
