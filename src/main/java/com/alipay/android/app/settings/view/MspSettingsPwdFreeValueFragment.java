/*
 * Lets the user choose a password-free amount limit from the values in the frame's "nopwd_limit".
 * onCreateView inflates once, calls initView to create the adapter and then updateViewData with
 * the activity's frame, which fills the adapter and marks the selected value. A tap stores the
 * chosen amount in SettingsPrefs and calls saveChangeData with {3}. onSaveChangeDataBack then
 * either re-reads the selection from SettingsPrefs or resets the stored value to -1.
 */
package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.json.JSONArray;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;

import unnamed.FragmentNavigator;
import unnamed.MspFrame;
import unnamed.PwdFreeValueAdapter;
import unnamed.SettingsActivityCallback;
import unnamed.SettingsPrefs;

/**
 * description： 无密额度设置
 */
public class MspSettingsPwdFreeValueFragment extends MspBaseFragment {

    private View mRootView;
    private ImageView mTitleReturn;
    private TextView mTitleText;
    private ListView mListView;

    private PwdFreeValueAdapter mAdapter = null;
    /**
     * Parallel to the adapter's strings: the list position of a row is its index here.
     */
    private int[] mValues;

    public static MspSettingsPwdFreeValueFragment newInstance(int bizId,
            MspSettingsActivity.NextActionListener next) {
        MspSettingsPwdFreeValueFragment f = new MspSettingsPwdFreeValueFragment();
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
            mRootView = inflater.inflate(R.layout.fragment_msp_settings_no_pwd_value, container,
                    false);

            mTitleReturn = mRootView.findViewById(R.id.iv_settings_back);
            mTitleText = mRootView.findViewById(R.id.tv_settings_title);
            mListView = mRootView.findViewById(R.id.list_no_pwd);

            // 获取bizId
            Bundle args = getArguments();
            mBizId = args.getInt("bizId");

            // Must run before updateViewData, which uses mAdapter.
            initView();

            if (mOnNextActionListener instanceof SettingsActivityCallback) {
                MspFrame mspFrame = ((SettingsActivityCallback) mOnNextActionListener).settingsActivity.mFrame;
                updateViewData(mspFrame);
            }
        }

        return mRootView;
    }

    private void initView() {
        mTitleText.setText(R.string.braletro_nopwd_value_label);

        mTitleReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        mAdapter = new PwdFreeValueAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The value is stored before the save request, so onSaveChangeDataBack can keep it
                // or reset it.
                SettingsPrefs.getInstance().setPwdFreeValue(mValues[position]);
                saveChangeData(new int[]{3});
            }
        });
    }

    @Override
    public void onSaveChangeDataBack(String map) {
        super.onSaveChangeDataBack(map);

        // Only a response containing "status=0101" keeps the chosen value; the selection update is
        // posted to the UI thread and is skipped if the fragment has no activity.
        if (map != null && map.contains("status=0101")) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.setSelectedValue(SettingsPrefs.getInstance().getPwdFreeDefault());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            // A null map or any other status clears the stored value to -1.
            SettingsPrefs.getInstance().setPwdFreeValue(-1);
        }
    }

    @Override
    public void updateViewData(MspFrame mspFrame) {
        if (mspFrame == null || mspFrame.getJson() == null) {
            return;
        }

        JSONObject data = mspFrame.getJson().optJSONObject("data");
        // Each entry is parsed with Integer.parseInt. Example: ["200","500"] gives mValues {200,
        // 500} and labels "200" and "500"; a non-numeric entry throws NumberFormatException.
        if (data != null && data.has("nopwd_limit")) {
            JSONArray ar = data.optJSONArray("nopwd_limit");
            int length = ar.length();
            String[] values = new String[length];
            mValues = new int[length];

            String v;
            for (int i = 0; i < length; i++) {
                v = ar.getString(i);
                mValues[i] = Integer.parseInt(v);
                values[i] = "" + mValues[i];
            }

            mAdapter.setValues(values);
            mListView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }

        // A value already stored in SettingsPrefs wins over the server's "nopwd_limit_default".
        if (SettingsPrefs.getInstance().hasPwdFreeValue()) {
            mAdapter.setSelectedValue(SettingsPrefs.getInstance().getPwdFreeDefault());
        } else if (data != null && data.has("nopwd_limit_default")) {
            mAdapter.setSelectedValue(data.optString("nopwd_limit_default"));
        }
    }

    public boolean onBack() {
        return FragmentNavigator.popBackStack(getFragmentManager());
    }

    /**
     * 返回键处理，弹出当前fragment
     */
    @Override
    public boolean onBackPressed() {
        return onBack();
    }
}
