/*
 * Runs a runtime-permission request through to a PermissionEvent. Settings are loaded into fields
 * by setupFromSavedInstanceState and written back under the same keys by onSaveInstanceState.
 * checkPermissions finds the ungranted permissions and then reports at once, shows a rationale
 * dialog before requesting, or calls requestPermissions. The two request codes pick which branch
 * of onRequestPermissionsResult handles the answer. A denial may lead to alert, whose settings
 * button returns through onActivityResult into a final checkPermissions(true) pass.
 */
package com.taobao.movie.android.common.authority60;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.dialog.MoTipAlertDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceUtils;

/**
 * Screen that checks the runtime permissions passed in EXTRA_PERMISSIONS and reports the outcome
 * as a PermissionEvent on EventBus. It then finishes with no transition animation. Settings
 * come from the launch intent, or from saved state after the activity is recreated.
 */
public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used by the methods below that check it: when InstrumentAPI.support reports that this hook
     * handles a method's key, the method passes this and its arguments to surgeon$dispatch. It
     * then returns without running its own body, giving back the hook's result where the method
     * has one.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * 必选权限
     */
    public static final String EXTRA_PERMISSIONS = "permissions";

    /**
     * Permissions to check, read from the launch intent or from saved state; null if neither
     * carries them.
     */
    private String[] permissions;

    /**
     * 是个提醒，没有也行
     */
    public static final String EXTRA_DENY_MESSAGE = "deny_message";

    public static final String EXTRA_RATIONALE_TEXT = "rationale_text";

    /**
     * Message for the denial dialog; when empty or null, showPermissionDenyDialog skips the dialog
     * and reports the denial directly.
     */
    private String denyMessage;

    /**
     * Body of the rationale dialog; when non-empty and withRationale is set, any ungranted
     * permission brings up that dialog before the system request.
     */
    private String rationaleText;

    /**
     * 跳转到权限设置里去的链接
     */
    public static final String EXTRA_PACKAGE_NAME = "package_name";

    /**
     * Appended to "package:" to open that package's details page in system settings from the
     * denial dialog.
     */
    private String packageName;

    /**
     * 是否有设置权限的选项
     */
    public static final String EXTRA_SETTING_BUTTON = "setting_button";

    /**
     * Defaults to true; when false the denial dialog has only its close button.
     */
    private boolean hasSettingButton;

    /**
     * 是否需要申请理由
     */
    public static final String EXTRA_WITH_RATIONALE = "is_with_rationale";

    /**
     * 拒绝弹窗的关闭按钮文案
     */
    public static final String EXTRA_DENIED_DIALOG_CLOSE_TEXT = "denied_dialog_close_text";

    /**
     * Label of the denial dialog's negative button, which reports the denial with showDeniedMsg
     * set to true.
     */
    private String deniedCloseButtonText;

    /**
     * 申请理由的确认文案
     */
    public static final String EXTRA_RATIONALE_CONFIRM_TEXT = "rationale_confirm_text";

    private String rationaleConfirmText;

    /**
     * 取消申请权限
     */
    public static final String EXTRA_RATIONALE_CANCEL_TEXT = "rationale_cancel_text";

    private String rationaleCancelText;

    /**
     * 标题
     */
    public static final String EXTRA_DIALOG_TITLE = "dialog_title";

    /**
     * Title of the rationale dialog; null falls back to a fixed default title.
     */
    private String dialogTitle;

    public static final String EXTRA_SETTING_BUTTON_TEXT = "setting_button_text";

    /**
     * Label of the denial dialog's settings button, shown only when hasSettingButton is true.
     */
    private String settingButtonText;

    public static final String EXTRA_IS_SHOW_BG = "is_show_background";

    /**
     * Defaults to true, which keeps the dialog_main tips view up until go_next_btn is clicked;
     * false starts the check as soon as the screen is created.
     */
    private boolean isShowBg;

    /**
     * Defaults to true; selects the checkPermissions branch that may show a rationale dialog and
     * requests with REQ_CODE_PERMISSION_REQUEST_2 instead of REQ_CODE_PERMISSION_REQUEST.
     */
    private boolean withRationale;

    /*
     * request code for runtime permissions
     */
    public static final int REQ_CODE_PERMISSION_REQUEST = 10;

    /**
     * Used by request; its results show the denial dialog only when some denied permission has no
     * rationale to show, and otherwise report the denial directly.
     */
    public static final int REQ_CODE_PERMISSION_REQUEST_2 = 11;

    /**
     * Comes back through onActivityResult after the settings screen, which triggers a final check
     * that reports instead of asking again.
     */
    public static final int REQ_CODE_REQUEST_SETTING = 20;

    private View tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_activity);
        setUTPageName("Page_Permission");
        // Fields must be loaded before the isShowBg test below reads them.
        setupFromSavedInstanceState(savedInstanceState);
        tipsView = findViewById(R.id.dialog_main);
        // With the background off, the check starts at once; if dialog_main is missing, the else
        // branch runs instead and the check waits for go_next_btn.
        if (!isShowBg && tipsView != null) {
            tipsView.setVisibility(View.GONE);
            checkPermissions(false);
        } else {
            View button = findViewById(R.id.go_next_btn);
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
    }

    private void setupFromSavedInstanceState(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        // A saved bundle wins over the intent, so a recreated activity keeps its earlier settings;
        // strings absent from either source stay null and the three booleans default to true.
        if (savedInstanceState != null) {
            permissions = savedInstanceState.getStringArray(EXTRA_PERMISSIONS);
            denyMessage = savedInstanceState.getString(EXTRA_DENY_MESSAGE);
            packageName = savedInstanceState.getString(EXTRA_PACKAGE_NAME);
            hasSettingButton = savedInstanceState.getBoolean(EXTRA_SETTING_BUTTON, true);
            rationaleConfirmText = savedInstanceState.getString(EXTRA_RATIONALE_CONFIRM_TEXT);
            rationaleCancelText = savedInstanceState.getString(EXTRA_RATIONALE_CANCEL_TEXT);
            rationaleText = savedInstanceState.getString(EXTRA_RATIONALE_TEXT);
            deniedCloseButtonText = savedInstanceState.getString(EXTRA_DENIED_DIALOG_CLOSE_TEXT);
            dialogTitle = savedInstanceState.getString(EXTRA_DIALOG_TITLE);
            settingButtonText = savedInstanceState.getString(EXTRA_SETTING_BUTTON_TEXT);
            isShowBg = savedInstanceState.getBoolean(EXTRA_IS_SHOW_BG, true);
            withRationale = savedInstanceState.getBoolean(EXTRA_WITH_RATIONALE, true);
        } else {
            Intent intent = getIntent();
            permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
            denyMessage = intent.getStringExtra(EXTRA_DENY_MESSAGE);
            packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
            hasSettingButton = intent.getBooleanExtra(EXTRA_SETTING_BUTTON, true);
            rationaleConfirmText = intent.getStringExtra(EXTRA_RATIONALE_CONFIRM_TEXT);
            rationaleCancelText = intent.getStringExtra(EXTRA_RATIONALE_CANCEL_TEXT);
            rationaleText = intent.getStringExtra(EXTRA_RATIONALE_TEXT);
            dialogTitle = intent.getStringExtra(EXTRA_DIALOG_TITLE);
            deniedCloseButtonText = intent.getStringExtra(EXTRA_DENIED_DIALOG_CLOSE_TEXT);
            settingButtonText = intent.getStringExtra(EXTRA_SETTING_BUTTON_TEXT);
            isShowBg = intent.getBooleanExtra(EXTRA_IS_SHOW_BG, true);
            withRationale = intent.getBooleanExtra(EXTRA_WITH_RATIONALE, true);
        }
    }

    private void alert(final ArrayList<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, deniedPermissions});
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Not cancelable, so the back key and outside taps cannot close it; only a button moves
        // the flow on.
        builder.setMessage(denyMessage)
                .setCancelable(false)
                .setNegativeButton(deniedCloseButtonText, new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                            return;
                        }
                        // The only path that sets showDeniedMsg to true in the posted event.
                        PermissionActivity.this.permissionDenied(deniedPermissions, true);

                    }
                });

        if (hasSettingButton) {
            builder.setPositiveButton(settingButtonText,
                    new DialogInterface.OnClickListener() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
                                return;
                            }
                            // The result returns to onActivityResult under
                            // REQ_CODE_REQUEST_SETTING, where permissions are checked again. If no
                            // activity handles the app-details action, the general application
                            // list opens with the same request code.
                            try {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.parse("package:" + packageName));
                                startActivityForResult(intent, REQ_CODE_REQUEST_SETTING);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                startActivityForResult(intent, REQ_CODE_REQUEST_SETTING);
                            }
                        }
                    });
        }
        builder.show();
    }

    /**
     * Collects the listed permissions not yet granted and reports success if none remain. With
     * showDeniedDialog true, as used after settings or an interrupted request, it reports the
     * denial without asking again. With false it asks, going through the rationale dialog when
     * rationale text exists. Example: permissions {A, B}, only A granted, rationaleText non-empty,
     * false passed in: deniedPermissions is [B], isRationaleRequired is true, so the rationale
     * dialog appears and request([B]) follows.
     */
    private void checkPermissions(boolean showDeniedDialog) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, showDeniedDialog});
            return;
        }
        if (withRationale) {
            ArrayList<String> deniedPermissions = new ArrayList<>();
            boolean hasRationaleText = !TextUtils.isEmpty(rationaleText);
            boolean isRationaleRequired = false;
            if (permissions != null) {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permission);
                        // Ends true exactly when rationale text exists and at least one permission
                        // is denied.
                        if (hasRationaleText && !isRationaleRequired) {
                            isRationaleRequired = true;
                        }
                    }
                }
            }

            if (deniedPermissions.isEmpty()) {
                permissionGranted();
            } else {
                if (showDeniedDialog) {
                    permissionDenied(deniedPermissions, false);
                } else {
                    if (isRationaleRequired) {
                        permissionShouldShowRequestPermissionRationale(deniedPermissions);
                    } else {
                        request(deniedPermissions);
                    }
                }
            }
        } else {
            // Without rationale, denials are requested with REQ_CODE_PERMISSION_REQUEST, whose
            // result shows the denial dialog for any denial.
            ArrayList<String> deniedPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                permissionGranted();
            } else {
                if (showDeniedDialog) {
                    permissionDenied(deniedPermissions, false);
                } else {
                    requestPermissions(deniedPermissions);
                }
            }
        }
    }

    /**
     * Shows a one-button tip dialog with the rationale text; its button leads to confirmRationale,
     * which makes the actual request.
     */
    private void permissionShouldShowRequestPermissionRationale(ArrayList<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, deniedPermissions});
            return;
        }
        MoTipAlertDialog dialog = new MoTipAlertDialog();
        dialog.setTitle(dialogTitle != null ? dialogTitle : "请开启定位");
        dialog.setBodyContent(rationaleText);
        dialog.setOnBottomActionBtnClickListener(
                (which, extra) -> confirmRationale(dialog, deniedPermissions, which, extra));
        dialog.setFirstActionBtnInfo(ResourceUtils.getString4(R.string.known),
                ResourceUtils.getColor(R.color.tpp_secondary_blue), 17.0f, true);
        // Outside taps are ignored, so the dialog is left only through its button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show(getSupportFragmentManager(), "'permissionRationaleDialog'");
    }

    /**
     * The button index and extra are not read: the dialog is closed and the denied permissions are
     * requested with REQ_CODE_PERMISSION_REQUEST_2.
     */
    private void confirmRationale(MoTipAlertDialog dialog, ArrayList<String> deniedPermissions, int which, Object extra) {
        if (dialog != null) {
            dialog.dismiss();
        }
        request(deniedPermissions);
    }

    /**
     * True when the platform reports no rationale to show for this permission; it is asked only
     * about permissions just denied.
     */
    private boolean permissionPermanentlyDenied(String permission) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, permission});
        }
        return !ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
    }

    private void permissionGranted() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Posts success with no denied list, then closes; overridePendingTransition(0, 0) after
        // finish suppresses the closing animation.
        EventBus.getDefault().post(new PermissionEvent(true, null));
        finish();
        overridePendingTransition(0, 0);
    }

    private void permissionDenied(ArrayList<String> deniedPermissions, boolean showDeniedMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, deniedPermissions, showDeniedMsg});
            return;
        }
        // showDeniedMsg is true only when the user closed the denial dialog; other denial paths
        // pass false.
        EventBus.getDefault().post(new PermissionEvent(false, showDeniedMsg, deniedPermissions));
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Returns true at the first denied permission with no rationale to show; an empty list returns
     * false. The REQ_CODE_PERMISSION_REQUEST_2 result uses it to choose between the denial dialog
     * and a direct report.
     */
    public boolean somePermissionPermanentlyDenied(@NonNull List<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, deniedPermissions});
        }
        for (String deniedPermission : deniedPermissions) {
            if (permissionPermanentlyDenied(deniedPermission)) {
                return true;
            }
        }

        return false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, outState});
            return;
        }
        // Writes each setting field under the same key setupFromSavedInstanceState reads, so a
        // recreated activity resumes with the same settings.
        outState.putStringArray(EXTRA_PERMISSIONS, permissions);
        outState.putString(EXTRA_DENY_MESSAGE, denyMessage);
        outState.putString(EXTRA_PACKAGE_NAME, packageName);
        outState.putBoolean(EXTRA_SETTING_BUTTON, hasSettingButton);
        outState.putString(EXTRA_DENIED_DIALOG_CLOSE_TEXT, deniedCloseButtonText);
        outState.putString(EXTRA_RATIONALE_CONFIRM_TEXT, rationaleConfirmText);
        outState.putString(EXTRA_RATIONALE_CANCEL_TEXT, rationaleCancelText);
        outState.putString(EXTRA_SETTING_BUTTON_TEXT, settingButtonText);
        outState.putString(EXTRA_DIALOG_TITLE, dialogTitle);
        outState.putString(EXTRA_RATIONALE_TEXT, rationaleText);
        outState.putBoolean(EXTRA_IS_SHOW_BG, isShowBg);
        outState.putBoolean(EXTRA_WITH_RATIONALE, withRationale);
        super.onSaveInstanceState(outState);
    }

    public void requestPermissions(ArrayList<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, deniedPermissions});
            return;
        }
        // Request code 10 routes the answer to the general branch of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), REQ_CODE_PERMISSION_REQUEST);
    }

    public void request(ArrayList<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, deniedPermissions});
            return;
        }
        // A null list makes no request, so no result callback follows.
        if (deniedPermissions == null) {
            return;
        }
        // Request code 11 routes the answer to the branch that consults the rationale check before
        // showing the denial dialog.
        ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), REQ_CODE_PERMISSION_REQUEST_2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, requestCode, permissions, grantResults});
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays, so the permissions held now decide.
        if (grantResults.length == 0) {
            checkPermissions(true);
            return;
        }
        // Built from the system's answer, not from a fresh check of held permissions.
        ArrayList<String> deniedPermissions = new ArrayList<>();
        // grantResults is read by the same index as permissions.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults != null) {
                if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                    deniedPermissions.add(permission);
                }
            }
        }
        // Example: code 11 with [A] denied; if A has no rationale to show, the denial dialog
        // follows, otherwise the denial is reported directly with showDeniedMsg false.
        if (REQ_CODE_PERMISSION_REQUEST_2 == requestCode) {
            if (deniedPermissions.isEmpty()) {
                permissionGranted();
            } else {
                boolean anyShouldShow = somePermissionPermanentlyDenied(deniedPermissions);
                if (anyShouldShow) {
                    showPermissionDenyDialog(deniedPermissions);
                } else {
                    permissionDenied(deniedPermissions, false);
                }
            }
            return;
        }

        // Any other request code, including REQ_CODE_PERMISSION_REQUEST, shows the denial dialog
        // for any denial.
        if (deniedPermissions.isEmpty()) {
            permissionGranted();
        } else {
            showPermissionDenyDialog(deniedPermissions);
        }
    }

    /**
     * Without a deny message no dialog is shown and the denial is posted at once; otherwise alert
     * lets the user close the dialog or go to settings.
     */
    public void showPermissionDenyDialog(ArrayList<String> deniedPermissions) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, deniedPermissions});
            return;
        }
        if (TextUtils.isEmpty(denyMessage)) {
            permissionDenied(deniedPermissions, false);
        } else {
            alert(deniedPermissions);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        // On return from settings, resultCode and data are not read; the permissions held decide,
        // and any remaining denials are reported without a new request.
        if (requestCode == REQ_CODE_REQUEST_SETTING) {
            checkPermissions(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, v});
            return;
        }
        // Only go_next_btn is handled: it hides the tips view and starts the check with prompting
        // allowed.
        int i = v.getId();
        if (i == R.id.go_next_btn) {
            tipsView.setVisibility(View.GONE);
            checkPermissions(false);
        }
    }
}
