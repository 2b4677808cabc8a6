/*
 * Shows a share-token prompt as its own activity. The static start method puts the ShareInfoMo
 * from the token into the intent, and onCreate reads it back, binds its title, icon, description
 * and button text to a ShareTokenDialog view, then marks ShareTokenManager as showing. Confirming
 * requires a login, then opens btnRightHref and closes; the close view just finishes. Both finish
 * and onFinish set the showing flag back to false, and onFinish also notifies OverlayManager.
 */
package com.taobao.movie.android.common.sharetoken;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.sharetoken.model.ShareInfoMo;
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.overlay.OverlayManager;

import unnamed.AppLogger;

public class ShareTokenActivity extends BaseActivity {

    private View closeView;
    private ShareTokenDialog shareTokenDialog;
    private ShareInfoMo shareInfoMo;

    /**
     * Bundle key shared by start, which writes the ShareInfoMo, and onCreate, which reads it back.
     */
    private static final String SHARE_TOKEN_MODEL_KEY = "sharetoken_model_key";

    public static void start(Activity context, ShareTokenMo shareTokenMo) {
        // If any link in the chain down to shareInfo is null, start returns quietly and nothing is
        // launched.
        if (context == null || shareTokenMo == null || shareTokenMo.shareRule == null || shareTokenMo.shareRule.shareInfo == null) {
            return;
        }

        Intent intent = new Intent(context, ShareTokenActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(SHARE_TOKEN_MODEL_KEY, shareTokenMo.shareRule.shareInfo);
        intent.putExtras(b);
        context.startActivity(intent);

        // Called straight after startActivity so the fade applies to this launch.
        context.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sharetoken_dialog);

        setUTPageName("Page_ShareToken");

        shareInfoMo = (ShareInfoMo) getIntent().getSerializableExtra(SHARE_TOKEN_MODEL_KEY);

        // With no model in the intent the activity closes at once. Its overridden finish also sets
        // the showing flag to false.
        if (shareInfoMo == null) {
            finish();
            return;
        }

        initdView();

        initdData();

        // Set only after the views are bound, so a missing model never marks the prompt as
        // showing.
        ShareTokenManager.getInstance().setShowing(true);

        onUTButtonClick("ZKL_show");

    }

    private void initdView() {
        shareTokenDialog = findViewById(R.id.sharetoken_dialog);
        closeView = findViewById(R.id.dialog_close);

        shareTokenDialog.onBindClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("ZKL_click");
                // A logged-in user goes straight to the link; otherwise navigation waits for the
                // login result.
                if (LoginHelper.isLogin()) {
                    gotoH5();
                } else {
                    LoginHelper.login(ShareTokenActivity.this, new LoginExtService.OnLoginResultInterface() {
                        @Override
                        public void OnResultStatus(int resultCode) {
                            // The activity may have been closed while the login flow ran; in that
                            // case the result is ignored.
                            if (isFinishing()) {
                                return;
                            }
                            // Only result code 0 leads on to the link. Any other code leaves the
                            // prompt open.
                            if (resultCode == 0) {
                                gotoH5();
                            }
                        }
                    });
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUTButtonClick("ZKL_cancel");
                finish();
            }
        });
    }

    private void gotoH5() {
        try {
            // If navigate throws, finish is skipped, so the prompt stays on screen and the error
            // is logged.
            MovieNavigator.navigate(ShareTokenActivity.this, shareInfoMo.btnRightHref);
            finish();
        } catch (Exception ex) {
            AppLogger.error("ShareTokenActivity", ex);
        }
    }

    private void initdData() {
        shareTokenDialog.onBind(shareInfoMo.tppTitle, shareInfoMo.tppIcon, shareInfoMo.desc, shareInfoMo.tppRightBtnDesc);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        ShareTokenManager.getInstance().setShowing(false);
    }

    @Override
    public void onFinish() {
        ShareTokenManager.getInstance().setShowing(false);
        OverlayManager.getInstance().onDismiss();
    }
}
