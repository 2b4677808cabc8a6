/*
 * Drives the phone-number step of registration: the user picks a region, types a number and, when
 * asked, a captcha, and then moves on to the SMS screen. Network calls run on BackgroundExecutor
 * and hand their results to main-thread after* methods through MainThreadExecutor. The Next button
 * takes one of two paths. Normally it runs a pre-verify in checkCaptcha, which may open a web page
 * whose result comes back through onActivityResult. When the data provider reports the machine
 * check as degraded, a captcha URL is fetched as the user types, and Next goes through doPreSms
 * and checkMobile. mToken, mCheckCodeUrl and getCheckcodeStauts are shared by all these steps and
 * by both threads.
 */
package com.ali.user.mobile.register.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.app.login.dataprovider.TaobaoAppProvider;
import com.ali.user.mobile.base.BaseActivity;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.register.RegisterUtil;
import com.ali.user.mobile.register.TaoUrlSpan;
import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.register.param.RegistParam;
import com.ali.user.mobile.register.service.impl.UserRegisterServiceImpl;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAbsTableView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.ali.user.mobile.utils.DrawableUtil;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.ali.user.mobile.utils.SDKExceptionHelper;
import com.ali.user.mobile.utils.StringUtil;
import com.ali.user.mobile.webview.AliUserRegisterWebview;
import com.ali.user.mobile.webview.WebViewActivity;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.taobao.statistic.TBS;
import com.ut.mini.UTAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 注册输入手机号
 * 
 */
public class AliUserRegisterActivity extends BaseActivity implements TextWatcher {

