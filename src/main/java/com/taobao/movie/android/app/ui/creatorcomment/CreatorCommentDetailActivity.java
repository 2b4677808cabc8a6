/*
 * Hosts one CreatorCommentDetailFragment full-screen in the common layout. onCreate sets the
 * tracking page name, the layout, exposure tracking and a white background, then reads the intent
 * extras. If there are no extras the activity finishes; otherwise the whole bundle is passed
 * unchanged as the fragment's arguments.
 */
package com.taobao.movie.android.app.ui.creatorcomment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taobao.movie.android.app.ui.creatorcomment.fragment.CreatorCommentDetailFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

/**
 * 影人说界面
 */
public class CreatorCommentDetailActivity extends BaseActivity {
    /**
     * Points to the fragment from the latest showCommentDetailFragment call; each call replaces
     * it.
     */
    private CreatorCommentDetailFragment creatorCommentDetailFragment = null;

    private void initParam() {
        Bundle args = this.getIntent().getExtras();
        // Without extras the fragment would have no arguments, so the activity finishes and
        // returns before creating one.
        if (args == null) {
            finish();
            return;
        }
        showCommentDetailFragment(args, false);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setUTPageName("Page_LeadingCreatorSay");
        setContentView(R.layout.common_activity);
        startExpoTrack(this);
        findViewById(R.id.content).setBackgroundColor(
                getResources().getColor(R.color.white));
        initParam();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Public so callers can swap in a fresh fragment with new arguments; each call builds a new
     * instance rather than reusing the old one.
     */
    public void showCommentDetailFragment(Bundle args, boolean isFromEmotion) {
        creatorCommentDetailFragment = new CreatorCommentDetailFragment();
        creatorCommentDetailFragment.setArguments(args);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (isFromEmotion) {
            // Enter animation 0 means none, and the fragment being replaced slides out to the
            // bottom.
            transaction.setCustomAnimations(0, R.anim.tpp_slide_out_bottom);
        }
        // replace removes whatever fragment currently sits in R.id.content; the tag lets it be
        // found again through the FragmentManager.
        transaction.replace(R.id.content, creatorCommentDetailFragment,
                "CreatorCommentDetailFragment");
        // commit() only schedules the transaction, and calling it after the activity state is
        // saved throws IllegalStateException.
        transaction.commit();
    }

}
