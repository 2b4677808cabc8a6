/*
 * Lets the signed-in user edit their nickname and submit it to the user profile service. initData
 * preloads the stored nick into the field, which fires the text watcher. On every edit the watcher
 * recomputes mNickLength as a GBK byte count and enables the confirm button only if doValidCheck
 * passes. On confirm, doValidName repeats the checks with toasts, a nick equal to the login nick
 * raises a warning dialog, and otherwise updateNicknameToUserProfile sends the nick with
 * nicklistener as the callback. A successful save returns the nick as a result extra, posts an
 * OnUserNameEditEvent and closes the screen.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.movie.android.app.friend.ui.event.OnUserNameEditEvent;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ImmersionStatusBar;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class EditorUserNickActivity extends BaseToolBarActivity {
    /**
     * Error code passed to onFail that means the nick contains a forbidden word; it gets a
     * blocking alert showing the server message instead of a toast.
     */
    public static final int USER_PROFILE_FORBIDEN_WORD = 70008;
    private EditText mEditText;
    private View mClearBtn;
    private Button confirmBtn;
    /**
     * Nick length in GBK bytes, kept current by mWatcher and read by both validators; 0 until the
     * first text change.
     */
    private int mNickLength = 0;

    private Boolean firstIn = true;
    private UserProfileWrapper userProfileWrapper;
    private String mNick;

    /**
     * Receives the result of updateUserInfo; both outcomes dismiss the progress dialog opened by
     * updateNicknameToUserProfile.
     */
    MtopResultListener<Boolean> nicklistener = new MtopResultListener<Boolean>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void hitCache(boolean hasCallbacked, Boolean result) {

        }

        @Override
        public void onSuccess(Boolean result) {
            cancelDialog();
            // A null or false result counts as a rejected nick: the user stays on this screen and
            // sees a toast.
            if (result != null && result) {
                Intent intent = new Intent();
                // The field's current text is read again at callback time and keyed by
                // UserProfileActivity.NICK_NAME, so the caller gets the saved nick back with
                // RESULT_OK.
                intent.putExtra(UserProfileActivity.NICK_NAME, getEditText());
                setResult(Activity.RESULT_OK, intent);

                String myCenterKey = LoginHelper.getLoginInfo().userId;
                // The edit event is posted only when the login info carries a non-empty
                // userId.
                if (!TextUtils.isEmpty(myCenterKey)) {
                    EventBus.getDefault().post(new OnUserNameEditEvent(myCenterKey,getEditText()));
                }
                finish();
            } else {
                ToastHelper2.showToast(Toast.LENGTH_SHORT, "昵称错误，请重试", false);
            }
        }

        @Override
        public void onFail(int code, int error, String msg) {
            cancelDialog();
            if (code == USER_PROFILE_FORBIDEN_WORD) {
                alert("请修改相关内容", msg, "我知道了", null);
            } else {
                // Other failures toast the message. When the message is non-empty it is also shown
                // in red in the hint line, replacing the grey hint that mWatcher and the clear
                // button set.
                ToastHelper2.showToast(Toast.LENGTH_SHORT, msg, false);
                if (!TextUtils.isEmpty(msg)) {
                    updateNick.setTextColor(getResources().getColor(R.color.common_red_color));
                    updateNick.setText(msg);
                }
            }
        }
    };

    @Override
    public void initTitleBar(MTitleBar bar) {
        bar.setTitle("昵称");
        bar.setRightButtonVisable(View.INVISIBLE);
        bar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        bar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent with dark icons before super.onCreate and before the
        // layout is set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_nickname);
        initToolbar();
        setUTPageName("Page_MVEditNickNameView");
        // initView must run before initData: the text that initData preloads fires mWatcher, which
        // touches updateNick, confirmBtn and mClearBtn, all assigned in initView.
        initView();
        initData();
    }

    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setType(1);
        setSupportActionBar(toolbar);
    }

    private MToolBar toolbar;

    private void toastNick(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastHelper2.showToast(Toast.LENGTH_SHORT, msg, false);
    }

    // 昵称不能全为下划线或全为点，只允许中英文、数字、下划线及点
    private boolean doValidName(String userNick) {
        if (TextUtils.isEmpty(userNick)) {
            toastNick("昵称必填哦");
            return false;
        }
        // Bounds are in GBK bytes, 2 to 25, so one Chinese character (2 bytes) is the shortest
        // nick and twelve (24 bytes) the longest all-Chinese nick, while 25 ASCII characters fit.
        if (mNickLength < 2 || mNickLength > 25) {
            toastNick("昵称太长，最多支持12个中文或25个英文，请修改后再试");
            return false;
        } else {
            // Two separate scans: a nick made only of underscores, e.g. "___", or only of dots,
            // e.g. "..", passes the character regex, so it is rejected here first.
            char[] charArray = userNick.toCharArray();
            boolean isAllUnderl = true;
            for (char c : charArray) {
                if (c != '_') {
                    isAllUnderl = false;
                    break;
                }
            }
            char[] charArray2 = userNick.toCharArray();
            boolean isAllReplace = true;
            for (char c : charArray2) {
                if (c != '.') {
                    isAllReplace = false;
                    break;
                }
            }
            if (isAllReplace) {
                toastNick("不能全为点");
                return false;
            } else if (isAllUnderl) {
                toastNick("不能全为下划线");
                return false;
            } else {
                // The class is an intersection of negated sets, so it matches any character
                // outside CJK U+4E00 to U+9FA5, ASCII letters, digits, dot and underscore. A
                // single find on any such run, e.g. the space in "a b", rejects the nick.
                String regex = "([[^\\u4e00-\\u9fa5]&&[^a-z]&&[^A-Z]&&[^0-9]&&[^\\._]]+)";
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(userNick);
                boolean isMatchNot = matcher.find();
                if (isMatchNot) {
                    toastNick("只能输入中英文、数字、下划线及点,不允许包含空格");
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    private boolean isSameNameAsTaoBaoNick(String userNick) {
        // Returns false when either the input or the login info's nick is empty.
        if (TextUtils.isEmpty(userNick) || TextUtils.isEmpty(LoginHelper.getLoginInfo().nick)) {
            return false;
        }
        // Only the input is trimmed; the login nick is compared exactly, so an input of "abc "
        // matches a login nick "abc".
        userNick = userNick.trim();
        if (TextUtils.equals(userNick, LoginHelper.getLoginInfo().nick)) {
            return true;
        }
        return false;
    }

    private void initView() {
        mEditText = findViewById(R.id.nick_edit);

        // The watcher is attached before updateNick and confirmBtn are looked up. That works
        // because it fires only on later text changes, the first of which comes from initData.
        mEditText.addTextChangedListener(mWatcher);
        updateNick = findViewById(R.id.update_nick_tv);
        mClearBtn = findViewById(R.id.nick_clear);
        mClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires mWatcher synchronously, which disables confirm and hides
                // this button; the hint text and colour are then reset here, after the watcher has
                // run.
                mEditText.setText("");
                updateNick.setText("设置我的昵称");
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            }
        });
        confirmBtn = findViewById(R.id.edit_phone_done);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm path: doValidName uses mNickLength from the last watcher run, then the
                // nick is compared with the login nick before any request is sent.
                if (doValidName(getEditText())) {
                    if (isSameNameAsTaoBaoNick(getEditText())) {
                        onUTButtonClick("TBNickNameSameAlertShow");
                        // Of the two buttons, the first closes the screen without saving anything.
                        // The second only records a click, leaving the user to edit the nick
                        // again.
                        alert(null, "该昵称与你的淘宝昵称完全相同，被他人知道，可能有隐私泄露风险，请重新设置昵称", "暂不设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onUTButtonClick("TBNickNameSameAlertConfirm");
                                finish();
                            }
                        }, "重新设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onUTButtonClick("TBNickNameSameAlertReset");
                            }
                        });
                    } else {
                        updateNicknameToUserProfile();
                    }
                }
            }
        });
    }

    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            String effectInput = getEditText();

            // 按 GBK 字节数计算长度，汉字算 2 个单位
            try {
                byte[] bytes = effectInput.getBytes("GBK");
                mNickLength = bytes.length;
            } catch (UnsupportedEncodingException e) {
                // If GBK is unavailable, the fallback counts UTF-16 chars, so a Chinese character
                // counts as 1 instead of 2.
                mNickLength = effectInput.length();
            }
            //填写内容为空时，确认按钮不可点击
            if (mNickLength < 2) {
                confirmBtn.setEnabled(false);
                updateNick.setText("至少需要1个字");
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            } else if (mNickLength <= 25 && mNickLength >= 2) {
                confirmBtn.setEnabled(false);
                if (firstIn) {
                    updateNick.setText("设置我的昵称");
                    firstIn = false;
                } else {
                    updateNick.setText("设置我的昵称");
                }
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            } else {
                confirmBtn.setEnabled(false);
                updateNick.setText("设置我的昵称");
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            }
            // Whatever the length branches set, this final check decides the button: it is enabled
            // only when doValidCheck passes, and that check also writes the hint text.
            if (!doValidCheck(effectInput)) {
                confirmBtn.setEnabled(false);
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            } else {
                confirmBtn.setEnabled(true);
                updateNick.setTextColor(getResources().getColor(R.color.common_text_color11));
            }
            // The clear button is shown for any non-empty text and hidden when the field is empty.
            if (TextUtils.isEmpty(effectInput)) {
                mClearBtn.setVisibility(View.GONE);
            } else if (mClearBtn.getVisibility() == View.GONE) {
                mClearBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    };

    /**
     * Silent counterpart of doValidName, run on every keystroke: it reports through the hint line
     * instead of toasts. It does not reject all-dot or all-underscore nicks, which doValidName
     * catches on confirm.
     */
    private boolean doValidCheck(String nick) {
        if (TextUtils.isEmpty(nick)) {
            updateNick.setText("设置我的昵称");
            return false;
        }
        if (mNickLength < 2 || mNickLength > 25) {
            updateNick.setText("设置我的昵称");
            return false;
        }
        Pattern p = Pattern.compile("([[^\\u4e00-\\u9fa5]&&[^a-z]&&[^A-Z]&&[^0-9]&&[^\\._]]+)");
        Matcher matcher = p.matcher(nick);
        if (matcher.find()) {
            updateNick.setText("只能输入中英文、数字、下划线及点,不允许包含空格");
            return false;
        }
        return true;
    }


    private String getEditText() {
        return mEditText.getText().toString();
    }

    private void initData() {
        userProfileWrapper = UserProfileManager.getInstance();

        // The stored nick, if any, is loaded with the cursor at its end. setText fires mWatcher,
        // so mNickLength and the confirm button reflect it at once; with a null profile the clear
        // button is left as laid out.
        if (userProfileWrapper.getUserProfile() != null) {
            mNick = userProfileWrapper.getUserProfile().userNick;
            if (!TextUtils.isEmpty(mNick)) {
                mEditText.setText(mNick);
                mEditText.setSelection(mNick.length());
                mClearBtn.setVisibility(View.VISIBLE);
            } else {
                mClearBtn.setVisibility(View.GONE);
            }
        }
    }

    private TextView updateNick;

    private void showDialog(String s) {
        showProgressDialog(s);
    }

    private void cancelDialog() {
        dismissProgressDialog();
    }

    /**
     * Only the nickname, the third argument, is sent; the other profile fields are passed as null.
     * The masked nick is cleared on the wrapper before the request, and the progress dialog stays
     * up until nicklistener's onSuccess or onFail dismisses it.
     */
    public void updateNicknameToUserProfile() {
        showDialog("昵称更新中...");
        userProfileWrapper.clearMaskNickName();
        userProfileWrapper.updateUserInfo(null, null, getEditText(), null, null, nicklistener);
    }
}