	/**
	 * Page name under which initRDS registers every monitored control.
	 */
	public static final String PAGE_NAME = "P_reg_reg";
	private static final String TAG = "login.AliUserRegisterActivity";
	/**
	 * Filled in place by RegisterUtil.fillData in afterCountryCode and passed to the region
	 * picker. canStartRegionChoiceActivity treats an empty mLetterList as not yet loaded.
	 */
	private HashMap<String, Integer> mLetterMap = new HashMap<String, Integer>();
	private ArrayList<String> mLetterList = new ArrayList<String>();
	protected TextView mTaobaoProtocol;
	protected TextView mAlipayProtocol;
	protected EditText mPhoneInput;
	protected EditText mCheckCodeInput;
	protected EditTextHasNullChecker mHasNullChecker;
	protected AUCheckCodeGetter mCheckCode;
	protected Button mBindConfirm;
	protected AUCheckboxWithLinkText mCheckBox;
	protected AUInputBox mInputBox;
	protected TextView mTaobaoProtocolTip;
	/**
	 * Region list returned by fillData. It stays null until the first country-code response that
	 * carries a list.
	 */
	private ArrayList<RegionInfo> mList;
	public static String mPattern = "^(86){0,1}1\\d{10}$";
	protected AUAbsTableView mChoiceRegion;
	protected View mRegisterView;
	protected AUTitleBar mRegisterTitle;
	/**
	 * Set by getCheckCodeUrl or by a successful pre-verify, and sent with each verify call and to
	 * the SMS screen. It is reset to null in onResume when the machine check is degraded, and it
	 * is kept across state restore.
	 */
	String mToken;
	/**
	 * Captcha image address from getCheckCodeUrl. Null or empty means no captcha is shown and
	 * getCheckCodeImage does nothing.
	 */
	String mCheckCodeUrl;
	private RegistParam mRegistParam;
	/**
	 * Region chosen in the picker. While it is null, every request and the SMS screen fall back to
	 * domain CN and +86.
	 */
	RegionInfo mRegionInfo;
	private AUCheckCodeGetter.CheckCodeGetCallback mCheckCodeGetCallback;
	/**
	 * Starts at FAILURE so the first qualifying keystroke can fetch a captcha URL. It is written
	 * from background threads in getCheckCodeUrl and read on the main thread in afterTextChanged.
	 */
	private GetCheckcodeStatus getCheckcodeStauts = GetCheckcodeStatus.FAILURE;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the base class already sees the flag while its own
		// onCreate runs.
		isLoginObserver = true;
		super.onCreate(savedInstanceState);
		try {
			TBS.Ext.commitEvent("Page_Reg", 2001, "");
		} catch (Exception e) {
			
		}
		AppMonitor.Alarm.a("Page_EmailReg", "EnterEmailReg");
		// initData must come first because it creates mHasNullChecker and reads registParam, and
		// init uses both later. getCountryCode then starts the region fetch in the background
		// while the layout is inflated. Its result reaches afterCountryCode only through
		// MainThreadExecutor.
		initData();
		getCountryCode();
		setContentView(R.layout.ali_user_register);
		// Views can be looked up only after setContentView. afterSetContentView binds them all and
		// then calls init, which wires listeners onto those fields.
		afterSetContentView();
	}

	private void afterSetContentView() {
		mChoiceRegion = findViewById(R.id.choiceRegionTableView);
		mCheckCode = findViewById(R.id.registerCheckCodeGetter);
		mRegisterView = findViewById(R.id.aliuser_register);
		mBindConfirm = findViewById(R.id.bindConfirm);
		mCheckBox = findViewById(R.id.register_CheckboxWithLinkText);
		mRegisterTitle = findViewById(R.id.register_title);
		mInputBox = findViewById(R.id.phoneInputBox);
		mTaobaoProtocolTip = findViewById(R.id.taobao_protocol_tip);
		mTaobaoProtocol = findViewById(R.id.taobao_protocol);
		mAlipayProtocol = findViewById(R.id.alipay_protocol);

		init();
	}

	@Override
	protected void onResume() {
		UTAnalytics.getInstance().getDefaultTracker().pageAppear(this, "Page_Reg");
		super.onResume();
		//机器检查降级需要重置
		if(DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider){
			if(((TaobaoAppProvider)DataProviderFactory.getDataProvider()).isRegisterMachineCheckDegrade()){
				mToken = null;
				getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
			}
		}
	}

	@Override
	protected void onPause() {
		UTAnalytics.getInstance().getDefaultTracker().pageDisAppear(this);
		super.onPause();
	}

	void init() {
		mRegisterTitle.setBackButtonListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before closing. A failure there is only printed, so
				// finish still runs.
				if (mInputBox != null) {
					try {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(mInputBox.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
				finish();
			}
		});
		initRegisterTips();
		// The inner EditTexts must be taken from the composite widgets before initViewListeners
		// and initViewChain, which register them.
		mPhoneInput = mInputBox.getEtContent();
		mCheckCodeInput = mCheckCode.getCheckCodeInput().getEtContent();
		initViewListeners();
		initViewChain();
		// Prefills the phone field from the registParam extra read in initData, when one was
		// passed.
		if (mRegistParam != null) {
			mInputBox.setText(mRegistParam.registAccount);
		}
		// A refresh reloads the image when a URL is known. Otherwise it asks the server for a new
		// URL and token, and on success that step loads the image as well.
		mCheckCodeGetCallback = new AUCheckCodeGetter.CheckCodeGetCallback() {

			@Override
			public void onRefresh() {
				 if (canShowCheckCode()) {
                     getCheckCodeImage(mCheckCodeUrl);
                 } else {
                     getCheckCodeUrl();
                 }
			}};
			mCheckCode.setCheckCallback(mCheckCodeGetCallback);
		initRDS();
		// At first creation mCheckCodeUrl is still null, so this background task returns without
		// loading anything.
		getCheckCodeImage(mCheckCodeUrl);
		showInputMethodPannel(mPhoneInput);
		// The captcha widget starts hidden. changeButtonStatus shows it once getCheckCodeUrl
		// returns a non-empty URL.
		mCheckCode.setVisibility(View.GONE);
	}

	/**
	 * True only for a non-null, non-empty URL. For example, null or "" gives false, and onRefresh
	 * then fetches a new URL.
	 */
	final boolean canShowCheckCode() {
		return mCheckCodeUrl != null && mCheckCodeUrl.length() > 0;
	}

	private void initRegisterTips() {
		// The tip text is parsed as HTML from the string resource.
		mTaobaoProtocolTip.setText(Html.fromHtml(getString(R.string.aliuser_taobao_pro)));
		String tbProtocolString = getResources().getString(R.string.aliuser_taobao_protocol);

		// Each protocol text gets two spans over its full length. TaoUrlSpan carries the link
		// target, and the extra ClickableSpan only changes drawing to the theme color without an
		// underline. LinkMovementMethod is needed for the spans to receive taps.
		SpannableString tbSpannableString = new SpannableString(tbProtocolString);
		TaoUrlSpan urlSpan = new TaoUrlSpan("http://www.market.example/go/chn/member/agreement.php");
		tbSpannableString.setSpan(urlSpan, 0, tbProtocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tbSpannableString.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				try {
					ds.setColor(getResources().getColor(R.color.colorTaobao));
				} catch (Exception e) {
					e.printStackTrace();
				}
				ds.setUnderlineText(false);
			}

		}, 0, tbProtocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTaobaoProtocol.setText(tbSpannableString);
		mTaobaoProtocol.setMovementMethod(LinkMovementMethod.getInstance());

		String apProtocolString = getResources().getString(R.string.aliuser_alipay_protocol);

		SpannableString apSpannableString = new SpannableString(apProtocolString);
		TaoUrlSpan apUrlSpan = new TaoUrlSpan("http://ab.payment.example/agreement/contract.htm");
		apSpannableString.setSpan(apUrlSpan, 0, apProtocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		apSpannableString.setSpan(new ClickableSpan() {

			@Override
			public void onClick(View widget) {
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(getResources().getColor(R.color.colorTaobao));
				ds.setUnderlineText(false);
			}

		}, 0, apProtocolString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mAlipayProtocol.setText(apSpannableString);
		mAlipayProtocol.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Must run after view binding, because it attaches to the field inside mInputBox, to
	 * mBindConfirm and to mRegisterView. Every control is registered under PAGE_NAME with its own
	 * tag.
	 */
	private void initRDS() {
		// 打开页面
		SecurityGuardManagerWraper.initPage(PAGE_NAME);
		// 输入手机号
		SecurityGuardManagerWraper.onKeyDown(mInputBox.getEtContent(), PAGE_NAME, "rr_mobi");
		// 输入手机号框获取与失去焦点
		SecurityGuardManagerWraper.onFocusChange(mInputBox.getEtContent(), PAGE_NAME, "rr_mobi");
		SecurityGuardManagerWraper.onControlClick(PAGE_NAME, "rr_mobi");
		// 获取下一步按钮获取与失去焦点
		SecurityGuardManagerWraper.onFocusChange(mBindConfirm, PAGE_NAME, "rr_next");
		// 点击下一步按钮
		SecurityGuardManagerWraper.onControlClick(PAGE_NAME, "rr_next");
		// 触摸屏幕事件
		SecurityGuardManagerWraper.onTouchScreen(mRegisterView, PAGE_NAME, "rr_container");

	}

	/**
	 * Both inputs share this activity as their TextWatcher, so afterTextChanged fires for either
	 * field. Only the phone field is registered with the checker here; changeButtonStatus adds the
	 * captcha field when the captcha becomes visible.
	 */
	private void initViewChain() {
		mInputBox.addTextChangedListener(this);
		mCheckCodeInput.addTextChangedListener(this);
		mCheckBox.setVisibility(View.GONE);
		mHasNullChecker.addNeedEnabledButton(mBindConfirm);
		mHasNullChecker.addNeedCheckView(mPhoneInput);
	}

	/**
	 * Request code 1 ties the picker's answer to onActivityResult. If the region data is not
	 * loaded yet, a new country-code fetch starts. That fetch finishes asynchronously, so the
	 * picker opens on a later tap, once afterCountryCode has filled the lists.
	 */
	final void goChocieRegion() {
		Intent choiceRegionIntent = new Intent(AliUserRegisterActivity.this, AliUserRegisterChoiceRegionActivity_.class);
		if (!canStartRegionChoiceActivity()) {
			getCountryCode();
		}
		if (canStartRegionChoiceActivity()) {
			choiceRegionIntent.putParcelableArrayListExtra("region", mList);
			choiceRegionIntent.putExtra("letter", this.mLetterMap);
			choiceRegionIntent.putStringArrayListExtra("letter_str", this.mLetterList);
			startActivityForResult(choiceRegionIntent, 1);
		}
	}

	/**
	 * mLetterMap is set at construction and never reassigned. So the result depends on mList being
	 * set and mLetterList holding at least one entry.
	 */
	private boolean canStartRegionChoiceActivity() {
		return mList != null && mLetterMap != null && !mLetterList.isEmpty();
	}

	private void initViewListeners() {
		mChoiceRegion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goChocieRegion();
			}
		});
		mBindConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				TBS.Page.buttonClicked("Button_next");
				TBS.Ext.commitEvent("Page_Reg", 2101, "Page_Reg-Button-Next");
				if (checkRegionPhone()) {
					// The progress shown here is dismissed by afterCheckCaptcha, afterDoPreSms or
					// the RpcException handlers. With the machine check degraded, the pre-verify
					// is skipped and the typed captcha goes straight to verifyMobileAndCheckCode.
					// Otherwise mobileRegPreVerify runs first.
					showProgress("");
					if (DataProviderFactory.getDataProvider() instanceof TaobaoAppProvider
							&& ((TaobaoAppProvider) DataProviderFactory.getDataProvider())
									.isRegisterMachineCheckDegrade()) {
						doPreSms();
					} else {
						checkCaptcha();
					}

				}

			}
		});
		mRegisterTitle.setRightButtonListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Passes this screen's key to openHelpPage, which appends it as the from value of
                // the help address.
                openHelpPage("n_registration_inputphone");
                
			}
		});
	}

	final boolean checkRegionPhone() {
		return true;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the region picker. The chosen RegionInfo replaces mRegionInfo, and its
		// name and number are shown on the row.
		if (requestCode == 1) {
			if (data != null) {
				mRegionInfo = data.getParcelableExtra("region");
				if (mRegionInfo != null) {
					mChoiceRegion.setRightText(mRegionInfo.mRegionName + " " + mRegionInfo.mRegionNumber);
				}
			}
		}
		else if (requestCode == 13) {
			// Request code 13 is the web page opened by afterCheckCaptcha. Only result code 908
			// continues: checkMobile then runs off the main thread with the token that the
			// pre-verify stored.
			if ((908 == resultCode)){
				BackgroundExecutor.execute(new Runnable() {
					public void run() {
						try{
							checkMobile();
						} catch (RpcException e) {
							dismissProgress();
			            	SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
						}
					}
				});
			}
		}
	}

	/**
	 * Shorthand for an alert with no title, a single confirm button and no click handlers.
	 */
	private void alert(String message, String confirm) {
		DialogInterface.OnClickListener noop = null;
		alert("", message, confirm, noop, "", null);
	}

	final void goSmsActivity() {
		Intent intent = new Intent(AliUserRegisterActivity.this, AliUserRegisterSMSActivity.class);
		intent.putExtra("mobileForSms", mInputBox.getInputedText());
		// With no region chosen, the SMS screen gets domain CN and +86. Otherwise both values come
		// from the picked RegionInfo.
		if (null == mRegionInfo) {
			intent.putExtra("countryCodeForSms", "CN");
			intent.putExtra("displayCountryCode", "+86");
		} else {
			intent.putExtra("countryCodeForSms", mRegionInfo.mDomain);
			intent.putExtra("displayCountryCode", mRegionInfo.mRegionNumber);
		}
		// The SMS screen receives the token from the latest successful getCheckCodeUrl or
		// pre-verify.
		intent.putExtra("token", mToken);

		startActivity(intent);
	}

	/**
	 * Hands the background result to the main thread, where afterCountryCode touches views.
	 */
	final void getCountryCodeReq(final RegMixRes responseData) {
		MainThreadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				afterCountryCode(responseData);
			}
		});
	}

	/**
	 * Runs the country-code request off the main thread. On success the response goes through
	 * getCountryCodeReq. On RpcException, stopAnimation clears the progress on the main thread,
	 * and then the shared handler reports the error.
	 */
	void getCountryCode() {
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				try {
					startAnimation();
					RegMixRes responseData = new UserRegisterServiceImpl()
							.countryCodeRes();
					getCountryCodeReq(responseData);
				} catch (RpcException e) {
					stopAnimation();
					SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
				}
			}
		});
	}

	void startAnimation() {
		showProgress("");
	}

	/**
	 * Posts to the main thread because it is called from the background catch in getCountryCode.
	 */
	void stopAnimation() {
		MainThreadExecutor.execute(new Runnable() {

			@Override
			public void run() {
				dismissProgress();
				mCheckCode.stopAnimation();				
			}
		});
	}

	/**
	 * Must run on the main thread after afterSetContentView, because it touches mCheckCode. A null
	 * response is ignored silently; a response without country codes shows its
	 * message instead.
	 */
	void afterCountryCode(RegMixRes responseData) {
		dismissProgress();
		mCheckCode.stopAnimation();
		// 获取初始国码信息
		if (responseData != null) {
			if (responseData.countryCodeResList != null) {
				mList = RegisterUtil.fillData(
						responseData.countryCodeResList,mLetterMap,mLetterList);
			} else {
				toast(responseData.memo, 3000);
			}
		}
	}

	/**
	 * Reads the typed number on the background thread and defaults the domain to CN. It sends the
	 * number with mToken and the RDS data collected for this activity, then hands the response to
	 * afterCheckCaptcha on the main thread.
	 */
	final void checkCaptcha() {
		BackgroundExecutor.execute(new Runnable() {
			public void run() {
				try {
					String mobile = mInputBox.getInputedText();
					String domain = "CN";
					if (AliUserRegisterActivity.this.mRegionInfo != null) {
						domain = AliUserRegisterActivity.this.mRegionInfo.mDomain;
					}
					final RegPreVerifyRes data = new UserRegisterServiceImpl()
							.mobileRegPreVerify(mToken, mobile, domain, null, RDSWraper.getRdsData(AliUserRegisterActivity.this));
					MainThreadExecutor.execute(new Runnable() {
						public void run() {
							afterCheckCaptcha(data);
						}
					});
				} catch (RpcException e) {
					dismissProgress();
					SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
				}
			}
		});
	}

	/**
	 * When no token exists yet, getCheckCodeUrl runs first on this same thread, so a successful
	 * fetch fills mToken before checkMobile sends it. If that fetch fails, mToken stays null and
	 * checkMobile still runs. An RpcException from either call lands in the single catch.
	 */
	void doPreSms() {
		BackgroundExecutor.execute(new Runnable() {
			public void run() {
				try {
					if(mToken == null){
					    getCheckCodeUrl();
					}
					checkMobile();
				} catch (RpcException e) {
					dismissProgress();
					SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
				}
			}
		});
	}
	
	/**
	 * Runs on the caller's thread, and both callers invoke it from BackgroundExecutor tasks; any
	 * RpcException goes back to them. It sends the token, the number, the domain (CN when no
	 * region is set) and the typed captcha text, then posts the response to afterDoPreSms.
	 */
	final void checkMobile(){
		final RegPreVerifyRes data;
		if (mRegionInfo != null) {
		    data = new UserRegisterServiceImpl()
		            .verifyMobileAndCheckCode(mToken, mInputBox.getInputedText(), mRegionInfo.mDomain,
		                    mCheckCodeInput.getText().toString());
		} else {
		    data = new UserRegisterServiceImpl()
		            .verifyMobileAndCheckCode(mToken, mInputBox.getInputedText(), "CN", mCheckCodeInput.getText()
		                    .toString());
		}
		MainThreadExecutor.execute(new Runnable() {
		    public void run() {
		        afterDoPreSms(data);
		    }
		});
	}

	/**
	 * On SUCCESS the returned token is stored. A non-empty h5Url opens that page under request
	 * code 13, and the flow resumes in onActivityResult. Without one, a dialog shows the number,
	 * and its OK button opens the SMS screen. ALERT shows memo in a dialog, and any other action
	 * type shows it as a toast. A null response only dismisses the progress.
	 */
	final void afterCheckCaptcha(RegPreVerifyRes data) {
		dismissProgress();
		if (data != null) {
			if (StringUtil.equals(data.actionType, "SUCCESS")) {
					this.mToken = data.token;
					if (!TextUtils.isEmpty(data.h5Url)) {
                        Intent intent = new Intent(this, AliUserRegisterWebview.class);
                        intent.putExtra("UrlKey", data.h5Url);
                        this.startActivityForResult(intent, 13);
					}
					else if (StringUtil.equals(data.actionType, "SUCCESS")) {
						alert(getResources().getString(R.string.confirm_phone_title), getResources().getString(
								R.string.confirm_phone_msg)  + mInputBox.getInputedText(), getResources()
								.getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								goSmsActivity();
							}
						}, getResources().getString(R.string.confirm_cancel), new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
					}

			} else if (StringUtil.equals(data.actionType, "ALERT")) {
				alert(data.memo, getResources().getString(R.string.confirm));
			} else {
				toast(data.memo, 3000);
			}
		}
	}
    
    /**
     * The index is appended as the from parameter of the help page, which opens in
     * WebViewActivity.
     */
    private void openHelpPage(String index) {
        String url = "https://ihelp.market.example/pocket/visitorServicePortal.htm?from=" + index;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("UrlKey", url);
        this.startActivity(intent);
    }

	/**
	 * The captcha image reload starts before the response is examined, whatever its action type;
	 * once a new image arrives, afterSetImage clears the typed captcha. The branches match
	 * afterCheckCaptcha, except that this path has no web page step.
	 */
	protected void afterDoPreSms(RegPreVerifyRes data) {
		dismissProgress();
		getCheckCodeImage(mCheckCodeUrl);
		if (data != null) {
			if (StringUtil.equals(data.actionType, "SUCCESS")) {
				alert(getResources().getString(R.string.confirm_phone_title), getResources().getString(
						R.string.confirm_phone_msg) + mInputBox.getInputedText(), getResources()
						.getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						goSmsActivity();
					}
				}, getResources().getString(R.string.confirm_cancel), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
			} else if (StringUtil.equals(data.actionType, "ALERT")) {
				alert(data.memo, getResources().getString(R.string.confirm));
			} else {
				toast(data.memo, 3000);
			}
		}
	}

	/**
	 * Downloads on a background thread and posts the result to afterSetImage. For a null or empty
	 * url nothing happens at all.
	 */
	protected void getCheckCodeImage(final String url) {		
		BackgroundExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(url)) {
					final Drawable checkcodeImg = DrawableUtil.getDrawableFromUrl(url);
					MainThreadExecutor.execute(new Runnable() {
						@Override
						public void run() {
							afterSetImage(checkcodeImg);
						}
					});
				}
			}
		});

	}

	/**
	 * A null drawable shows the network error toast. A loaded image replaces the old one and
	 * clears the typed captcha. In both cases the refresh animation stops.
	 */
	protected void afterSetImage(Drawable drawable) {		
		if (drawable != null) {
			mCheckCode.setCheckCodeImg(drawable);
			mCheckCodeInput.setText("");
		} else {
			toast(getResources().getString(R.string.network_error), 3000);
		}
		mCheckCode.stopAnimation();
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Starts a captcha URL fetch only after at least 5 characters are typed, only while the
		// machine check is degraded, and only while the last fetch failed or was reset.
		// DOING is set here before the fetch is posted, so later keystrokes do not start another
		// fetch once that state is seen.
		if (arg0.length() >= 5
				&& GetCheckcodeStatus.FAILURE.equals(getCheckcodeStauts)
				&& DataProviderFactory.getDataProvider()
						.isRegisterMachineCheckDegrade()) {
			getCheckcodeStauts = GetCheckcodeStatus.DOING;
			BackgroundExecutor.execute(new Runnable() {
				@Override
				public void run() {
					getCheckCodeUrl();
				}
			});
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	
	/**
	 * Posts to the main thread because getCheckCodeUrl calls it from background tasks. Showing the
	 * captcha also adds its input to the fields that mHasNullChecker watches, next to the phone
	 * field.
	 */
	protected void changeButtonStatus(final boolean hasCheckCode){
		MainThreadExecutor.execute(new Runnable() {
			public void run() {
				if(hasCheckCode){
					mCheckCode.setVisibility(View.VISIBLE);
					mHasNullChecker.addNeedCheckView(mCheckCodeInput);
				}else{
					mCheckCode.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * Shared by onCreate and onNewIntent. The checker is created only once, the status is reset to
	 * FAILURE, and registParam is read again from the current intent.
	 */
	private void initData(){
		if (mHasNullChecker == null) {
			mHasNullChecker = new EditTextHasNullChecker();
		}
		getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
		Intent data = getIntent();
		if (data != null) {
			mRegistParam = data.getParcelableExtra("registParam");
		}
	}
	/**
	 * FAILURE is the only state in which afterTextChanged starts a fetch. DOING marks a fetch in
	 * progress and SUCCESS a received URL, so neither starts another fetch until onResume or a
	 * failed response sets FAILURE again.
	 */
	enum GetCheckcodeStatus {
        SUCCESS, FAILURE, DOING
    };
    
    /**
     * Makes the network call on the calling thread; afterTextChanged and doPreSms invoke it from
     * BackgroundExecutor tasks. On SUCCESS it stores the URL and token, starts the image download,
     * and shows or hides the captcha depending on whether the URL is empty. Any other response, or
     * an RpcException, sets FAILURE, so a later keystroke may try again.
     */
    protected void getCheckCodeUrl() {
    	try {
    		getCheckcodeStauts = GetCheckcodeStatus.DOING;
    		RegPreVerifyRes response = new UserRegisterServiceImpl()
    				.getCheckCodeUrl();
			if (response != null && StringUtil.equals(response.actionType, "SUCCESS")) {
				mCheckCodeUrl = response.checkCodeUrl;
				mToken = response.token;
                getCheckCodeImage(mCheckCodeUrl);
                if (Debuggable.isDebug()) {
                	AliUserLog.d(TAG, "getCheckCodeUrlThread() mCheckCodeUrl = " + mCheckCodeUrl);
                }
                getCheckcodeStauts = GetCheckcodeStatus.SUCCESS;
    			changeButtonStatus(!TextUtils.isEmpty(mCheckCodeUrl));
			} else {
                getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
				AliUserLog.d(TAG, "getCheckCodeUrl() reponse is null");
			}
		} catch (RpcException e) {
            getCheckcodeStauts = GetCheckcodeStatus.FAILURE;
			SDKExceptionHelper.getInstance().rpcExceptionHandler(e);
		}
    }
    
    /**
     * Reuses this activity for a new intent: initData resets its state and the phone field is
     * cleared. init does not run again, so the new registParam is not written into the field.
     */
    @Override
    protected void onNewIntent(Intent intent) {
    	super.onNewIntent(intent);
    	initData();
    	if (mInputBox != null) {
			mInputBox.setText("");
		}
    }
    
    /**
     * Only a non-null token is saved. It is stored as a Serializable and read back with getString,
     * which works because the value is a String.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
		if (mToken != null) {
			outState.putSerializable("aliusersdk_register_token", mToken);
		}
    }
    
    /**
     * A bundle without the key gives null, the same as having no token.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	if (savedInstanceState != null) {
			mToken = savedInstanceState.getString("aliusersdk_register_token");
		}
    }
}
