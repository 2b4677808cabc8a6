/*
 * A full-screen comment input screen, launched with intent extras for the hint, initial text,
 * length limit, keyboard kind and an optional reply target. Sending, tapping the mask, closing the
 * keyboard, pressing back and receiving HideCommentEvent all go through onCommentCallback. That
 * method posts a CommentReplyEvent on EventBus, carrying the caller's hashcode and a JSON result,
 * and it posts nothing when hashcode is 0. Text is normalised by getStringByFilter before any
 * length check and before it is returned. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.taobao.movie.android.app.common.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.oscar.ui.util.SoftKeyboardStateHelper;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommentEditText;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import de.greenrobot.event.EventBus;

import unnamed.CommentInputPlugin.CommentReplyEvent;
import unnamed.CommentInputPlugin.HideCommentEvent;
import unnamed.CommentReplyUiHelper;
import unnamed.KeyboardUtil;
import unnamed.ResourceUtils;
import unnamed.UiUtils;

public class CommentActivity extends BaseActivity {
    /**
     * JSON key that tells the receiver whether a reply target (avatar plus content) was shown.
     */
    public static final String KEY_HAS_REPLY = "has_reply";
    public static final String KEY_PAGE_NAME = "page_name";
    /**
     * The character limit from the max extra; 0 means no limit. It stays 0 when max is missing or
     * is not a number.
     */
    private int maxLength = 0;
    private TextView txtInfor;
    private TextView btnSend;
    private CommentEditText edtInput;
    private View layoutTop;
    private SimpleDraweeView igvAvator;
    private View layoutInfor;
    private CommentReplyUiHelper replyUiHelper;
    /**
     * The caller's identifier from the hashcode extra. It is echoed in each CommentReplyEvent so
     * the caller can match the result, and 0 turns results off.
     */
    private int hashCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comment_activity);
        EventBus.getDefault().register(this);

        // A page name extra sets the tracking page name; without one, tracking is only enabled.
        String pageName = getIntent().getStringExtra(KEY_PAGE_NAME);
        if (!TextUtils.isEmpty(pageName)) {
            setUTPageName(pageName);
        } else {
            setUTPageEnable(true);
        }
        String placeHolder = getIntent().getStringExtra("placeholder");
        String strVaule = getIntent().getStringExtra("value");
        String strMax = getIntent().getStringExtra("max");
        hashCode = getIntent().getIntExtra("hashcode", 0);

        String nickName = getIntent().getStringExtra("nickName");
        String avataUrl = getIntent().getStringExtra("avatar");
        String content = getIntent().getStringExtra("content");
        String keyboardType = getIntent().getStringExtra("keyboard");
        txtInfor = findViewById(R.id.content);
        btnSend = findViewById(R.id.comment_reply_send_btn);
        // Send starts disabled and is enabled again further down, once its click listener is in
        // place.
        btnSend.setEnabled(false);
        layoutTop = findViewById(R.id.reply_mask);
        edtInput = findViewById(R.id.comment_reply_edit);

        View containerView = findViewById(R.id.comment_container);
        this.replyUiHelper = new CommentReplyUiHelper(containerView);

        layoutInfor = findViewById(R.id.reply_comment_tip_view);

        igvAvator = findViewById(R.id.user_icon);

        // Tapping the dimmed area outside the input counts as a cancel and closes the screen.
        layoutTop.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onClicked(View v) {
                onCommentCallback(false);
                finish();
            }
        });

        SoftKeyboardStateHelper stateHelper = new SoftKeyboardStateHelper(containerView);
        stateHelper.addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                // Closing the keyboard also cancels and finishes, so the screen stays open only
                // while the keyboard is up.
                onCommentCallback(false);
                finish();
            }
        });

        // decimalPad and numberPad both map to plain number input and phonePad maps to phone
        // input; any other value keeps the layout's input type.
        if (!TextUtils.isEmpty(keyboardType)) {
            if (keyboardType.equals("decimalPad")) {
                edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (keyboardType.equals("phonePad")) {
                edtInput.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (keyboardType.equals("numberPad")) {
                edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            }
        }
        if (!TextUtils.isEmpty(placeHolder)) {
            edtInput.setHint(placeHolder);
        }
        if (!TextUtils.isEmpty(strVaule)) {
            edtInput.setText(strVaule);
        }
        // The reply preview needs both avatar and content. If either is missing the target is
        // null, and has_reply is later reported as false.
        if (!TextUtils.isEmpty(avataUrl) && !TextUtils.isEmpty(content)) {
            this.replyUiHelper.setTarget(new CommentReplyUiHelper.ReplyInfo(avataUrl, content));
        } else {
            this.replyUiHelper.setTarget(null);
        }
        // A nickName hint replaces any placeholder hint set above.
        if (!TextUtils.isEmpty(nickName)) {
            edtInput.setHint("@" + nickName);
        }

        // A max extra that is not a number is caught and logged, which leaves maxLength at 0,
        // meaning no limit.
        try {
            if (!TextUtils.isEmpty(strMax)) {
                maxLength = Integer.parseInt(strMax);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        btnSend.setOnClickListener(new DebounceClickListener() {
            @Override
            protected void onClicked(View v) {
                // The checks use the filtered text, so input made only of whitespace counts as
                // empty. With maxLength 140, 141 characters shows a toast and the screen stays
                // open, while 140 sends and finishes.
                final String str = getCommentText();
                if (!TextUtils.isEmpty(str)) {
                    if (maxLength != 0) {
                        if (maxLength < str.length()) {
                            // The toast states the per-reply character limit and suggests sending
                            // another reply.
                            String message = "回复单条上限" + maxLength +
                                             "字，意犹未尽就再回一条吧";
                            toast(message, Toast.LENGTH_SHORT);
                        } else {

                            onCommentCallback(true);
                            finish();
                        }

                    } else {

                        onCommentCallback(true);
                        finish();
                    }
                } else {
                    toast("请输入内容之后再发送", Toast.LENGTH_SHORT);
                }

            }
        });

        btnSend.setEnabled(true);
        // Colours the send button to match any prefilled value text before the keyboard opens.
        checkTextLength();
        // 显示软键盘
        showSoftKeyBoard();
    }

    /**
     * Sets send to blue when the filtered text is non-empty, and to grey when it is empty or
     * longer than maxLength. The method only ever enables the button and never disables it.
     */
    private void checkTextLength() {
        if (getCommentText().length() > 0) {
            btnSend.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_blue));
            btnSend.setEnabled(true);
        } else {
            btnSend.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4));
        }
        String string = getCommentText();
        if (maxLength > 0 && maxLength < string.length()) {
            btnSend.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_4));
        }
    }

    private String getCommentText() {
        String str = edtInput.getText().toString();
        return getStringByFilter(str);
    }

    /**
     * Trims each line, collapses runs of two or more whitespace characters to one space, drops
     * empty lines and rejoins the rest with newlines, then trims the result. For example, "  a   b
     * \n\n c " becomes "a b\nc". Null or empty input gives "".
     */
    public String getStringByFilter(String orginStr) {
        if (TextUtils.isEmpty(orginStr)) {
            return "";
        }
        String[] array = orginStr.split("\n");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i].trim();
            array[i] = array[i].replaceAll("\\s{2,}", " ");
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 0) {
                sb.append(array[i] + "\n");
            }
        }
        return sb.toString().trim();
    }

    @Override
    public void finish() {
        super.finish();
        // Uses a fade-out for the closing screen and no animation for the one beneath it.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Back reports a cancel, with any typed text, after the default back handling has run.
        onCommentCallback(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate so the destroyed activity receives no further
        // events.
        EventBus.getDefault().unregister(this);

    }

    private void showSoftKeyBoard() {

        showOrHideSoftKeyboard(true);

    }

    private void hideSoftKeyBoard() {

        showOrHideSoftKeyboard(false);

    }

    /**
     * The JSON result holds actionType ("confirm" or "cancel"), has_reply, and textValue only when
     * the filtered text is non-empty. Nothing is built or posted when hashCode is 0.
     */
    private void onCommentCallback(boolean isConfirm) {

        if (hashCode == 0) {
            return;
        }

        JSONObject jsonobject = new JSONObject();

        if (isConfirm) {
            jsonobject.put("actionType", "confirm");
        } else {
            jsonobject.put("actionType", "cancel");
        }

        jsonobject.put(KEY_HAS_REPLY, replyUiHelper.getTarget() == null ? false : true);

        String str = getCommentText();
        if (!TextUtils.isEmpty(str)) {
            jsonobject.put("textValue", str);
        }

        CommentReplyEvent changeEvent = new CommentReplyEvent(hashCode, jsonobject);
        EventBus.getDefault().post(changeEvent);

    }

    private void showOrHideSoftKeyboard(boolean show) {
        KeyboardUtil.setSoftInputVisible(edtInput, show);
        if (show) {
            // When showing, the window's soft input mode is also set to always visible, so the
            // keyboard is requested whenever the window takes focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * EventBus delivers this on the main thread. The handler cancels and finishes only while the
     * activity is still alive, so a late event does nothing to a closed screen.
     */
    public void onEventMainThread(HideCommentEvent event) {
        if (UiUtils.isActivityAlive(this)) {
            onCommentCallback(false);
            finish();
        }
    }

}
