/*
 * Member level dialog shown as its own activity. start launches it with a MemberDialogModel, and
 * onCreate reads the model back, binds the views and fills them. onCreate also marks
 * MemberDialogTracker as showing, and onDestroy clears that mark. setupContent asks
 * MemberDialogPrefs whether this is the first showing or an upgrade, logs the matching event and
 * passes all fields to MemberDialogView.
 */
package com.taobao.movie.android.common.memberdialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.sharetoken.ShareTokenManager;
import com.taobao.movie.android.common.util.MemberDialogTracker;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class MemberDialogActivity extends BaseActivity {
    public static transient volatile IpChange $ipChange;
    private View container;
    /**
     * True only the first time the content is set up, as judged by MemberDialogPrefs.
     */
    private boolean firstShow = false;
    private MemberDialogModel model;
    private MemberDialogView view;

    public static void start(Activity activity, MemberDialogModel memberDialogModel) {
        Intent intent;
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/app/Activity;Lcom/taobao/movie/android/common/memberdialog/MemberDialogModel;)V", new Object[]{activity, memberDialogModel});
        } else if (!MemberDialogTracker.isShowing() && !ShareTokenManager.getInstance().isShowing()) {
            intent = new Intent(activity, MemberDialogActivity.class);
            intent.putExtra("MEMBER", memberDialogModel);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_member_dialog);
        setUTPageName("Page_MemberDialog");
        this.model = (MemberDialogModel) getIntent().getSerializableExtra("MEMBER");
        // A missing extra closes the activity before any view is bound or the tracker is marked.
        if (this.model == null) {
            finish();
            return;
        }
        // bindViews must run first because setupContent writes into this.view.
        bindViews();
        setupContent();
        MemberDialogTracker.markShowing();
    }

    private void setupContent() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.()V", new Object[]{this});
            return;
        }
        // First appearance of the dialog versus a later level upgrade
        if (MemberDialogPrefs.hasShown()) {
            this.firstShow = false;
        } else {
            this.firstShow = true;
        }
        MemberDialogPrefs.markShown();
        if (this.firstShow) {
            onUTButtonClick(this.model.levelName + "_show_first");
        } else {
            onUTButtonClick(this.model.levelName + "_show_upgrade");
        }
        this.view.updateData(this.model.levelCode, this.model.levelName, this.model.userName, this.model.firstImage, this.model.firstDesc, this.model.secondImage, this.model.secondDesc, this.model.buttonValue, this.firstShow);
        this.view.setOnClick(new PromptCancelListener(this));
    }

    private void bindViews() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("b.()V", new Object[]{this});
        } else {
            this.view = findViewById(R.id.member_dialog);
            this.container = findViewById(R.id.activity_memberdialog_container);
        }
    }

    @Override
    public void onDestroy() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("onDestroy.()V", new Object[]{this});
        } else {
            super.onDestroy();
            // Clears the showing mark even when onCreate ended early without setting it.
            MemberDialogTracker.clearShowing();
        }
    }

    @Override
    public void finish() {
        IpChange ipChange = $ipChange;
        if (ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("finish.()V", new Object[]{this});
        } else {
            super.finish();
            // Closing uses the same fade animation as opening.
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }
}
