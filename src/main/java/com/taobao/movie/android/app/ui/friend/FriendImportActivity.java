/*
 * Runs the contact import on one screen by swapping three fragments into R.id.content: a tip page,
 * an importing page and a list of imported contacts to follow. onCreate checks READ_CONTACTS, and
 * the shared pendingImport flag carries a granted permission to startPendingImport. That method
 * runs either at once or from onResumeFragments after the permission callback. It shows the tip
 * page unless FriendTipStore reports the tip as already shown for the current user; in that case
 * it goes straight to importing, optionally marked incremental. A back press during a
 * non-incremental import, and activity results for the list page, go through the fragments held
 * here.
 */
package com.taobao.movie.android.app.ui.friend;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.view.View;

import com.taobao.movie.android.app.ui.friend.fragment.FriendImportListFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportTipFragment;
import com.taobao.movie.android.app.ui.friend.fragment.ImportingFragment;
import com.taobao.movie.android.commonui.component.BasePermissionActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

import unnamed.FriendTipStore;
import unnamed.AccountUtils;

/**
 * 通讯录好友导入的展示界面，包含：
 * 1、权限请求提示和关闭提示
 * 2、导入联系人
 * 3、展示导入联系人的加关注列表
 */
public class FriendImportActivity extends BasePermissionActivity {
    /**
     * Each fragment is created on the first showStep call for its step and reused afterwards, so
     * each step keeps one instance for the life of the activity.
     */
    private ImportTipFragment tipFragment;
    private ImportingFragment importingFragment;
    private FriendImportListFragment importListFragment;
    /**
     * Set when READ_CONTACTS is known to be granted, then read and cleared by startPendingImport
     * so the step is shown once per grant or check.
     */
    private boolean pendingImport;
    /**
     * Asks for the next importing step to start with isIncrement=true. It is cleared only when
     * that bundle is built, so it stays set through a start that shows the tip page instead.
     */
    private boolean incrementalImport = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_import_activity);

        checkContactsPermission();
    }

    /**
     * Step 0 is the tip, 1 is importing and 2 is the imported list; each replaces whatever is in
     * R.id.content, and any other value does nothing. The bundle may be null and is set again on
     * the reused instance on every call. commitAllowingStateLoss lets the switch commit even after
     * state saving, but then the change is not restored if the activity is recreated.
     */
    public void showStep(int step, Bundle arguments) {
        FragmentManager fm;
        FragmentTransaction ft;
        switch (step) {
            case 0:
                if (tipFragment == null) {
                    tipFragment = new ImportTipFragment();
                }
                tipFragment.setArguments(arguments);
                fm = getSupportFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.content, tipFragment).commitAllowingStateLoss();
                break;
            case 1:
                if (importingFragment == null) {
                    importingFragment = new ImportingFragment();
                }
                importingFragment.setArguments(arguments);
                fm = getSupportFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.content, importingFragment).commitAllowingStateLoss();
                break;
            case 2:
                if (importListFragment == null) {
                    importListFragment = new FriendImportListFragment();
                }
                importListFragment.setArguments(arguments);
                fm = getSupportFragmentManager();
                ft = fm.beginTransaction();
                ft.replace(R.id.content, importListFragment).commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * This is where a grant from the permission dialog becomes a visible step. When the permission
     * was already held, onCreate has already cleared the flag, so this call does nothing.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // 启动pendingImport好友导入任务
        startPendingImport();
    }

    /**
     * 启动pendingImport的导入任务
     */
    private void startPendingImport() {
        // 当导入标志为true时，启动导入
        if (pendingImport) {
            // 是否有提示过的标记
            if (FriendTipStore.isTipShown(AccountUtils.getInstance().userId)) {
                // Example: after setIncrementalImport(true) with the tip already shown, the bundle
                // holds isIncrement=true and the flag is reset, so a later plain check passes null
                // and starts a full import.
                Bundle bundle = null;
                if (incrementalImport) {
                    bundle = new Bundle();
                    bundle.putBoolean("isIncrement", true);
                    incrementalImport = false;
                }
                showStep(1, bundle);
            } else {
                // The tip page gets no arguments, and incrementalImport is left as it is.
                showStep(0, null);
            }
            // 清除标志
            pendingImport = false;
        }
    }

    /**
     * 检查通讯录权限
     */
    public void checkContactsPermission() {
        // If the permission is already held, the import starts at once. Otherwise it waits for
        // permissionGranted, which only sets the flag.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // The flag must be set first, because startPendingImport does nothing while it is
            // false.
            pendingImport = true;
            startPendingImport();
        } else {
            requestPermission(Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * 增量导入操作
     */
    public void setIncrementalImport(boolean incrementalImport) {
        // Set before the permission check, which may use it immediately if the permission is
        // already held.
        this.incrementalImport = incrementalImport;
        checkContactsPermission();
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        // The left button goes through onBackPressed, so the leave-in-background prompt also
        // applies to the title bar's back button.
        titleBar.setType(2);
        titleBar.setTitle(getString(R.string.import_friend_title));
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the list fragment is attached; before step 2 has been
        // shown the field is null and only the superclass sees them.
        if (importListFragment != null && importListFragment.isAdded()) {
            importListFragment.onActivityResult(requestCode, resultCode, data);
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
        // Cancel dismisses the dialog and closes the activity, while the settings button only
        // calls jumpToPermissionSetting and leaves the activity open.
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

    @Override
    public void onBackPressed() {
        // The notice appears only while the importing page is attached and not incremental.
        // Leaving then happens only from its button, through super.onBackPressed, so this override
        // is skipped and the notice is not shown again. In every other state back works normally.
        if (importingFragment != null && importingFragment.isAdded() && !importingFragment.isIncrement()) {
            alert("", "将在后台继续完成找好友任务\n可以稍后到\"我的-找好友\"查看结果",
                    "我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FriendImportActivity.super.onBackPressed();
                        }
                    }, null, null);
        } else {
            super.onBackPressed();
        }
    }
}
