/*
 * Collects free-text feedback of at most 200 characters and sends it through the settings service,
 * tagged with a colon-separated device description. A text watcher records the current length in
 * mInputCount and updates a counter that shows either the characters left or the characters over
 * the limit. The send button reads that same field to reject empty or over-long input. It then
 * starts login if the user is logged out, and otherwise sends the request. A successful send shows
 * a toast and closes the screen; a failure shows an alert and leaves the text in place so the user
 * can retry.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.integration.settings.service.SettingsExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.TextViewAppender;
import unnamed.ServiceLocator;
import unnamed.DensityUtil4;
import unnamed.NetworkTypeUtils;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;
import unnamed.ToastHelper2;

public class FeedbackActivity extends BaseActivity {
    private EditText content;
    private static final String TAG = FeedbackActivity.class.getSimpleName();
    private SettingsExtService settingsExtService;

    /**
     * Last text length seen by the watcher, which the send button reads. It stays 0 until the
     * first edit, so sending is refused before the user types.
     */
    private int mInputCount;
    private int overInputCount;
    private int canInputCount;
    private TextView textNum;

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup result may be null; sendFeedbackFromActivity then returns without sending
        // anything and without telling the user.
        settingsExtService = (SettingsExtService) ServiceLocator.getService(
                SettingsExtService.class.getName());
        setContentView(R.layout.activity_feedback);

        textNum = findViewById(R.id.text_num);
        textNum.setFocusable(false);
        content = findViewById(R.id.feedback_content);
        content.setFocusable(true);
        content.setFocusableInTouchMode(true);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, a length of 150 shows 50 characters remaining, and a length of 230
                // shows 30 over. A length of 0 hides the counter with INVISIBLE, which keeps its
                // layout space.
                mInputCount = s.length();
                //未输入为空
                if (mInputCount == 0) {
                    textNum.setVisibility(View.INVISIBLE);
                }
                //输入在合理范围内，未超出
                else if (mInputCount <= 200) {
                    canInputCount = 200 - mInputCount;
                    textNum.setVisibility(View.VISIBLE);
                    TextViewAppender.setCountText(StringBuilderUtil2.createBuilder("还可输入"), canInputCount, "字", textNum);
                }
                //输入超出
                else if (mInputCount > 200) {
                    textNum.setVisibility(View.VISIBLE);
                    overInputCount = mInputCount - 200;
                    TextViewAppender.setCountText(StringBuilderUtil2.createBuilder("已超出"), overInputCount, "字", textNum);
                }
            }
        });



    }

    @Override
    protected int needSetStatusBarColor() {
        return MTitleBar.COLOR_SUB_STATUS_BAR_BG;
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        mTitleBar.setTitle("意见反馈");
        mTitleBar.setLeftButtonText("关闭");
        mTitleBar.setLeftButtonTextSize(16);
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTitleBar.setRightButtonText("发送");
        mTitleBar.setRightButtonTextSize(16);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order: empty, then over the limit, then login. A
                // logged-out user only gets the login screen on this click, and a later click
                // while logged in does the actual send.
                if (mInputCount == 0) {
                    ToastHelper2.showToast(0, "请输入意见或反馈", false);
                } else if (mInputCount > 200) {
                    ToastHelper2.showToast(0, "亲，最多只能输入200字哦~", false);
                } else {
                    if (!LoginHelper.getInstance().isLoggedIn()) {
                        LoginHelper.getInstance().loginWithActivity(FeedbackActivity.this, null);
                    } else {
                        sendFeedbackFromActivity();
                    }
                }
            }
        });
    }

    private void sendFeedbackFromActivity() {
        if (settingsExtService == null) {
            return;
        }
        // The message is read from the field at send time, not from mInputCount. On failure the
        // dialog's only button has an empty handler, so the activity stays open with the text
        // kept.
        settingsExtService.sendFeedback("your_app_id", getDeviceInfo(),
                content.getText().toString(), null, null, null, hashCode(), null, true,
                new MtopResultListener<FeedbackInfo>() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void hitCache(boolean b, FeedbackInfo feedbackInfo) {

                    }

                    @Override
                    public void onSuccess(FeedbackInfo feedbackInfo) {
                        ToastHelper2.showToast(0, "发送成功", false);
                        FeedbackActivity.this.finish();
                    }

                    @Override
                    public void onFail(int i, int i1, String s) {
                        alert("发送失败", "意见反馈发送失败，请检查网络之后重新发送",
                                "确定", positiveListener, null, null);
                    }
                });
    }

    /**
     * The empty handler lets the failure alert simply close when its button is tapped.
     */
    DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {

        public void onClick(DialogInterface dialog, int which) {
        }
    };

    /**
     * Produces product version, OS version, model, cached region name, network type and
     * width*height, followed by an empty field, the app name and a trailing empty field, all
     * joined by colons.
     */
    private String getDeviceInfo() {
        StringBuffer sb = new StringBuffer();
        String regionName = MovieCacheSet.getDefault().getString("user_region_name");
        // If reading the product version throws, the first field is left empty and the result
        // starts with ":".
        try {
            sb.append(MovieAppInfo.getInstance().getProductVersion2());
        } catch (Exception e) {
            Logger4.d(TAG, e);
        }
        // A missing region name is a null String, which StringBuffer.append writes as the text
        // "null".
        return sb.append(":").append(MovieAppInfo.getInstance().getOsVersion()).append(":")
                .append(MovieAppInfo.getInstance().getOsModel()).append(":").append(regionName)
                .append(":").append(NetworkTypeUtils.getNetworkType()).append(":")
                .append(DensityUtil4.getScreenWidth()).append("*")
                .append(DensityUtil4.getScreenHeight()).append(":").append(":").append("观影宝")
                .append(":").append(":").toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
