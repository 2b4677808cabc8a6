package com.ali.user.mobile.login.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ali.user.mobile.base.BaseFragmentActivity;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.security.ui.R;
import com.taobao.login4android.Login;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.constants.LoginStatus;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import mtopsdk.mtop.intf.Mtop;

/**
 * Stand-in for the sign-in SDK's login page (its page and its sign-in server are not in this
 * build): a field for a nickname and the login button; UserLoginActivity_ shows the layout and binds
 * the views, and the login task hands the page the parameters of the last attempt. An empty nickname
 * is refused with a message. Any other signs in the local account of that nickname (kept in this
 * page's preferences: the same nickname is the same user, ids from 100001), and the page does what
 * the SDK does once its server accepts a login: fills the session, registers it with mtop (so the
 * calls that need a session carry it), tells the app (the NOTIFY_LOGIN_SUCCESS broadcast) and
 * closes. Leaving the page with back tells the app that the login was cancelled (the NOTIFY_LOGIN_CANCEL
 * broadcast, as the SDK sends it), and the user stays not logged in.
 */
public class UserLoginActivity extends BaseFragmentActivity {

    /** The session's lifetime: a day, the SDK's own when the server gives none. */
    private static final long SESSION_SECONDS = 24 * 3600;
    private static final long FIRST_USER_ID = 100001;
    private static final String ACCOUNTS = "aliuser_local_accounts";
    private static final String NEXT_USER_ID = "nextUserId";

    private LoginParam mLoginParam;

    EditText userAccountInput;
    Button loginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Called once the layout's views are bound. */
    void afterViews() {
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(userAccountInput.getText().toString().trim());
            }
        });
    }

    void login(String nick) {
        if (TextUtils.isEmpty(nick)) {
            toast(getString(R.string.aliuser_nick_hint), Toast.LENGTH_SHORT);
            return;
        }
        String userId = accountOf(nick);
        long now = System.currentTimeMillis() / 1000;
        long expires = now + SESSION_SECONDS;
        // The session id carries its account, as the gateway reads it: userId.expiry.nickInHex.nonce
        String sid = userId + "." + expires + "." + hex(nick.getBytes(StandardCharsets.UTF_8)) + "." + nonce();
        String ecode = nonce();
        Login.session.onLoginSuccess(sid, ecode, nick, userId, null, null, null, null, null, expires, now);
        Mtop.instance(getApplicationContext()).registerSessionInfo(sid, ecode, userId);
        notifyApp(LoginAction.NOTIFY_LOGIN_SUCCESS);
        finish();
    }

    /** Tells the app a login's outcome as the SDK does: a broadcast to this package named by the action. */
    private void notifyApp(LoginAction action) {
        Intent intent = new Intent(action.name());
        intent.setPackage(getPackageName());
        intent.putExtra("ACTION_LOGIN_RESULT_KEY", action.ordinal());
        intent.putExtra("showToast", false);
        intent.putExtra("browserRefUrl", LoginStatus.browserRefUrl);
        getApplicationContext().sendBroadcast(intent);
    }

    /** The user id of the nickname's account, made at its first sign-in. */
    private String accountOf(String nick) {
        SharedPreferences accounts = getApplicationContext().getSharedPreferences(ACCOUNTS, MODE_PRIVATE);
        String userId = accounts.getString("nick:" + nick, null);
        if (userId == null) {
            long id = accounts.getLong(NEXT_USER_ID, FIRST_USER_ID);
            userId = String.valueOf(id);
            accounts.edit().putString("nick:" + nick, userId).putLong(NEXT_USER_ID, id + 1).commit();
        }
        return userId;
    }

    private static String nonce() {
        byte[] bytes = new byte[8];
        new SecureRandom().nextBytes(bytes);
        return hex(bytes);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public LoginParam getLoginParam() {
        return mLoginParam;
    }

    public void setLoginParam(LoginParam loginParam) {
        mLoginParam = loginParam;
    }

    @Override
    public void onBackPressed() {
        notifyApp(LoginAction.NOTIFY_LOGIN_CANCEL);
        super.onBackPressed();
    }
}
