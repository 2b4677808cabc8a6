/*
 * Runs the same contact import as a chain of dialog fragments instead of full pages, starting with
 * the tip dialog as soon as the activity is created. Each showStep call creates a fresh dialog,
 * adds it by tag with no container, and dismisses the tip and importing dialogs that came before
 * it; steps 2 to 4 are the success, complete and fail dialogs. checkContactsPermission moves to
 * the importing dialog at once when READ_CONTACTS is held. Otherwise a grant sets pendingImport
 * and onResumeFragments shows that dialog. A denied permission offers the settings screen or
 * closes the activity, and showBackgroundNotice closes it once its button is tapped.
 */
package com.taobao.movie.android.app.ui.friend;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;

import com.taobao.movie.android.app.ui.friend.fragment.ImportCompleteDialogFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportFailDialogFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportSuccessDialogFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportTipDialogFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportingDialogFragment;
import com.taobao.movie.android.commonui.component.BasePermissionActivity;
import com.taobao.movie.android.home.R;

public class FriendImportDialogActivity extends BasePermissionActivity {
    /**
     * Each field holds the most recently created dialog of its kind; later steps use the tip and
     * importing fields to dismiss what may still be showing.
     */
    private ImportTipDialogFragment tipDialogFragment;
    private ImportingDialogFragment importingDialogFragment;
    private ImportSuccessDialogFragment successDialogFragment;
    private ImportCompleteDialogFragment completeDialogFragment;
    private ImportFailDialogFragment failDialogFragment;
    /**
     * Set only by permissionGranted and cleared by onResumeFragments once the importing dialog has
     * been shown.
     */
    private boolean pendingImport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_import_activity);

        showStep(0, null);
    }

    /**
     * Every call creates a new instance, unlike the page-based activity, so repeating a step adds
     * another dialog instead of reusing one. The new dialog is added before the earlier ones are
     * dismissed. Example: showStep(2, args) adds the success dialog tagged importSuccessDialog,
     * then dismisses the tip dialog and, if one was created, the importing dialog. Values other
     * than 0 to 4 are ignored.
     */
    public void showStep(int step, Bundle arguments) {
        switch (step) {
            case 0:
                tipDialogFragment = new ImportTipDialogFragment();
                tipDialogFragment.setArguments(arguments);
                showDialogFragment(tipDialogFragment, "importTipDialog");
                break;
            case 1:
                importingDialogFragment = new ImportingDialogFragment();
                importingDialogFragment.setArguments(arguments);
                showDialogFragment(importingDialogFragment, "importingDialog");
                // Only the tip dialog is dismissed here, since the importing dialog is the one
                // being added.
                if (tipDialogFragment != null) {
                    tipDialogFragment.dismissAllowingStateLoss();
                }
                break;
            case 2:
                successDialogFragment = new ImportSuccessDialogFragment();
                successDialogFragment.setArguments(arguments);
                showDialogFragment(successDialogFragment, "importSuccessDialog");
                if (tipDialogFragment != null) {
                    tipDialogFragment.dismissAllowingStateLoss();
                }
                if (importingDialogFragment != null) {
                    importingDialogFragment.dismissAllowingStateLoss();
                }
                break;
            case 3:
                completeDialogFragment = new ImportCompleteDialogFragment();
                completeDialogFragment.setArguments(arguments);
                showDialogFragment(completeDialogFragment, "importCompleteDialog");
                if (tipDialogFragment != null) {
                    tipDialogFragment.dismissAllowingStateLoss();
                }
                if (importingDialogFragment != null) {
                    importingDialogFragment.dismissAllowingStateLoss();
                }
                break;
            case 4:
                failDialogFragment = new ImportFailDialogFragment();
                failDialogFragment.setArguments(arguments);
                showDialogFragment(failDialogFragment, "importFailDialog");
                if (tipDialogFragment != null) {
                    tipDialogFragment.dismissAllowingStateLoss();
                }
                if (importingDialogFragment != null) {
                    importingDialogFragment.dismissAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The listener finishes the whole activity, not just the alert.
     */
    public void showBackgroundNotice() {
        alert("", "将在后台继续完成找好友任务\n可以稍后到\"我的-找好友\"查看结果", "我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, null, null);
    }

    /**
     * add(fragment, tag) attaches the fragment without a container view, which suits dialog
     * fragments that draw in their own window. commitAllowingStateLoss lets steps change even
     * after state saving, but then the change is lost if the activity is recreated.
     */
    public void showDialogFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // This runs the import deferred from permissionGranted once fragments are resumed, then
        // clears the flag so it starts only once.
        if (pendingImport) {
            showStep(1, null);
            pendingImport = false;
        }
    }

    /**
     * When READ_CONTACTS is held, the importing dialog is shown directly without going through
     * pendingImport. Otherwise the import waits for permissionGranted to set the flag.
     */
    public void checkContactsPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showStep(1, null);
        } else {
            requestPermission(Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * 用户允许权限操作时使用
     */
    @Override
    protected void permissionGranted(String[] permissions) {
        super.permissionGranted(permissions);
        pendingImport = true;
    }

    /**
     * 用户拒绝权限操作时使用
     */
    @Override
    protected void permissionDenied(String[] permissions) {
        // Cancel closes the activity along with the dialog, while the settings button only calls
        // jumpToPermissionSetting and does not finish the activity.
        super.permissionDenied(permissions);
        // 提示信息
        new AlertDialog.Builder(this).setMessage("未获得通讯录权限，请开启\n\n设置路径：设置->应用->淘票票->权限")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        jumpToPermissionSetting();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).show();
    }
}
