/*
 * Hosts FriendImportListFragment on a page of its own and passes it the launching intent's extras
 * as arguments, so the list can be opened without going through the import steps.
 */
package com.taobao.movie.android.app.ui.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.app.ui.friend.fragment.FriendImportListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class FriendImportListActivity extends BaseActivity {
    private FriendImportListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);

        listFragment = new FriendImportListFragment();
        listFragment.setArguments(getIntent().getExtras());
        // Runs on every onCreate, including recreation, so a fragment restored into R.id.content
        // is replaced by a new one built from the same extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, listFragment).commit();
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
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
        // Results are passed only to the list fragment, and only while it is attached.
        if (listFragment != null && listFragment.isAdded()) {
            listFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
