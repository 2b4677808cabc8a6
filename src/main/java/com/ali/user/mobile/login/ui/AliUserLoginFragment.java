/*
 * Base login screen that fills the account field from saved login history and drives password
 * login through mLoginBusiness. After the views are built, history is read on a background thread
 * and bound to the dropdown adapter on the main thread. There updateRecentList either logs in from
 * mLoginParam, prefills the first history account or clears the field. While isDropdownAccount is
 * set, getAccount returns mCurrentSelectedAccount rather than the masked text shown. Login clicks
 * and handled activity results both end in loginInCurrentEnv, and success is rebroadcast locally
 * once the login caller's filter calls back.
 */
package com.ali.user.mobile.login.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.login.NotifyFinishCaller;
import com.ali.user.mobile.login.history.LoginHistory;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.param.LoginValidType;
import com.ali.user.mobile.login.ui.adapter.LoginHistoryAdapter;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.utils.AccountUtil;
import com.ali.user.mobile.utils.BackgroundExecutor;
import com.ali.user.mobile.utils.MainThreadExecutor;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.infsword.client.IAntiTrojan;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import java.util.List;
import java.util.Properties;

public abstract class AliUserLoginFragment extends WithObserverLoginFragment implements View.OnLongClickListener {

    protected List<LoginHistory> loginHistoryList;// 登录历史
    protected LoginHistoryAdapter<LoginHistory> mLoginHistoryAdapter;

    protected AliUserLoginFragment mFragment;      // 当前Fragment对象
    protected final String TAG = "LoginFragment_Tag";
    protected FragmentManager mFragmentManager;
    
    public AliUserLoginFragment() {
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseFragmentActivity or this cast throws ClassCastException; the
        // fragment manager is taken from it once here.
        mAttachedActivity = (BaseFragmentActivity) activity;
        mFragmentManager = mAttachedActivity.getSupportFragmentManager();
    }
    
