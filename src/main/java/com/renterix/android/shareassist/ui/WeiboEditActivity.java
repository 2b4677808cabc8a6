/*
 * Hosts the screen for editing and sending a Sina Weibo share. It reads the ShareContent from the
 * launching intent, or after recreation from the saved-state bundle, shortens long text and fills
 * WeiboEditView with it. A valid Oauth2AccessToken is required before posting, so
 * WeiboAuthActivity is started for a result whenever the token is not valid on resume or when the
 * share button is pressed. The view calls back through OnShareListener: onShare checks the network
 * and posts through WeiboApi, and onAtFrind opens a friend picker whose result is inserted as a
 * mention. The callbackPending flag decides who reports the outcome through CallBackUtils: failed
 * authorization reports 1002, the WeiboApi listener reports the share result, and any other close
 * reports 1003 from onDestroy.
 */
package com.renterix.android.shareassist.ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.renterix.android.shareassist.api.WeiboApi;
import com.renterix.android.shareassist.misc.Oauth2AccessToken;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.android.shareassist.utils.ShareIsNeedToast;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareContent;

public class WeiboEditActivity extends BaseActivity implements WeiboEditView.OnShareListener {
    /**
     * 授权 requestCode
     */
    static int authRequestCode = 1;
    /**
     * 选择好友 requestCode
     */
    private static int friendRequestCode = 2;

