/*
 * Lets the user edit the remark name shown for another user and submits it through
 * FriendExtService. onCreate reads the current remark and both user ids from the launching Intent
 * and prefills the field. The title bar's save button and the keyboard's done action both reach
 * callSave through triggerSave. callSave validates the text, shows a progress dialog and sends the
 * change; on success the new remark goes back to the caller with RESULT_OK, while a failure shows
 * an alert or toast and leaves the screen open. Each method first checks its own static ISurgeon,
 * and when that slot is supported it forwards the call there and skips its own body.
 */
package com.taobao.movie.android.app.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.friend.ui.fragment.PersonalFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.service.FriendExtService;

import java.io.UnsupportedEncodingException;

import unnamed.FriendExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper2;

public class SetRemarkActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private EditText editText;
    private FriendExtService friendExtService;
    private String mixUserId;
    /**
     * Holds the same value that onFail compares the error code against when choosing an alert over
     * a toast.
     */
    private static final int REMARK_FORBIDEN_WORD = 1000119;
    /**
     * Remark passed in by the caller, or an empty string when none was given; callSave compares
     * against it to detect an unchanged entry.
     */
    private String currentRemark;
    private String userId;

    /**
     * Static entry point that lets the anonymous listeners reach the private callSave.
     */
    static void triggerSave(SetRemarkActivity setRemarkActivity) {
        setRemarkActivity.callSave();
    }

    /**
     * Checks run in order: a null text is rejected, then more than 16 GBK bytes, then a non-empty
     * text equal to currentRemark. Only text that passes all three is sent.
     */
    private void callSave() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        String eText;
        if ((eText = this.getEditText()) == null) {
            ToastHelper2.showToast(0, "输入错误，请重新输入！", false);
            return;
        } else {
            // GBK encodes a Chinese character as two bytes, so 16 bytes allow 8 Chinese characters
            int eTextByteLength;
            // Example: three Chinese characters give 6 bytes and pass, nine give 18 and are
            // rejected, and 16 ASCII letters give exactly 16 and pass.
            try {
                eTextByteLength = eText.getBytes("GBK").length;
            } catch (UnsupportedEncodingException unsupportedEncodingException) {
                // When GBK is unavailable, chars are counted instead, so the limit becomes 16
                // characters of any kind.
                eTextByteLength = eText.length();
            }
            if (eTextByteLength > 16) {
                ToastHelper2.showToast(0, "备注太长，最多支持8个中文字符，请修改后再试", false);
            } else if (!TextUtils.isEmpty(eText) && eText.equals(this.currentRemark)) {
                ToastHelper2.showToast(0, "备注没有更改", false);
            } else {
                this.showProgressDialog("");
                // The field is read again for the request, while eText, captured at the start, is
                // what the success path hands back. The activity's hashCode is passed as the first
                // argument.
                this.friendExtService.changeFocusedRemark(this.hashCode(),
                        this.userId, this.mixUserId, this.getEditText(), new MtopResultSimpleListener<Boolean>() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onSuccess(Boolean bl) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "1")) {
                                    iSurgeon.surgeon$dispatch("1", new Object[]{this, bl});
                                } else {
                                    super.onSuccess(bl);
                                    SetRemarkActivity.this.dismissProgressDialog();
                                    // Any non-null Boolean, false included, counts as success and
                                    // returns the trimmed text under PersonalFragment.USER_REMARK.
                                    // Only a null result keeps the screen open with an error
                                    // toast.
                                    if (bl != null) {
                                        Intent intent2 = new Intent();
                                        intent2.putExtra(PersonalFragment.USER_REMARK, eText);
                                        SetRemarkActivity.this.setResult(Activity.RESULT_OK, intent2);
                                        SetRemarkActivity.this.finish();
                                    } else {
                                        ToastHelper2.showToast(0, "系统错误，请重试！", false);
                                    }
                                }
                            }

                            @Override
                            public void onFail(int n, int n2, String string2) {
                                ISurgeon iSurgeon = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon, "2")) {
                                    iSurgeon.surgeon$dispatch("2", new Object[]{this, n, n2, string2});
                                } else {
                                    super.onFail(n, n2, string2);
                                    SetRemarkActivity.this.dismissProgressDialog();
                                    // Error code 1000119 opens an alert showing the server message
                                    // with a fixed leading sentence removed. Other codes show the
                                    // message as a toast, or a generic error toast when the
                                    // message is empty.
                                    if (n2 == 1000119) {
                                        SetRemarkActivity.this.alert("请修改相关内容", string2.replace("请修改相关内容。", ""), "我知道了", null);
                                    } else if (!TextUtils.isEmpty(string2)) {
                                        ToastHelper2.showToast(0, string2, false);
                                    } else {
                                        ToastHelper2.showToast(0, "系统错误，请重试！", false);
                                    }
                                }
                            }
                        });
            }
        }
    }

    /**
     * Returns the trimmed field text with each run of spaces collapsed to one, e.g. "  a   b "
     * becomes "a b". Any exception while reading yields an empty string.
     */
    private String getEditText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        try {
            return this.editText.getText().toString().trim().replaceAll(" +", " ");
        } catch (Exception exception) {
            return "";
        }
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, mTitleBar});
            return;
        }
        // A null title bar leaves the screen without a title or buttons.
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitle("备注名");
        mTitleBar.setLeftButtonText(this.getString(R.string.icon_font_titlebar_back));
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    SetRemarkActivity.this.onBackPressed();
                }
            }
        });
        mTitleBar.setRightButtonText("保存");
        mTitleBar.setRightButtonTextSize(16);
        mTitleBar.setRightButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    SetRemarkActivity.triggerSave(SetRemarkActivity.this);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_friend_setremark);

        this.setUTPageName("Page_MVEditRemarksView");
        this.editText = this.findViewById(R.id.edit_remark_et);
        EditText editText2 = this.editText;
        if (editText2 != null) {
            editText2.setImeOptions(EditorInfo.IME_ACTION_DONE);
            this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return (Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, textView, n, keyEvent});
                    }
                    // Saves on IME_ACTION_DONE (value 6), or on any key-down event that comes with
                    // the action, and consumes it. Other actions return false so default handling
                    // runs.
                    if (n == 6 || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                        SetRemarkActivity.triggerSave(SetRemarkActivity.this);
                        return true;
                    }
                    return false;
                }
            });
        }
        // Defaulting to an empty string keeps the equality check in callSave free of null.
        this.currentRemark = this.getIntent().getStringExtra("remarkname");
        if (this.currentRemark == null) {
            this.currentRemark = "";
        }
        this.userId = this.getIntent().getStringExtra("userId");
        this.mixUserId = this.getIntent().getStringExtra("mixUserId");
        // Only a non-empty remark is prefilled, with the cursor placed after its last character.
        if (!TextUtils.isEmpty(this.currentRemark)) {
            this.editText.setText(this.currentRemark);
            this.editText.setSelection(this.currentRemark.length());
            this.editText.setVisibility(View.VISIBLE);
        }
        // The service is created last, and callSave uses it, so saving depends on onCreate having
        // run.
        this.friendExtService = new FriendExtServiceImpl();
    }
}
