/*
 * Builds the privacy settings screen, which has links that open other pages or web addresses and
 * an SMS push switch shown only to logged-in users. onViewCreated gets the SmsSettingViewModel,
 * looks up the views, wires the click handlers and then calls initSmsSettingItem. onResume
 * re-subscribes to the view model's SMS push status and, when logged in, asks it to fetch the
 * current value. Moving the switch sends an update and shows a progress dialog. Each status the
 * view model emits dismisses that dialog and toggles the switch if it disagrees with the reported
 * value.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.settings.privacy.viewmodel.SmsSettingViewModel;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.taobao.movie.android.commonui.SwitchButton;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;

import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.UiUtils;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class PrivacySettingsFragment extends BaseFragment {

    // hotpatch hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set in onViewCreated. onResume uses it, which works because the fragment lifecycle runs
     * onViewCreated before onResume.
     */
    private SmsSettingViewModel mSmsSettingViewModel;
    /**
     * Set in onViewCreated together with the switch and description below. All three must be
     * assigned before initSmsSettingItem or the handlers use them.
     */
    private View mSmsSettingItem;
    private SwitchButton mSmsSettingSwitch;
    private TextView mSmsSettingDes;

    /**
     * 初始化短信推送配置
     */
    private void initSmsSettingItem() {
        // When the installed hook reports support for this method, the call and its arguments go
        // to the hook and the body below is skipped. Every method here that starts with this check
        // follows the same pattern.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Login state is checked only here, and this method is called only from onViewCreated. A
        // later login or logout does not change the item until the view is created again.
        if (LoginHelper.isLoggedIn()) {
            mSmsSettingItem.setVisibility(View.VISIBLE);
            mSmsSettingDes.setVisibility(View.VISIBLE);
            String smsSettingDes = getResources().getString(R.string.privacy_sms_push_enable_des);
            // Falls back to "*" when there is no profile, so the description still formats.
            String phone = UserProfileManager.getInstance().getUserProfile() != null ? UserProfileManager.getInstance().getUserProfile().taobaoUserPhone : "*";
            // The resource string gets three arguments: an opening bold tag, the phone and a
            // closing tag. Where they land is decided by the resource's format specifiers.
            String smsSettingDesPlaintext= String.format(smsSettingDes, "<b>", phone, "</b>");
            int padding =  DensityUtil4.dp2px(12.0F);
            int highlightColor =  ResourceUtils.getColor(R.color.tpp_primary_red);

            // The tagged text, the pixel padding and the red color are passed to
            // UiUtils.buildHighlightText, and the spannable it returns becomes the description.
            SpannableStringBuilder htmlSpannable = UiUtils.buildHighlightText(smsSettingDesPlaintext, padding, highlightColor);
            mSmsSettingDes.setText(htmlSpannable);
            mSmsSettingSwitch.setEnabled(true);
            // The listener is attached only in the logged-in branch, so for logged-out users the
            // switch never sends updates.
            mSmsSettingSwitch.setOnCheckedChangeListener(this::handleSmsSwitch);
        } else {
            mSmsSettingItem.setVisibility(View.GONE);
            mSmsSettingDes.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the new checked state to the view model and shows the progress dialog. The dialog is
     * dismissed in handleSmsPushStatus when the status is emitted.
     */
    private void handleSmsSwitch(SwitchButton switchButton, boolean isChecked) {
        mSmsSettingSwitch.setEnabled(true);
        mSmsSettingViewModel.updateSmsPush(isChecked);
        showProgressLoading();
    }

    /**
     * Matches the switch to the reported status. For example, if true is reported while the switch
     * is unchecked, the switch is toggled once. If the two already agree, nothing changes.
     */
    private void handleSmsPushStatus(Boolean aBoolean) {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissProgressDialog();
        }
        if (aBoolean != mSmsSettingSwitch.isChecked()) {
            mSmsSettingSwitch.toggle(false, false);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, inflater, container, savedInstanceState});
        }
        // Inflates without attaching (false), because the fragment framework adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.fragment_privacy_settings, container, false);
    }

    /**
     * These two handlers pass route names rather than web addresses to gotoActionAuto.
     */
    private void handleUserPrivacyClick(View view) {
        String url = "settings.userPrivacy";
        MovieNavigator.gotoActionAuto(getActivity(), url, null);
    }

    private void handleUserPermissionClick(View view) {
        String url = "settings.permission";
        MovieNavigator.gotoActionAuto(getActivity(), url, null);
    }

    /**
     * This handler and the next one pass full web addresses to canOpenUrl instead of route names.
     */
    private void handlePrivacyPolicyClick(View view) {
        String url = "https://privacy.portal.example/app/msd/m-privacy-center/index.html#/policy/222";
        MovieNavigator.canOpenUrl(getActivity(), url);
    }

    private void handleCommonProblemClick(View view) {
        String privacyUrl = "https://help.tickets.example/yep/page/m/cjwt";
        MovieNavigator.canOpenUrl(getActivity(), privacyUrl);
    }

    private void handleCopyUserInfoClick(View view){
        PageRouter.openDownloadAccountInfoPage(getActivity());
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onResume();
        // Removing first keeps exactly one observer across repeated resumes. Each method reference
        // is a new observer instance, so without this every resume would add another callback and
        // handleSmsPushStatus would run several times per emission.
        mSmsSettingViewModel.getSmsPushStatus().removeObservers(PrivacySettingsFragment.this);
        mSmsSettingViewModel.getSmsPushStatus().observe(PrivacySettingsFragment.this, this::handleSmsPushStatus);

        // The fetch result is delivered through the observer registered just above.
        if (LoginHelper.isLoggedIn()) {
            mSmsSettingViewModel.fetchSmsPush();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Obtained before any other setup because initSmsSettingItem and the switch handler depend
        // on it.
        mSmsSettingViewModel = ViewModelExt.obtainViewModel(this, SmsSettingViewModel.class);
        View userPrivacyText = view.findViewById(R.id.layout_user_privacy);
        View privacyPolicyText = view.findViewById(R.id.layout_privacy_policy);
        View commonProblemText = view.findViewById(R.id.layout_common_problem);
        View downloadUserInfoView = view.findViewById(R.id.layout_copy_userinfo);
        // These three lookups use the fragment's own findViewById, while the lookups above search
        // the passed view.
        mSmsSettingItem = findViewById(R.id.privacy_setting_sms_item);
        mSmsSettingSwitch = findViewById(R.id.privacy_setting_sms_switch);
        mSmsSettingDes = findViewById(R.id.privacy_setting_sms_des);


        userPrivacyText.setVisibility(View.VISIBLE);
        // 个人隐私设置内部项打开页面
        userPrivacyText.setOnClickListener(this::handleUserPrivacyClick);
        view.findViewById(R.id.layout_user_permission).setOnClickListener(this::handleUserPermissionClick);
        privacyPolicyText.setOnClickListener(this::handlePrivacyPolicyClick);
        commonProblemText.setOnClickListener(this::handleCommonProblemClick);
        downloadUserInfoView.setOnClickListener(this::handleCopyUserInfoClick);
        // Must run after the three SMS views above are assigned, since it dereferences all of
        // them.
        initSmsSettingItem();
    }

    private void showProgressLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // No dialog is shown if the fragment has no base activity. handleSmsPushStatus makes the
        // same check before dismissing.
        if (getBaseActivity() != null) {
            getBaseActivity().showProgressDialog("", true, true);
        }
    }
}
