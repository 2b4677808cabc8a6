/*
 * Lets the user pick a gender and save it to their remote profile, then return it to the calling
 * screen. On create, the screen hides both check marks, and then shows one according to the gender
 * stored in UserProfileManager. Taps on the two gender rows move the single visible check mark, so
 * the mark's visibility is the only selection state. The title bar's save button reads that state,
 * sends "M" or "F" through updateUserInfoRemote, and genderListener finishes with RESULT_OK and
 * the gender extra on success. Every method first offers its call to the surgeon hook and skips
 * its own body when the hook handles it.
 */
package com.taobao.movie.android.app.profile.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.commonui.component.BaseToolBarActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.ImmersionStatusBar;
import unnamed.ToastHelper2;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class EditorUserGenderActivity extends BaseToolBarActivity implements View.OnClickListener {
    /**
     * At most one of the two check views is visible at a time, and doSave reads which one it is.
     */
    private View maleCheck;
    private View femaleCheck;
    /**
     * Set in doSave before the remote call so onSuccess can put the same value into the result
     * Intent.
     */
    private String gender;
    private MToolBar toolbar;

    /**
     * When InstrumentAPI.support accepts this hook for a method's id, the call is passed to
     * surgeon$dispatch and the method's body does not run.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        // The status bar is set up before super.onCreate. initView must run before initParams,
        // because initParams changes the visibility of the views that initView looks up.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editor_user_gender);
        initToolbar();
        setUTPageName("Page_MVProfileGender");
        initView();
        initParams();

    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, titleBar});
            return;
        }

        // Returns early on a null title bar, so neither the back button nor the save button gets a
        // listener.
        if (titleBar == null) {
            return;
        }
        titleBar.setTitle("性别");
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                onBackPressed();
            }
        });
        titleBar.setRightButtonText("保存");
        titleBar.setRightButtonTextSize(16);
        // Saving happens only through this right button. Tapping a gender row just moves the check
        // mark.
        titleBar.setRightButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                doSave();
            }
        });
        titleBar.setLineVisable(true);
    }

    protected void initToolbar()
    {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }

	toolbar = findViewById(R.id.toolbar);
	toolbar.setType(1);
	setSupportActionBar(toolbar);
    }

    private void initView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }

        femaleCheck = findViewById(R.id.female_check);
        maleCheck = findViewById(R.id.male_check);
        // Both marks start hidden. If the profile gives no gender, they stay that way, and doSave
        // then finishes without saving.
        femaleCheck.setVisibility(View.GONE);
        maleCheck.setVisibility(View.GONE);
    }

    private void initParams() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }

        UserProfile user = UserProfileManager.getInstance().getUserProfile();
        if (user != null && !TextUtils.isEmpty(user.gender)) {
            // A case-insensitive match on "f" picks female: "F" or "female" shows the female mark,
            // while "M" shows the male mark. Any other non-empty value without an "f" also falls
            // to male.
            if (user.gender.toLowerCase().contains("f")) {
                femaleCheck.setVisibility(View.VISIBLE);
                maleCheck.setVisibility(View.GONE);
            } else {
                femaleCheck.setVisibility(View.GONE);
                maleCheck.setVisibility(View.VISIBLE);
            }
        }

    }

    private void doSave() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }

        // With no mark visible, there is nothing to save, so the screen closes without calling
        // setResult.
        if (maleCheck.getVisibility() != View.VISIBLE && femaleCheck.getVisibility() != View.VISIBLE) {
            finish();
        } else {
            showProgressDialog("");
            gender = maleCheck.getVisibility() == View.VISIBLE ? "M" : "F";
            // Only the gender argument is set and the other profile fields are passed as null. The
            // progress dialog shown above stays up until genderListener calls cancelDialog.
            UserProfileManager.getInstance().updateUserInfoRemote(null, null, null, null, null, gender, genderListener);
        }
    }

    MtopResultListener<Boolean> genderListener = new MtopResultListener<Boolean>() {
        private static transient ISurgeon $surgeonFlag;

        // Does nothing of its own apart from the hook check, and it falls through without
        // returning.
        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            }
        }

        @Override
        public void onSuccess(Boolean result) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, result});
                return;
            }

            cancelDialog();
            // A null or false result counts as a failure: a toast is shown and the screen stays
            // open so the user can try again.
            if (result != null && result) {
                Intent data = new Intent();
                data.putExtra(UserProfileActivity.USER_GENDER, gender);
                setResult(RESULT_OK, data);
                finish();
            } else {
                ToastHelper2.showToast(0, "保存失败", false);
            }
        }

        @Override
        public void onFail(int taskId, int errCode, String msg) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, taskId, errCode, msg});
                return;
            }

            // The dialog is dismissed first, then the server's message is shown as a toast. The
            // screen stays open and no result is set.
            cancelDialog();
            ToastHelper2.showToast(0, msg, false);
        }

        @Override
        public void hitCache(boolean hasCache, Boolean cacheModel) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, hasCache, cacheModel});
            }
        }
    };

    /**
     * Wraps dismissProgressDialog so that both listener outcomes close the dialog opened in
     * doSave.
     */
    private void cancelDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }

        this.dismissProgressDialog();
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, v});
            return;
        }

        int id = v.getId();
        // Only the two gender row ids change the selection, and any other view id is ignored. Each
        // branch shows one mark and hides the other, which keeps at most one visible.
        if (id == R.id.gender_female_ll) {
            femaleCheck.setVisibility(View.VISIBLE);
            maleCheck.setVisibility(View.GONE);

        } else if (id == R.id.gender_male_ll) {
            femaleCheck.setVisibility(View.GONE);
            maleCheck.setVisibility(View.VISIBLE);
        }
    }

}
