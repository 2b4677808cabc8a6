/*
 * Shows a new-user reward banner as a separate activity over the caller, with fade transitions.
 * showDialog packs a BannerMo and a RewardModel into the launch intent, and onCreate reads them
 * back. If either is missing, onCreate closes the activity at once; otherwise it finds the views
 * and hands both models to the NewUserDialog view. The share button opens the share route with the
 * banner, while the ticket and close controls finish the activity, which fades out through the
 * overridden finish.
 */
package com.taobao.movie.android.common.guoqingnewuser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.pnf.dex2jar0;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.profile.model.RewardModel;
import com.taobao.movie.appinfo.util.LogUtil;

public class NewUserActivity extends BaseActivity {
    /**
     * Extra keys under which showDialog stores the banner and reward and onCreate reads them back,
     * so both sides must use the same strings.
     */
    private static String BANNER_TAG = "NewUserDialogFragment_bannermo";
    private static String REWARD_TAG = "NewUserDialogFragment_reward";
    private View closeView;
    private View container;
    BannerMo moInfoAlert;
    private NewUserDialog newuserDialog;
    private RewardModel rewardModel;

    /**
     * Returns true only when the banner, reward and activity are all non-null and startActivity
     * did not throw; NewUserUtil marks the lottery as shown only on true.
     */
    public static boolean showDialog(BaseActivity activity, BannerMo banner, RewardModel rewardModel) {
        boolean show = false;
        if (!(banner == null || rewardModel == null)) {
            if (activity != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(BANNER_TAG, banner);
                bundle.putSerializable(REWARD_TAG, rewardModel);
                try {
                    Intent intent = new Intent(activity, NewUserActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // Replaces the default window animation with a fade when opening; finish
                    // applies the same pair when closing.
                    activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
                    show = true;
                } catch (Exception e) {
                    LogUtil.error("NewUserActivity", e);
                }
            }
        }
        return show;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newuser_dialog);
        if (getIntent() != null) {
            this.moInfoAlert = (BannerMo) getIntent().getSerializableExtra(BANNER_TAG);
            this.rewardModel = (RewardModel) getIntent().getSerializableExtra(REWARD_TAG);
        }
        // Without both models the dialog has nothing to show, so the activity closes before any
        // view is looked up or bound.
        if (this.moInfoAlert == null || this.rewardModel == null) {
            finish();
            return;
        }
        initView();
        initData();
    }

    private void initView() {
        this.container = findViewById(R.id.activity_newuser_container);
        this.newuserDialog = findViewById(R.id.newuser_dialog);
        this.closeView = findViewById(R.id.dialog_close);
    }

    private void initData() {
        this.newuserDialog.onBind(this.moInfoAlert, this.rewardModel);
        // The share button acts only when the banner has a non-empty actionUrl. It records a click
        // event and opens the newusershare route with the banner under the key bannerMo, and the
        // activity stays open.
        this.newuserDialog.addOnClick(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dex2jar0.mark(dex2jar0.check() ? 1 : 0);
                if (NewUserActivity.this.moInfoAlert != null && !TextUtils.isEmpty(NewUserActivity.this.moInfoAlert.actionUrl)) {
                    NewUserActivity.this.onUTButtonClick("newUserAlertBanner_Share");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bannerMo", NewUserActivity.this.moInfoAlert);
                    MovieNavigator.navigate(NewUserActivity.this, "newusershare", bundle);
                }
            }
        });
        // The ticket button records its own click event and closes the dialog; the close view
        // below closes it without recording anything.
        this.newuserDialog.addTicketClick(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dex2jar0.mark(dex2jar0.check() ? 1 : 0);
                NewUserActivity.this.onUTButtonClick("newUserAlertBanner_Ticket");
                NewUserActivity.this.finish();
            }
        });
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewUserActivity.this.finish();
            }
        });
    }

    @Override
    public void finish() {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        super.finish();
        // Runs after super.finish so the fade replaces the closing animation, matching the one
        // used when showDialog opened the activity.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    protected int needSetStatusBarColor() {
        return ViewCompat.MEASURED_SIZE_MASK;
    }
}
