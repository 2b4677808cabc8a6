/*
 * Shows a prompt with a single button to start a contact import. Pressing it stores 0L for the
 * current user in FriendTipStore and then switches the host FriendImportActivity to incremental
 * import.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.ui.friend.FriendImportActivity;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.home.R;

import unnamed.AccountUtils;
import unnamed.FriendTipStore;

/**
 * "我的好友"首次未导入引导fragment
 */
public class ImportTipFragment extends StateManagerFragment implements View.OnClickListener{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_import_tip_fragment;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.import_tip_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The save runs before the cast. The host must be a FriendImportActivity, because the cast
        // is not checked.
        FriendTipStore.save(AccountUtils.getInstance().userId,0L);
        ((FriendImportActivity)getActivity()).setIncrementalImport(true);
    }
}
