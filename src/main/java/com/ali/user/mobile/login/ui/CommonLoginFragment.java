/*
 * Abstract base for login screens that holds the account, password and check-code widgets, wires
 * their click and text listeners in afterViews, and keeps a shared LoginParam. Edits to the
 * account or password drop stale check-code and scene data from that LoginParam. onAttach builds
 * the LoginBusiness from the subclass's getLoginType(), passing this fragment twice, and onResume
 * rebuilds it if it is missing. onCreate must create mHasNullChecker before afterViews uses it.
 * onDestroy unhooks every watcher and releases the checker once.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.user.mobile.base.BaseFragment;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.LoginType;
import com.ali.user.mobile.login.biz.LoginBusiness;
import com.ali.user.mobile.login.filter.LoginResultFilter;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUAccountAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUAutoCompleteTextView;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter;
import com.ali.user.mobile.ui.widget.AUCheckCodeGetter.CheckCodeGetCallback;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.ali.user.mobile.ui.widget.AUTitleBar;
import com.ali.user.mobile.ui.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;

@EFragment
public abstract class CommonLoginFragment extends BaseFragment implements OnClickListener, LoginResultFilter, CheckCodeGetCallback {
	/**
	 * Filled by id only after the view exists; these are null before afterViews.
	 */
	@ViewById(resName = "titlebar")
    protected AUTitleBar mTitleBar;
	/**登陆历史选择布局*/
	@ViewById(resName = "userAccountInput")
	protected AUAutoCompleteTextView mAccountCompleteTextView; 
	@ViewById(resName = "userPasswordInput")
    protected AUInputBox          mPasswordInputBox;
    @ViewById(resName = "registNewUser")
    protected TextView        mRegistNewTV;
    @ViewById(resName = "loginFindPwd")
    protected TextView        mLoginFindPwd;
    @ViewById(resName = "switchLogin")
    protected TextView        mSwitchUserLogin;
    @ViewById(resName = "loginButton")
    protected Button          mLoginButton;
    @ViewById(resName = "viewContainers")
    protected View                          mViewContainers;
    @ViewById(resName = "checkCodeGetter")
    protected AUCheckCodeGetter   mLoginCheckCodeGetter;
    
    /**
     * Inner views taken from the composite widgets in afterViews; onDestroy assumes they are set.
     */
    protected AUAccountAutoCompleteTextView mAccountInputView;
    protected EditText mCheckCodeInput;
    protected EditText mPasswordInput;
    protected ImageView    mArrowDownView;
    protected View         mScreenView;
    
    /**
     * Request state sent with a login; cleanData and cleanDataHodler reset parts of it as the user
     * edits.
     */
    protected LoginParam mLoginParam = new LoginParam();
    protected String mCurrentSelectedAccount;
    protected LoginHistoryOperater mHistoryManager;
    protected EditTextHasNullChecker mHasNullChecker;
    protected LoginBusiness mLoginBusiness;
    /**
     * While true, the next account edit wipes the field and mCurrentSelectedAccount instead of
     * keeping a partly edited picked account.
     */
    protected boolean                         isDropdownAccount;
    
    /**
     * Kept in fields so onDestroy can remove the same instances; the null checks in afterViews
     * reuse them if afterViews runs again.
     */
    private TextWatcher mAccountTextWatcher;

    private TextWatcher mPasswdTextWatcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onCreate(savedInstanceState);
		mHasNullChecker = new EditTextHasNullChecker();
	}

	@Override
	public void onAttach(Activity activity) {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onAttach(activity);
		// The activity must be both a BaseFragmentActivity and a UserLoginActivity, otherwise
		// these casts throw ClassCastException.
		mAttachedActivity = (BaseFragmentActivity)activity;
		mScreenView = ((UserLoginActivity)activity).findViewById(R.id.loginContainer);
		// The null check keeps one LoginBusiness across re-attachment; getLoginType() is called
		// here, before any view exists.
		if(mLoginBusiness == null){
			mLoginBusiness = new LoginBusiness(mAttachedActivity,getLoginType(),this,this);
		}
        mHistoryManager = new LoginHistoryOperater();
	}

	@Override
	public void onResume() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		super.onResume();
		if(mLoginBusiness == null){
			mLoginBusiness = new LoginBusiness(mAttachedActivity,getLoginType(),this,this);
		}
	}

	@Override
    protected void afterViews() {
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Requires the @ViewById fields to be bound; a null widget here throws before any listener
		// is set.
		mArrowDownView = mAccountCompleteTextView.getDownArrowView();
		mAccountInputView = mAccountCompleteTextView.getInputView();
		mPasswordInput = mPasswordInputBox.getEtContent();
		mCheckCodeInput = mLoginCheckCodeGetter.getCheckCodeInput().getEtContent();

		mSwitchUserLogin.setOnClickListener(this);
		mLoginFindPwd.setOnClickListener(this);
		mRegistNewTV.setOnClickListener(this);
        mLoginButton.setOnClickListener(this);
        mLoginCheckCodeGetter.setCheckCallback(this);
        mTitleBar.setBackButtonListener(this);
        mAccountCompleteTextView.getDownArrowView().setOnClickListener(this);
        // Runs before the account and password watchers are added, so mHasNullChecker sees each
        // text change first.
        initViewChain();

        mAccountInputView.setDropDownHeight(LayoutParams.WRAP_CONTENT);
        mAccountInputView.setDropDownBackgroundResource(R.drawable.aliuser_history_user_down);
        // A threshold of 1 lets the history dropdown open after a single typed character.
        mAccountInputView.setThreshold(1);
        
        if(mAccountTextWatcher == null){
        	mAccountTextWatcher = new TextWatcher() {
        
        			@Override
        			public void onTextChanged(CharSequence s, int start, int before,
        					int count) {
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        			}
        	
        			@Override
        			public void beforeTextChanged(CharSequence s, int start, int count,
        					int after) {
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
                      // Fires before every account change, dropping the check code and hiding the
                      // getter so a new account never reuses an old check code.
                      cleanData();
            		}
        	
        			@Override
        			public void afterTextChanged(Editable s) {
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        				// Example: with a picked account "abc", deleting one character clears the
        				// whole field. s.clear() re-enters this watcher, but the flag is already
        				// false, so the second pass does nothing.
        				if (isDropdownAccount) {
                            isDropdownAccount = false;
                            mCurrentSelectedAccount = "";
                            s.clear();
                        }
            		}
            	};
        }
        mAccountInputView.addTextChangedListener(mAccountTextWatcher);
        if(mPasswdTextWatcher == null){
        	mPasswdTextWatcher = new TextWatcher() {
        
        			@Override
        			public void onTextChanged(CharSequence s, int start, int before,int count) {	
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        				// Any password change drops the scene data through cleanDataHodler.
        				cleanDataHodler();
        			}
        	
        			@Override
        			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
        			}
        	
        			@Override
        			public void afterTextChanged(Editable s) {
        				H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
            		}
            };
        }
        mPasswordInput.addTextChangedListener(mPasswdTextWatcher);
        
        LoginApprearanceExtensions mAppreanceExtentions = AliUserLogin
    			.mAppreanceExtentions;
        // With no appearance extensions set, every widget keeps its layout defaults.
        if(mAppreanceExtentions != null){
        	if(!mAppreanceExtentions.needFindPwd()){
        		mLoginFindPwd.setVisibility(View.GONE);
        	}
        	if(!mAppreanceExtentions.needRegister()){
        		mRegistNewTV.setVisibility(View.GONE);
        	}
        	if(!TextUtils.isEmpty(mAppreanceExtentions.getPasswordInputHint())){
        		mPasswordInputBox.setHint(mAppreanceExtentions.getPasswordInputHint());
        	}
        	if(!TextUtils.isEmpty(mAppreanceExtentions.getLoginButtonText())){
        		mLoginButton.setText(mAppreanceExtentions.getLoginButtonText());
        	}
        	if(!mAppreanceExtentions.needLoginTitle()){
        		mTitleBar.setVisibility(View.GONE);
        	}
        }
        // The parent's afterViews runs only after all listeners and appearance settings are
        // applied.
        super.afterViews();
    }

	final void cleanDataHodler(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Reset the scene data only when a scene is set
        if (!TextUtils.isEmpty(mLoginParam.scene)) {
            // The scene, token and the "_ap_action" extern parameter are cleared together, so none
            // is left without the others.
            mLoginParam.scene = null;
            mLoginParam.token = null;
            mLoginParam.externParams.remove("_ap_action");
        }
	}

	protected void cleanData(){
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
		// Clears the check-code id and value and hides the getter; cleanDataHodler resets scene
		// data only when a scene is set.
		mLoginParam.checkCodeId = null;
		mLoginParam.checkCode = null;
		cleanDataHodler();
		mLoginCheckCodeGetter.setVisibility(View.GONE);
	}
	
	///初始化输入框并打开按钮
    private void initViewChain() {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);

        // The login button is registered with the checker, which watches the account, password and
        // check-code inputs through the same TextWatcher instance.
        mHasNullChecker.addNeedEnabledButton(mLoginButton);

        mHasNullChecker.addNeedCheckView(mAccountInputView);
        mAccountInputView.addTextChangedListener(mHasNullChecker);

        mHasNullChecker.addNeedCheckView(mPasswordInput);
        mPasswordInput.addTextChangedListener(mHasNullChecker);

        mCheckCodeInput.addTextChangedListener(mHasNullChecker);
        mHasNullChecker.addNeedCheckView(mCheckCodeInput);
    }
    @Override
    public void onDestroy() {
    	H5DownloadPluginTrace.record(H5DownloadPluginTrace.isActive() ? 1 : 0);
    	// mHasNullChecker is nulled at the end of this block, so teardown runs once; it assumes
    	// afterViews set the input views.
    	if(mHasNullChecker != null){
    		//释放text watcher
            this.mAccountInputView.removeTextChangedListener(mHasNullChecker);
            this.mPasswordInput.removeTextChangedListener(mHasNullChecker);
            this.mCheckCodeInput.removeTextChangedListener(mHasNullChecker);
            if(mAccountTextWatcher != null){
            	this.mAccountInputView.removeTextChangedListener(mAccountTextWatcher);
            	mAccountTextWatcher = null;
            }
            if(mPasswdTextWatcher != null){
            	this.mPasswordInput.removeTextChangedListener(mPasswdTextWatcher);
            	mPasswdTextWatcher = null;
            }
            // Released only after being removed from all three inputs, so no input keeps a
            // reference to the released checker.
            mHasNullChecker.release();
            mHasNullChecker = null;
        }
    	super.onDestroy();
    }
    
    /**
     * Chooses the login type passed to LoginBusiness in onAttach and onResume.
     */
    public abstract LoginType getLoginType();
    
}
