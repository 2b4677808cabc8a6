/*
 * Screen for setting a payment password. Once views are bound, afterViews reads the token and
 * mobile number from the launching Intent and takes the inner EditText from the input box. It then
 * registers that field and the confirm button with an EditTextHasNullChecker, which listens to the
 * field's text changes, and opens the input panel on the field. The view fields are filled by the
 * generated subclass before afterViews runs.
 */
package com.ali.user.mobile.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.register.RegisterConstants;
import com.ali.user.mobile.register.service.UserRegisterService;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * 设置支付密码
 */
@EActivity(resName="set_pay_password")
public class PayPasswordImplementActivity extends BaseActivity implements
		View.OnClickListener {

	@ViewById(resName="set_layout")
	public LinearLayout mSetPWView;

	@ViewById(resName="payPasswordInput")
	public AUInputBox mPaymentPasswordInputBox;
	
	@ViewById(resName="comfirmSetting")
	public Button mConfirmSettingBtn;

	/**
	 * The inner text field of mPaymentPasswordInputBox; it stays null until afterViews assigns it.
	 */
	public EditText mPaymentPasswordInput;

	public UserRegisterService mService;

	/**
	 * Filled from the launching Intent's extras; getStringExtra gives null if the sender did not
	 * put that key.
	 */
	public String mToken;

	public String mobileNo;

	@AfterViews
	public void afterViews() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

		mToken = getIntent().getStringExtra(RegisterConstants.REGISTER_TOKEN);
		mobileNo = getIntent().getStringExtra(
				RegisterConstants.REGISTER_MOBILENO);

		mPaymentPasswordInput = mPaymentPasswordInputBox.getEtContent();

		mConfirmSettingBtn.setOnClickListener(this);
		initViewChains();
		showInputMethodPannel(mPaymentPasswordInput);
	}

	private void initViewChains() {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);

		// The checker is referenced only through the field's text-change listener list, so it
		// lives as long as the field does.
		EditTextHasNullChecker mEditTextChecker = new EditTextHasNullChecker();
		mEditTextChecker.addNeedEnabledButton(mConfirmSettingBtn);
		// 子类中使用到的EditText全部使用增加到Checker中
		mEditTextChecker.addNeedCheckView(mPaymentPasswordInput);
		// 将Checker和EditText进行绑定
		mPaymentPasswordInput.addTextChangedListener(mEditTextChecker);
	}

	@Override
	public void onClick(View v) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
	}

}