    /**
     * 分享内容数据
     */
    private ShareContent shareContent;
    /**
     * weibo token
     */
    Oauth2AccessToken mToken = new Oauth2AccessToken();
    /**
     * 编辑控件
     */
    WeiboEditView mContentView;
    /**
     * 回调是否尚未处理
     */
    private boolean callbackPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation, so closing before a share attempt or an authorization failure
        // still reports 1003 from onDestroy.
        callbackPending = true;
        // A non-null state means the activity was recreated, and the content comes from the
        // "param" bundle that onSaveInstanceState wrote rather than from the intent.
        if (savedInstanceState != null) {
            /** process kills activity */
            Bundle paramBundle = savedInstanceState.getBundle("param");
            if (null != paramBundle) {
                shareContent = (ShareContent) paramBundle.getSerializable("share_content");
            }
        } else {
            /** start activity for share */
            shareContent = (ShareContent) getIntent().getSerializableExtra("share_content");
        }
        // Text longer than 140 characters keeps its first 130 and gets "..." appended. For
        // example, 200 characters become 133. The substring is in range because the length is
        // already over 140.
        if (shareContent != null && shareContent.getContent() != null
                && shareContent.getContent().length() > 140) {
            shareContent.setContent(shareContent.getContent().substring(0, 130) + "...");
        }
        setContentView(R.layout.share_edit_activity);
        mContentView = findViewById(R.id.weibo_edit_view);
        // The listener is only attached when there is content. Without it, the view's share
        // trigger does nothing.
        if (shareContent != null) {
            // 分享内容不为空则设置到分享窗口内
            mContentView.setShareData(
                    shareContent.getContent(),
                    shareContent.getUrl(),
                    shareContent.getImgUrl(),
                    shareContent.getImage());
            mContentView.setOnShareListener(this);
        }
    }

    /**
     * 初始化TitleBar
     */
    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle("分享到新浪微博");
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonBackground(R.drawable.icon_bg_title_button_alpha_0);
        titleBar.setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.setLeftButtonVisable(View.VISIBLE);
        // 设置分享按钮
        titleBar.setRightButtonText("分享");
        titleBar.getRightButtonView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleBar.setRightButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With a valid token, the view collects the text and calls back into onShare.
                // Otherwise authorization is requested first, and the user must press share again.
                if (mToken.isSessionValid()) {
                    mContentView.setTitleBarOnClickListener();
                } else {
                    Intent intent = new Intent(WeiboEditActivity.this, WeiboAuthActivity.class);
                    startActivityForResult(intent, authRequestCode);
                }
            }
        });
        titleBar.setRightButtonVisable(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        // Runs on first display and again after any started screen returns. onActivityResult is
        // delivered before this, so a token stored there is already valid by the time it is
        // checked.
        super.onResume();
        // 判断是否授权
        if (!mToken.isSessionValid()) {
            // 没有授权则跳转到授权页
            Intent intent = new Intent(WeiboEditActivity.this, WeiboAuthActivity.class);
            startActivityForResult(intent, authRequestCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still pending means the screen closed without a share attempt or an authorization
        // failure, for example through the back button, so a 1003 failure is reported.
        if (callbackPending) {
            CallBackUtils.onException(ShareChannel.WEIBO, 1003);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 微博授权返回结果
        if (authRequestCode == requestCode) {
            // The auth screen returns the sign-in bundle as its extras. A null intent leaves an
            // empty token, and no extras yield null. Both count as failed authorization below.
            Oauth2AccessToken accessToken = new Oauth2AccessToken();
            if (intent != null) {
                accessToken = Oauth2AccessToken.parseAccessToken(intent.getExtras());
            }
            // The flag is cleared before finish so that onDestroy does not also report 1003, and
            // 1002 is reported instead.
            if (accessToken == null || !accessToken.isSessionValid()) {
                // 未成功授权,关闭当前页
                callbackPending = false;
                if (ShareIsNeedToast.isNeedToast(shareContent)) {
                    Toast.makeText(this, "授权失败，请重试", Toast.LENGTH_SHORT).show();
                }
                finish();
                CallBackUtils.onException(ShareChannel.WEIBO, 1002);
            } else {
                // The token lives only in this field and is not written by onSaveInstanceState.
                // After recreation it starts out invalid, so authorization runs again.
                mToken = accessToken;
            }
        }
        // 选择好友返回结果
        else if (friendRequestCode == requestCode) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen name under "user_name", and it is inserted at the
                // cursor as "@name ".
                String friendName = intent.getExtras().getString("user_name");
                mContentView.insertText("@" + friendName + " ");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nested under "param" to match the key that onCreate reads back.
        Bundle param = new Bundle();
        param.putSerializable("share_content", shareContent);
        outState.putBundle("param", param);
    }

    @Override
    public void onShare(String content) {
        // 关闭键盘
        hideSoftInput(this, mContentView);
        // 判断网络是否可用
        if (!isNetworkAvailable()) {
            // 网络不可用
            return;
        }
        // 分享内容
        shareContent.setContent(content);
        // 回调交由分享结果处理
        callbackPending = false;
        // Both outcomes finish the screen first and then report: success, or a 1003 failure.
        new WeiboApi().share(this, shareContent, mToken, new WeiboApi.RequestListener() {

            @Override
            public void onException(Exception e) {
                finish();
                CallBackUtils.onException(ShareChannel.WEIBO, 1003);
            }

            @Override
            public void onComplete(String response) {
                finish();
                CallBackUtils.onSuccess(ShareChannel.WEIBO);
            }
        });
    }

    @Override
    public void onAtFrind() {
        Intent intent = new Intent(this, WeiboFrindListActivity.class);
        // The token is handed over so the friend list screen can make requests with it.
        intent.putExtra("weibo_token", mToken);
        startActivityForResult(intent, friendRequestCode);
    }

    /**
     * 判断网络是否可用
     * 
     * @return
     */
    private boolean isNetworkAvailable() {
        // A missing connectivity service, no active network or an unavailable one all show the
        // network error toast and return false.
        ConnectivityManager cMgr = (ConnectivityManager) getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (cMgr == null) {
            toast(getResources().getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
            return false;
        }
        // check network
        NetworkInfo networkInfo = cMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        toast(getResources().getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
        return false;
    }

    @Override
    public void toast(final String text, final int duration) {
        // Posting through the view runs the toast on the UI thread whichever thread calls this.
        mContentView.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(WeiboEditActivity.this, text, duration).show();
            }
        });
    }

    /**
     * 隐藏键盘
     * 
     * @param context
     * @param v
     */
    @SuppressWarnings("deprecation")
    private void hideSoftInput(Context context, View v) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly. If nothing has been reported yet, onDestroy then reports 1003.
        finish();
    }

}
