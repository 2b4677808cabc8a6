/*
 * Base for password login fragments: it reads the account, password and check code from its views
 * into a LoginParam and hands that to LoginBusiness, whose callbacks it implements. Android calls
 * onAttach before onCreate, so LoginBusiness already exists when initParams writes registration
 * flags into it. Subclasses bind the view fields and then call afterViews. afterViews wires the
 * empty-field checker, then either logs in at once when the arguments carried an account and
 * token, or loads a recent account. Login starts from the login button, from those arguments or
 * from an activity result, and each path goes through getLoginParams and then LoginBusiness.login.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.NotifyFinishCaller;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.data.RDSWraper;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.param.LoginValidType;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.ali.user.mobile.utils.ResourceUtil;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import pnf.this_.object.does.not.Exist;

/**
 * 登陆基类 Fragment
 */
public abstract class BaseLoginFragment extends BaseFragment implements View.OnClickListener,
    LoginResultFilter {
    private static final String TAG = "Login_" + BaseLoginFragment.class.getSimpleName();
    /**
     * 当前登陆的 Account
     */
    protected String mCurrentSelectedAccount;
    /**
     * 是否下拉选择的 Account
     */
    protected boolean isDropdownAccount;

    protected View mScreenView;
    protected View mViewContainers;
    protected ImageView mArrowDownView;
    protected EditText mAccountInput;
    protected EditText mPasswordInput;
    protected Button mLoginButton;

    protected ImageView mCheckCodeImage;
    protected View mCheckCodeRefresh;
    protected EditText mCheckCodeInput;
    protected LoginBusiness mLoginBusiness;

    /**
     * This default is replaced by the "key_loginParam" argument in initParams, or by the
     * activity's param in onActivityResult.
     */
    protected LoginParam mLoginParam = new LoginParam();
    /**
     * initViewChain registers the login button and the three inputs with this checker and attaches
     * it to the inputs as a text watcher. onDestroy detaches it and sets it to null.
     */
    protected EditTextHasNullChecker mHasNullChecker;
    protected FragmentManager mFragmentManager;
    /**
     * Taken from the "startTime" argument; when that is missing or not positive, the current time
     * is used instead.
     */
    public long mRenderStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // Created here so it exists before afterViews calls initViewChain.
        mHasNullChecker = new EditTextHasNullChecker();
        initParams();
    }

    private void initParams() {
        Exist.b(Exist.a() ? 1 : 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument replaces the default LoginParam. If the key is absent the default
            // LoginParam is kept.
            LoginParam param = (LoginParam) bundle.get("key_loginParam");
            if (param != null) {
                mLoginParam = param;
            }
            // Writes into mLoginBusiness, which onAttach has already created.
            mLoginBusiness.isFromRegist = bundle.getBoolean("from_register");
            mLoginBusiness.utFromRegist = bundle.getBoolean("ut_from_register", false);
            // Becomes the empty string when no param was passed. The login paths later compare it
            // with the account to decide whether isFromRegist stays true.
            mLoginBusiness.registAccount = param == null ? "" : param.loginAccount;

            mRenderStartTime = bundle.getLong("startTime", 0);

        }

        // Covers a missing bundle, a missing key (read as 0) and a negative stored value.
        if (mRenderStartTime <= 0) {
            mRenderStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onAttach(activity);
        mAttachedActivity = (BaseFragmentActivity) activity;
        // The attached activity is cast to UserLoginActivity. This container is one of the
        // sensitive views passed on in initPageViews.
        mScreenView = (((UserLoginActivity) activity).findViewById(R.id.loginContainer));
        // A business object that is already present is kept. onResume recreates one in the same
        // way if it is ever null.
        if (mLoginBusiness == null) {
            mLoginBusiness = new LoginBusiness(mAttachedActivity, getLoginType(), this);
        }
        mFragmentManager = mAttachedActivity.getSupportFragmentManager();
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onResume();
        if (mLoginBusiness == null) {
            mLoginBusiness = new LoginBusiness(mAttachedActivity, getLoginType(), this);
        }
    }

    @Override
    protected void afterViews() {
        Exist.b(Exist.a() ? 1 : 0);
        // The text watchers are attached before loginFromRegister sets the account text, so the
        // checker sees that change.
        initViewChain();
        super.afterViews();
        // Auto-login happens only when the arguments supplied both an account and a token;
        // otherwise the subclass loads a recent account.
        if (isLoginFromRegister()) {
            this.loginFromRegister();
        } else {
            this.loadRecentLoginedAccount();
        }
        mAccountInput.setInputType(InputType.TYPE_CLASS_TEXT
            | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The check-code image and the refresh view are optional here. Both log the same click and
        // ask LoginBusiness for a new code.
        if (mCheckCodeImage != null) {
            mCheckCodeImage.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_refreshCode",
                        mLoginBusiness.getTBSFrom());
                    mLoginBusiness.reloadCheckCode();
                    
                }
            });
        }
        if (mCheckCodeRefresh != null) {
            mCheckCodeRefresh.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    Exist.b(Exist.a() ? 1 : 0);
                    TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_refreshCode",
                        mLoginBusiness.getTBSFrom());
                    mLoginBusiness.reloadCheckCode();
                    
                }
            });
        }
    }

    /**
     * Called from afterViews only when the fragment is not logging in from a registration.
     */
    protected abstract void loadRecentLoginedAccount();

    private boolean isLoginFromRegister() {
        Exist.b(Exist.a() ? 1 : 0);
        // For example, account "a" with an empty token gives false, so afterViews loads a recent
        // account instead.
        return mLoginParam != null && !TextUtils.isEmpty(mLoginParam.loginAccount)
            && !TextUtils.isEmpty(mLoginParam.token);
    }

    private void loginFromRegister() {
        Exist.b(Exist.a() ? 1 : 0);
        // Clearing this flag makes getAccount read the input, which the next lines fill with the
        // passed account.
        isDropdownAccount = false;
        mCurrentSelectedAccount = mLoginParam.loginAccount;
        mAccountInput.setText(mLoginParam.loginAccount);
        getLoginParams(mLoginParam);
        // isFromRegist survives only when the account sent equals the registAccount recorded in
        // initParams.
        if (mLoginBusiness.isFromRegist
            && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
            mLoginBusiness.isFromRegist = false;
        }
        mLoginBusiness.login(mLoginParam);
    }
    
    private void cleanDataHodler() {
        Exist.b(Exist.a() ? 1 : 0);
        // Scene, token and the "_ap_action" extern param are cleared only when a scene is set;
        // otherwise the param is left unchanged.
        if (!TextUtils.isEmpty(mLoginParam.scene)) {
            mLoginParam.scene = null;
            mLoginParam.token = null;
            mLoginParam.externParams.remove("_ap_action");
        }
    }
    
    protected void cleanData() {
        Exist.b(Exist.a() ? 1 : 0);
        cleanDataHodler();
        resetCheckCode();
    }
    
    /**
     * Clears the check-code id and value and hides all three check-code views; setCheckCodeVisible
     * shows them again.
     */
    protected void resetCheckCode() {
        Exist.b(Exist.a() ? 1 : 0);
        mLoginParam.checkCodeId = null;
        mLoginParam.checkCode = null;
        mCheckCodeInput.setVisibility(View.GONE);
        mCheckCodeImage.setVisibility(View.GONE);
        mCheckCodeRefresh.setVisibility(View.GONE);
    }
    
    protected void setCheckCodeVisible() {
        Exist.b(Exist.a() ? 1 : 0);
        mCheckCodeInput.setVisibility(View.VISIBLE);
        mCheckCodeImage.setVisibility(View.VISIBLE);
        mCheckCodeRefresh.setVisibility(View.VISIBLE);
    }
    private void initViewChain() {
        Exist.b(Exist.a() ? 1 : 0);
        // The check-code input is registered even while it is hidden.
        mHasNullChecker.addNeedEnabledButton(mLoginButton);
        mHasNullChecker.addNeedCheckView(mAccountInput);
        mAccountInput.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mCheckCodeInput);
        mCheckCodeInput.addTextChangedListener(mHasNullChecker);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        // The null guard makes a second call a no-op. The listeners are removed from the inputs
        // before the checker is released.
        if (mHasNullChecker != null) {
            mAccountInput.removeTextChangedListener(mHasNullChecker);
            mPasswordInput.removeTextChangedListener(mHasNullChecker);
            mCheckCodeInput.removeTextChangedListener(mHasNullChecker);
            mHasNullChecker.release();
            mHasNullChecker = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPage(String targetType, String targetAppKey, String args) {
        Exist.b(Exist.a() ? 1 : 0);
        RDSWraper.initPage(mAttachedActivity, targetType, targetAppKey, args);
    }

    @Override
    protected void initPageViews() {
        Exist.b(Exist.a() ? 1 : 0);
        // The account is required, the account and button are the input views, no views are listed
        // as not-empty, and the two containers are the sensitive views.
        List<EditText> requiredViews = new ArrayList<EditText>();
        requiredViews.add(mAccountInput);
        List<View> inputViews = new ArrayList<View>();
        inputViews.add(mAccountInput);
        inputViews.add(mLoginButton);
        List<EditText> notEmptyViews = new ArrayList<EditText>();
        List<View> sensitiveViews = new ArrayList<View>();
        sensitiveViews.add(mScreenView);
        sensitiveViews.add(mViewContainers);
        RDSWraper.initObserveViews(requiredViews, notEmptyViews, inputViews, sensitiveViews);

    }

    @Override
    public void onSuccess(final UnifyLoginRes unifyLoginRes, final boolean isFromRegist) {
        Exist.b(Exist.a() ? 1 : 0);
        // The success broadcast is sent only if filterLogin invokes the callback. The parcelable
        // passed in is ignored; the intent carries the original response and the registration
        // flag.
        AliUserLogin.mLoginCaller.filterLogin(unifyLoginRes, new NotifyFinishCaller() {
            @Override
            public void notifyPacelable(Parcelable t) {
                Exist.b(Exist.a() ? 1 : 0);
                Intent intent = new Intent("com.ali.user.sdk.login.SUCCESS");
                intent.putExtra("login_res", unifyLoginRes);
                intent.putExtra("from_register", isFromRegist);
                // Sent through LocalBroadcastManager with the application context, so only
                // receivers inside this process get it.
                LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext())
                    .sendBroadcast(intent);
            }
        });
    }

    @Override
    public void onError(UnifyLoginRes res) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onCheckCodeRefresh(Drawable drawableCode) {
        Exist.b(Exist.a() ? 1 : 0);
        // The drawable is set only when both it and the image view are non-null. The check-code
        // views are shown whenever the image view exists, even with a null drawable.
        if (drawableCode != null && mCheckCodeImage != null) {
            mCheckCodeImage.setImageDrawable(drawableCode);
        }

        if (mCheckCodeImage != null) {
            this.setCheckCodeVisible();
        }

        if (mHasNullChecker != null) {
            // The checker is re-run now that the check-code input is visible. The old code text is
            // then cleared.
            mHasNullChecker.validate();
        }
        if (mCheckCodeInput != null) {
            mCheckCodeInput.getText().clear();
        }
    }
    
    @Override
    public void onResetCheckCode() {
        Exist.b(Exist.a() ? 1 : 0);
        this.resetCheckCode();
    }
    
    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        int id = v.getId();
        // The ids are resolved by name through ResourceUtil; a click on any other view does
        // nothing here.
        if (id == ResourceUtil.getViewId("registNewUser")) { // 注册
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_Reg",
                mLoginBusiness.getTBSFrom());// tbs controlName mark
            mLoginBusiness.toRegist(mAttachedActivity, null);
        } else if (id == ResourceUtil.getViewId("loginFindPwd")) { // 忘记密码
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_getPwd",
                mLoginBusiness.getTBSFrom());// tbs controlName mark
            mLoginBusiness.toForgetPassword(mAttachedActivity);
        } else if (id == ResourceUtil.getViewId("loginButton")) { // 登陆
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_login",
                mLoginBusiness.getTBSFrom());
            // The click time is stored and the cost event is started before the login begins, so
            // the cost is measured from the tap.
            mLoginBusiness.mClickStartTime = System.currentTimeMillis();
            TBS.Ext.commitEventBegin("Event_LoginCost",null);
            closeInputMethod(mLoginButton);// 关闭输入
            this.loginInCurrentEnv();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        // Handles only request 257 with result 258 or 0. For example, result 258 with action
        // "quit" and result 0 both clean up, clear the password and return early.
        if (requestCode == 257 && (resultCode == 258 || resultCode == 0)) {
            if ((data != null && "quit".equals(data.getStringExtra("action"))) || resultCode == 0) {
                this.cleanData();
                mPasswordInput.setText("");
                // This early return skips super.onActivityResult for the quit and cancel cases.
                return;
            } else if (mLoginParam != null && mLoginParam.externParams != null && "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
                this.loginInCurrentEnv();
            } else if(mAttachedActivity!=null && ((UserLoginActivity) mAttachedActivity).mLoginParam!=null){
                mLoginParam = ((UserLoginActivity) mAttachedActivity).mLoginParam;
                this.loginInCurrentEnv();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void loginInCurrentEnv() {
        Exist.b(Exist.a() ? 1 : 0);
        
        // The param is filled from the views first, so the account check below uses the account
        // that is actually sent.
        getLoginParams(mLoginParam);
        if (mLoginBusiness.isFromRegist
            && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
            mLoginBusiness.isFromRegist = false;
        }
        mLoginBusiness.login(mLoginParam);
    }

    private void getLoginParams(LoginParam loginParam) {
        Exist.b(Exist.a() ? 1 : 0);
        // The progress indicator is shown before the fields are read and stays up while the login
        // runs.
        this.showProgress("登录中...");
        // This is the dropdown selection when one was picked, otherwise the typed text; see
        // getAccount.
        loginParam.loginAccount = getAccount();
        loginParam.loginPassword = mPasswordInput.getText().toString();
        loginParam.validateTpye = LoginValidType.WITH_PWD;
        loginParam.loginType = this.getLoginType().getType();
        // Concatenating with "" turns the editable's text into a String, which is empty when
        // nothing was typed.
        loginParam.checkCode = mCheckCodeInput.getText() + "";
        // A non-empty scene switches the validation type from WITH_PWD to WITH_CHECK.
        if (!TextUtils.isEmpty(loginParam.scene)) {
            loginParam.validateTpye = LoginValidType.WITH_CHECK;
        }
        loginParam.tid = DataProviderFactory.getDataProvider().getTID();
        // The anti-trojan initialisation runs on a separate thread so the login call does not wait
        // for it. It uses the account read above for this login.
        final String account = loginParam.loginAccount;
        new Thread() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                // An "IAntiTrojan" event tagged with action "userLogin" is committed before the
                // init call.
                Properties properties = new Properties();
                properties.put("action", "userLogin");
                TBS.Ext.commitEvent("IAntiTrojan", properties);
                IAntiTrojan trojan = IAntiTrojan.Stub.createInstance();
                trojan.init(mAttachedActivity.getApplicationContext(), account,
                    AppIdDef.currentAppId());
            }
        }.start();
    }

    final String getAccount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the dropdown selection when isDropdownAccount is true; otherwise returns the
        // current input text.
        return isDropdownAccount ? mCurrentSelectedAccount : mAccountInput
            .getText().toString();
    }

    /**
     * Used when LoginBusiness is constructed and for the loginType field of each login request.
     */
    public abstract LoginType getLoginType();

}
