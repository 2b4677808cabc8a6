/*
 * Hosts one FansFragment in the content container under a title bar whose left button acts as
 * back, and passes any activity result on to that fragment. Each overridden method first checks
 * $surgeonFlag for its own key; when that key is supported, the call and its arguments go to the
 * flag and the normal body is skipped.
 */
package com.taobao.movie.android.app.friend.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.friend.ui.fragment.FansFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class FansActivity extends BaseActivity {
    /**
     * Static hook checked at the top of every activity method, each with its own key.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * The hosted fragment, shared by onCreate, which sets it, and onActivityResult, which reads
     * it.
     */
    private Fragment fragment;

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, titleBar});
            return;
        }
        titleBar.setTitle("\u7c89\u4e1d");
        // The back label comes from an icon-font string resource rather than an image.
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            // The listener class has its own static flag, so its key "1" does not collide with key
            // "1" of the activity's onCreate.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    // Back goes through onBackPressed, so normal back handling applies instead of
                    // a direct finish.
                    FansActivity.this.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), intent});
            return;
        }
        Fragment fragment = this.fragment;
        // The field is set in onCreate to the new or restored fragment. Results are forwarded only
        // while that fragment is still attached.
        if (fragment != null && fragment.isAdded()) {
            this.fragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.friend_activity);
        setUTPageName("Page_MVFollowedListView");
        // A non-null bundle means the fragment manager brings back the earlier fragment itself.
        // Adding another would stack a duplicate, so none is created and the field takes the restored one.
        if (bundle == null) {
            this.fragment = new FansFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, this.fragment).commit();
        } else {
            this.fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }
}
