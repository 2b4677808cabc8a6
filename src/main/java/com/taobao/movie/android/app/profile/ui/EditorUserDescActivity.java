/*
 * Editor for the user's one-line description, stored in the profile's highlight field. onCreate
 * pre-fills the text from the cached profile, and the title bar's save button or the keyboard's
 * done action calls callSave. callSave normalizes and validates the text, then sends it through
 * UserProfileWrapper with descListener as the callback. On success, descListener writes the text
 * into the cached profile, returns it under UserProfileActivity.DESC, posts an OnUserHLEditEvent
 * and finishes. Otherwise it shows a toast and the screen stays open.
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
import com.taobao.movie.android.app.friend.ui.event.OnUserHLEditEvent;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;

import unnamed.ImmersionStatusBar;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class EditorUserDescActivity extends BaseToolBarActivity {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Description shown when the screen opened. It stays null when the wrapper has no cached
     * profile; otherwise it is at least an empty string.
     */
    private String currentDesc;
    /**
     * Normalized text of the latest save attempt, copied into the cached profile once the server
     * confirms.
     */
    private String desc;
    private EditText editText;
    private MToolBar toolbar;
    private UserProfileWrapper userProfileWrapper;

    /**
     * Callback for the description update. The progress dialog opened by callSave is dismissed on
     * both success and failure.
     */
    MtopResultListener<Boolean> descListener = new MtopResultListener<Boolean>() {

        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onPreExecute() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override
        public void hitCache(boolean hasCache, Boolean userProfileMo) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasCache), userProfileMo});
            }
        }

        @Override
        public void onSuccess(Boolean userProfileMo) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "3")) {
                iSurgeon.surgeon$dispatch("3", new Object[]{this, userProfileMo});
                return;
            }
            EditorUserDescActivity.this.dismissProgressDialog();
            // Only an explicit TRUE counts as saved; a null or false result shows the failure
            // toast and keeps the editor open.
            if (userProfileMo != null && userProfileMo.booleanValue()) {
                if (EditorUserDescActivity.this.userProfileWrapper.getUserProfile() != null) {
                    EditorUserDescActivity.this.userProfileWrapper.getUserProfile().highlight = EditorUserDescActivity.this.desc;
                }
                Intent i = new Intent();
                // The returned extra re-reads the field through getEditText rather than using
                // desc, so it matches desc only if the text was not edited while the request ran.
                i.putExtra(UserProfileActivity.DESC, EditorUserDescActivity.this.getEditText());
                EditorUserDescActivity.this.setResult(Activity.RESULT_OK, i);
                // The edit event is posted only when the logged-in user id is non-empty; the
                // activity result is set regardless.
                String userId = LoginHelper.getLoginInfo().userId;
                if (!TextUtils.isEmpty(userId)) {
                    EventBus.getDefault().post(new OnUserHLEditEvent(userId, EditorUserDescActivity.this.getEditText()));
                }
                EditorUserDescActivity.this.finish();
            } else if (userProfileMo == null || !userProfileMo.booleanValue()) {
                ToastHelper2.showToast(0, "更新一句话失败", false);
            }
        }

        @Override
        public void onFail(int actionType, int errCode, String msg) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(actionType), Integer.valueOf(errCode), msg});
                return;
            }
            EditorUserDescActivity.this.dismissProgressDialog();
            ToastHelper2.showToast(0, msg, false);
        }
    };

    /**
     * Trims and collapses the text and treats a missing value as empty. It submits only when the
     * text differs from currentDesc or when currentDesc is empty; an unchanged non-empty
     * description just gets an unchanged toast.
     */
    private void callSave() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.desc = getEditText();
        if (TextUtils.isEmpty(this.desc)) {
            this.desc = "";
        }
        if (TextUtils.isEmpty(this.currentDesc) || !this.currentDesc.equals(this.desc)) {
            int length = 0;
            try {
                // The limit counts GBK bytes, where a Chinese character takes 2 bytes and ASCII
                // takes 1. So 50 Chinese characters (100 bytes) pass, 51 (102 bytes) are rejected,
                // and 100 Latin letters pass. Without GBK support, the plain character count is
                // used instead.
                length = this.desc.getBytes("GBK").length;
            } catch (UnsupportedEncodingException e) {
                length = this.desc.length();
            }
            if (length > 100) {
                ToastHelper2.showToast(0, "一句话简介太长，最多支持50个中文字符，请修改后再试", false);
                return;
            }
            showProgressDialog("");
            // The description goes as the fifth argument with the other four null. The progress
            // dialog stays open until descListener runs.
            this.userProfileWrapper.updateUserInfo((String) null, (String) null, (String) null, (String) null, this.desc, this.descListener);
            return;
        }
        ToastHelper2.showToast(0, "描述未改变", false);
    }

    private String getEditText() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        try {
            // Spaces are trimmed at the ends and runs of spaces become one, so "  a   b " becomes
            // "a b"; tabs and newlines inside the text are kept. Any exception, such as editText
            // being null, yields an empty string.
            return this.editText.getText().toString().trim().replaceAll(" +", " ");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The left button goes back through onBackPressed without saving. The right button saves
     * through the same callSave as the keyboard action.
     */
    @Override
    public void initTitleBar(MTitleBar bar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, bar});
        } else if (bar != null) {
            bar.setTitle("一句话简介");
            bar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            bar.setLeftButtonListener(new View.OnClickListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    EditorUserDescActivity.this.onBackPressed();
                }
            });
            bar.setRightButtonText("保存");
            bar.setRightButtonTextSize(16);
            bar.setRightButtonListener(new View.OnClickListener() {

                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                    } else {
                        EditorUserDescActivity.this.callSave();
                    }
                }
            });
            bar.setLineVisable(true);
        }
    }

    protected void initToolbar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        this.toolbar = findViewById(R.id.toolbar);
        this.toolbar.setType(1);
        setSupportActionBar(this.toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_editor_desc);
        initToolbar();
        setUTPageName("Page_MVEditHighlightView");
        this.editText = findViewById(R.id.edit_desc_et);
        if (this.editText != null) {
            this.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            this.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                private static transient ISurgeon $surgeonFlag;

                // Saves on the IME done action or on any key-down event from the editor, such as a
                // hardware Enter, and consumes the event. Other actions are left to the default
                // handling.
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    ISurgeon iSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon, "1")) {
                        return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, v, Integer.valueOf(actionId), event})).booleanValue();
                    } else if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.getAction() != KeyEvent.ACTION_DOWN)) {
                        return false;
                    } else {
                        EditorUserDescActivity.this.callSave();
                        return true;
                    }
                }
            });
        }
        this.userProfileWrapper = UserProfileWrapper.getInstance();
        if (this.userProfileWrapper.getUserProfile() != null) {
            this.currentDesc = this.userProfileWrapper.getUserProfile().highlight;
            if (this.currentDesc == null) {
                this.currentDesc = "";
            }
        }
        // TextUtils.isEmpty also covers a null currentDesc, so with no cached profile the field is
        // left as laid out. Otherwise the cursor is placed after the pre-filled text.
        if (!TextUtils.isEmpty(this.currentDesc)) {
            this.editText.setText(this.currentDesc);
            this.editText.setSelection(this.currentDesc.length());
            this.editText.setVisibility(View.VISIBLE);
        }
    }
}
