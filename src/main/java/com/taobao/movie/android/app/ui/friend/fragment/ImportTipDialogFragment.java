/*
 * Shows the home-screen prompt that invites the user to import contacts as friends. The import
 * button starts the flow in FriendImportDialogActivity. Depending on the Android version, it
 * either jumps straight to step 1 or checks the contacts permission first. It also records 0L for
 * the current user in FriendTipStore, clears the friends red-dot flags and logs the click. The
 * close control logs its own click and finishes the host.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.ui.friend.FriendImportDialogActivity;
import com.taobao.movie.android.home.R;

import unnamed.AccountUtils;
import unnamed.FriendTipStore;
import unnamed.SharedPrefs;
import unnamed.TabBadgeHelper;
import unnamed.TrackUtil;
import unnamed.UTPageTracker;

/**
 * 首页向上导入引导界面
 */
public class ImportTipDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements View.OnClickListener {
    private UTPageTracker movieUTHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movieUTHelper = new UTPageTracker(this);
        movieUTHelper.setUTPageName("FriendsPopup");
        // The dialog cannot be cancelled, here or in onCreateDialog, so only its two buttons
        // dismiss it.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog_theme_translant);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.friend_import_tip_dialog, null);
        view.findViewById(R.id.import_dialog_button).setOnClickListener(this);
        view.findViewById(R.id.import_dialog_close).setOnClickListener(this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog builder = new AppCompatDialog(getActivity(),R.style.alert_dialog_theme_translant);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        return builder;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.import_dialog_button) {
            // The import button acts only when the host is FriendImportDialogActivity; under any
            // other host, the click does nothing, not even tracking.
            if(getActivity() instanceof FriendImportDialogActivity) {
                // Below Android 6.0, permissions are granted at install time, so the flow moves
                // directly to step 1. From 6.0 on, the contacts runtime permission is checked
                // first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    ((FriendImportDialogActivity) getActivity()).showStep(1, null);
                } else {
                    ((FriendImportDialogActivity) getActivity()).checkContactsPermission();
                }
                // Stores 0L against the current user's id, the same write ImportTipFragment makes
                // when its button is pressed.
                FriendTipStore.save(AccountUtils.getInstance().userId,0L);

                //标记消除首页底部，我的tab的红点
                SharedPrefs.getInstance().putBoolean("NEED_SHOW_FIND_FRIEND",false);
                TabBadgeHelper.markTabBadge("TBMOVIE_TAB_FRIENDS");


                TrackUtil.track("FriendsPopup","Import_Click");
            }
        }else if(v.getId() == R.id.import_dialog_close){
            TrackUtil.track("FriendsPopup","Close_Click");
            // Close works under any host type, unlike the import branch.
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        movieUTHelper.pageEnter();
    }
    @Override
    public void onPause() {
        super.onPause();
        movieUTHelper.pageLeave();
    }
}