    @Override
    protected void afterViews() {
        super.afterViews();
        // History is read off the main thread, and readRecentHistory posts the adapter setup back
        // to the main thread when the list is ready.
        isDropdownAccount = false;
        BackgroundExecutor.execute(new Runnable() {
            public void run() {
                readRecentHistory();
            }
        });
        mFragment = this;
        mAccountInputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    final void readRecentHistory() {
                /* 
         * 历史账号列表
         */
        String type;
        // Only the ALIPAY_ACCOUNT login type uses its own history key; every other type shares the
        // default key.
        switch (getLoginType()) {
        case ALIPAY_ACCOUNT:
            type = "alipay";
            break;
        default:
            type = "taobao";
            break;
        }
        loginHistoryList = mHistoryManager.getHistoryList(type);

        // The adapter and views must be touched on the main thread, so the list read here is
        // handed over through MainThreadExecutor.
        MainThreadExecutor.execute(new Runnable() { 
            public void run() {
                setRecentList();
            }
        });
    }
    
    final void setRecentList() {   
        // 下拉框适配器
        mLoginHistoryAdapter = new LoginHistoryAdapter<LoginHistory>(mAttachedActivity, this, this, loginHistoryList);
        mAccountInputView.setAdapter(mLoginHistoryAdapter);
        /*
         * 更新界面状态，根据登录参数决定是否自动登录 
         */
        updateRecentList();
        onPage(mCurrentSelectedAccount, getLoginType().getType(), "login");
    }
    
    private void updateRecentList() {
        if (mArrowDownView != null) {
            // The dropdown arrow shows only when at least one history entry exists.
            mArrowDownView.setVisibility((loginHistoryList != null && loginHistoryList.size() > 0) ? View.VISIBLE : View.GONE);

            String currentAccount = mAccountInputView.getText().toString();
            /*
             * 如果有登录参数，自动填充登录
             */
            if (mLoginParam != null && !TextUtils.isEmpty(mLoginParam.loginAccount)) {
                isDropdownAccount = false;
                mCurrentSelectedAccount = mLoginParam.loginAccount;

                initAccount(mCurrentSelectedAccount);
                if (TextUtils.isEmpty(mLoginParam.token)) {
                    showInputMethodPannel(mPasswordInput);
                }else {
                    getLoginParams(mLoginParam);
                    // A registration flag is kept only while the account matches the one just
                    // registered; otherwise it is cleared before login.
                    if (mLoginBusiness.isFromRegist && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
                        mLoginBusiness.isFromRegist = false;
                    }
                    mLoginBusiness.login(mLoginParam);
                }                    
            }
            /*
             * 如果没有登录参数才使用第一条历史帐号
             */
            else if (isDropdownAccount || TextUtils.isEmpty(currentAccount)){
                isDropdownAccount = false;
                if(loginHistoryList.size() > 0) {
                    LoginHistory lastHistory = loginHistoryList.get(0);
                    if (lastHistory != null) {
                        mCurrentSelectedAccount = lastHistory.loginAccount;
                        // The field shows the AccountUtil.hideAccount form while
                        // mCurrentSelectedAccount keeps the raw account, and setting
                        // isDropdownAccount makes getAccount return the raw one.
                        initAccount(AccountUtil.hideAccount(mCurrentSelectedAccount));
                        isDropdownAccount = true;
                        showInputMethodPannel(mPasswordInput);
                    }
                }else {
                    mAccountInputView.setText(null);
                    showInputMethodPannel(mAccountInputView);
                }
            }
        }
    }

    private void initAccount(String account) {
        try {
            // Raising the threshold to Integer.MAX_VALUE keeps the text length below it, so
            // AutoCompleteTextView does not filter or pop up suggestions for the programmatic
            // text; the saved threshold is restored afterwards. Any exception is printed and
            // swallowed, leaving the field as far as it got.
            int threshold = mAccountInputView.getThreshold();
            mAccountInputView.setThreshold(Integer.MAX_VALUE);
            mAccountInputView.requestFocus();
            if (!TextUtils.isEmpty(account)) {
                mAccountInputView.setText(account);
                mAccountInputView.setSelection(account.length());
            }
            // 等设置完 text 再 setThreshold
            mAccountInputView.setThreshold(threshold);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.registNewUser) {// 注册
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_Reg", mLoginBusiness.getTBSFrom());
            TBS.Ext.commitEvent("Page_Login", 2101, "Page_Login-Button-Reg");
            
            mLoginBusiness.toRegist(mAttachedActivity, null);
            writeLog("register", getAccount());
        } else if (id == R.id.loginFindPwd) {// 找回密码
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_getPwd", mLoginBusiness.getTBSFrom());
            TBS.Ext.commitEvent("Page_Login", 2101, "Page_Login-Button-GetPwd");
            
            mLoginBusiness.toForgetPassword(mAttachedActivity);
            writeLog("forget");
        } else if (id == R.id.loginButton) {// 登录
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_login", mLoginBusiness.getTBSFrom());
            // The click time is stored on mLoginBusiness and a timed login-cost event begins here,
            // before the request is built.
            mLoginBusiness.mClickStartTime = System.currentTimeMillis();
            TBS.Ext.commitEventBegin("Event_LoginCost", null);
            
            TBS.Ext.commitEvent("Page_Login", 2101, "Page_Login-Button-Login");
            if(mFragment instanceof AlipayUserLoginFragment){
                TBS.Ext.commitEvent("Page_Login", 2101, "Page_Login-Button-AlipayLoginButton");
            }
            
            closeInputMethod(mLoginButton);
            dismissPopup();
            
            // 登录逻辑
            loginInCurrentEnv();
            writeLog("login", getAccount());
        } else if (id == R.id.accountSwithArrow) {
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "List_pullDown", mLoginBusiness.getTBSFrom());
            try {
                // Dropping the threshold to 0 and filtering the adapter with a null constraint
                // lets the dropdown list history entries without any typed text; onItemClick later
                // sets the threshold back to 1.
                mAccountInputView.showDropDown();
                mAccountInputView.setThreshold(0);
                Filter filter = mLoginHistoryAdapter.getFilter();
                if (filter != null) {
                    filter.filter(null);
                }
                
                writeLog("dropdown", "loginAccountSelectView", null);
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.name) {// 下拉选项
            // Rows of the history dropdown share this listener, and their tag holds the
            // LoginHistory that onItemClick reads.
            onItemClick(view);
        } else if (id == R.id.title_bar_back_button) {// 取消返回
            TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_back", mLoginBusiness.getTBSFrom());
            writeLog("cancel");
            closeInputMethod(mLoginButton);
            // A non-null host must be a UserLoginActivity for this cast to succeed.
            if (mAttachedActivity != null) {
                ((UserLoginActivity) mAttachedActivity).finishCurrentAndNotify();
            }
        }
    }

    /**
     * These logging hooks do nothing here; subclasses may override them.
     */
    protected void writeLog(String actionName) { 
    }
    protected void writeLog(String actionName, String openUrl) {
    }
    protected void writeLog(String actionName, String controlName, String controlArg) {
    }

    /**
     * Fills loginParam in place from the visible fields, so the caller must pass a non-null param.
     * The account comes from getAccount, so a dropdown pick sends the raw stored account instead
     * of the masked text.
     */
    protected void getLoginParams(LoginParam loginParam) {
        showProgress("登录中...");
        loginParam.loginAccount = getAccount();
        loginParam.loginPassword = mPasswordInput.getText().toString();
        // Password validation is the default. A non-empty scene switches it to WITH_CHECK, and the
        // typed check code set just above is sent with it.
        loginParam.validateTpye = LoginValidType.WITH_PWD;

        loginParam.loginType = getLoginType().getType();
        
        loginParam.checkCode = mCheckCodeInput.getText()+"";
        if(!TextUtils.isEmpty(loginParam.scene)){
            loginParam.validateTpye = LoginValidType.WITH_CHECK;
        }
        
        //TID
        loginParam.tid = DataProviderFactory.getDataProvider().getTID();        
                
        // The anti-trojan init runs on its own thread so the login request is not held up. It
        // uses the account read above for this login.
        final String accountName = loginParam.loginAccount;
        new Thread(){
            @Override
            public void run() {
                Properties properties = new Properties();
                properties.put("action","userLogin");
                TBS.Ext.commitEvent("IAntiTrojan", properties);
                IAntiTrojan.Stub.createInstance().init(
                        mAttachedActivity.getApplicationContext(),
                        accountName,
                        AppIdDef.currentAppId());
            }
        }.start();
    }

    /**
     * Example: after a history pick the field may show a masked account, but with
     * isDropdownAccount true this returns mCurrentSelectedAccount; once the flag is false it
     * returns whatever the field holds.
     */
    protected String getAccount() {
        return isDropdownAccount ? mCurrentSelectedAccount : mAccountInputView.getText().toString();
    }
    
    public void onItemClick(View view) {
        // Threshold 1 brings suggestions back after typing, undoing the 0 set when the arrow
        // opened the list.
        mAccountInputView.setThreshold(1);
        LoginHistory history = (LoginHistory) view.getTag();
        String account = AccountUtil.hideAccount(history.loginAccount);
        // Choosing a different account clears the password so it is not sent for the wrong
        // account; picking the same account keeps it.
        if (TextUtils.isEmpty(mCurrentSelectedAccount) || !mCurrentSelectedAccount.equals(history.loginAccount)) {
            // 如果更换账号，清空密码
            mCurrentSelectedAccount = history.loginAccount;
            mPasswordInput.setText(null);
        }
        // The flag is held false while the masked text is written and set true afterwards, so from
        // here on getAccount returns history.loginAccount.
        isDropdownAccount = false;
    	if (!TextUtils.isEmpty(account)) {
            mAccountInputView.setText(account);
            mAccountInputView.setSelection(account.length());
        }
        mAccountInputView.requestFocus(); // 填充用户名
        isDropdownAccount = true;
        mAccountInputView.dismissDropDown();
    }

    public boolean onLongClick(final View view) {
        // Deletion asks for confirmation first, then removes the row's tagged item on a background
        // thread. Returning true consumes the long press, so the row's click is not also
        // delivered.
        alert("", "您确认删除此历史记录?", "确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final LoginHistory item = (LoginHistory) view.getTag();
                BackgroundExecutor.execute(new Runnable() {
                    public void run() {
                        deleteAccount(item);
                    }
                });
                writeLog("delete", "loginAccountSelectView", null);
            }
        }, "取消", null);
        return true;
    }
    
    final void deleteAccount(final LoginHistory history) {
        // The list is reloaded and the UI refreshed only if at least one row was deleted. The
        // reload uses the deleted entry's type rather than the current login type.
        if (mHistoryManager.deleteLoginHistory(history.loginAccount,history.loginType)>0) {
            loginHistoryList = mHistoryManager.getHistoryList(history.loginType);
            MainThreadExecutor.execute(new Runnable() {
                public void run() {
                    notifyChange(history);
                }
            });
        }
    }
    
    final void notifyChange(LoginHistory history) {
        // The adapter gets the reloaded list before notifyDataSetChanged. Then updateRecentList
        // re-runs, which may refill the field with the new first entry, or clear it when the list
        // is empty and the field was empty or showed a dropdown pick.
        mLoginHistoryAdapter.afterDeleteHistory(loginHistoryList);
        mLoginHistoryAdapter.notifyDataSetChanged();
        updateRecentList();
    }

    
    @Override
    public void onCheckCodeRefresh(Drawable d) {
        // 刷新验证码
        if (d != null && mLoginCheckCodeGetter != null) {
                mLoginCheckCodeGetter.setCheckCodeImg(d);
        }
        if (mLoginCheckCodeGetter != null) {
            mLoginCheckCodeGetter.setVisibility(View.VISIBLE);
            mLoginCheckCodeGetter.stopAnimation();
        }

        if (mHasNullChecker != null) {
            mHasNullChecker.validate();
        }

        if (mCheckCodeInput != null) {
            mCheckCodeInput.getText().clear();
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 257 with result 258 or a cancel is handled here; any other result passes
        // straight to super.
        if ((requestCode == 257) && (resultCode == 258 || resultCode == Activity.RESULT_CANCELED)) {
            // 退出登录
            if ((data != null && "quit".equals(data.getStringExtra("action")))
                    || resultCode == Activity.RESULT_CANCELED) {
                cleanData();
                mPasswordInput.setText("");
                return;
            }
            // 继续登录
            if (mLoginParam != null && mLoginParam.externParams != null && "continueLogin".equals(mLoginParam.externParams.get("_ap_action"))) {
                loginInCurrentEnv();
            } else 
                if (mAttachedActivity != null) {
                if (((UserLoginActivity) mAttachedActivity).mLoginParam != null) {
                    mLoginParam = ((UserLoginActivity) mAttachedActivity).mLoginParam;
                    loginInCurrentEnv();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the login button and activity results; mLoginParam must be non-null because
     * getLoginParams writes into it.
     */
    protected void loginInCurrentEnv() {
        getLoginParams(mLoginParam);
        if (mLoginBusiness.isFromRegist && !TextUtils.equals(mLoginBusiness.registAccount, mLoginParam.loginAccount)) {
            mLoginBusiness.isFromRegist = false;
        }
        mLoginBusiness.login(mLoginParam);
    }
    
    @Override
    public void onRefresh() {
        TBS.Adv.ctrlClicked("Page_Login", CT.Button, "Button_refreshCode", mLoginBusiness.getTBSFrom());
        mLoginBusiness.reloadCheckCode();
    }
    
    @Override
    public void onSuccess(final UnifyLoginRes res, final boolean isFromRegist) {
        // The broadcast goes out only when filterLogin calls back, and the parcelable it passes is
        // ignored. The intent carries the original response and the registration flag, and
        // LocalBroadcastManager delivers it only to receivers in this process.
        AliUserLogin.mLoginCaller.filterLogin(res, new NotifyFinishCaller() {
                @Override
                public void notifyPacelable(Parcelable parcelable) {
                    Intent intent = new Intent("com.ali.user.sdk.login.SUCCESS");
                    intent.putExtra("login_res", res);
                    intent.putExtra("from_register", isFromRegist);
                    LocalBroadcastManager.getInstance(DataProviderFactory.getApplicationContext()).sendBroadcast(intent);
                }
            });
    }

    @Override
    public void onError(UnifyLoginRes  res) {
        
    }

    @Override
    public void onResetCheckCode() {
        super.resetCheckCode();
    }
    
    @Override
    public void onDestroy() {
        // After super, progress is dismissed, the history manager is closed, and mLoginBusiness is
        // released and nulled, so it must not be used once the fragment is destroyed.
        super.onDestroy();
        dismissProgress();
        mArrowDownView = null;
        mHistoryManager.close();
        mLoginBusiness.release();
        mLoginBusiness = null;
    }
}
