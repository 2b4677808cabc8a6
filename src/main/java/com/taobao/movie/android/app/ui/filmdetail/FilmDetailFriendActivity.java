/*
 * Shows a film's friend comments: onCreate loads the shared container layout and puts a
 * FriendCommentsFragment into it, passing the launching intent's extras through unchanged as the
 * fragment's arguments, and hasActivityTitleBar returns false so the base activity adds no title
 * bar of its own.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FriendCommentsFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

public class FilmDetailFriendActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle bundle) {
        // When InstrumentAPI.support reports that the hook handles ID "1", the call goes to
        // surgeon$dispatch with this and the bundle, and nothing below runs.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.common_container);
        Fragment friendCommentsFragment = new FriendCommentsFragment();
        friendCommentsFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.content, friendCommentsFragment).commit();
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            boolean booleanValue = ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this})).booleanValue();
            return booleanValue;
        }
        return false;
    }
}
