/*
 * Hosts a single comment screen that shows either a comment editor or a comment detail fragment in
 * the activity's content container. On creation, `initParam` picks which fragment to show from the
 * launch extras. A `ShowCommentEvent` posted on `EventBus` later swaps the visible fragment,
 * reusing the previous fragment's arguments. `currentFragmentTag` and the two fragment fields
 * record what was last shown: back presses go first to that fragment, and `finish` hands the
 * detail fragment's current comment back to the caller.
 */
package com.taobao.movie.android.app.oscar.ui.film.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;
import com.taobao.movie.android.app.ui.filmcomment.fragment.FilmNewCommentDetailFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.model.comment.ShowComment;

import de.greenrobot.event.EventBus;

import unnamed.ShowCommentEvent;
import unnamed.ImmersionStatusBar;

public class FilmShowSingleCommentActivity extends BaseActivity {
    /**
     * Every method first checks this handle with its own key; when `InstrumentAPI.support` accepts
     * the key, the whole call is forwarded to `surgeon$dispatch` and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Public, non-final key names exposed to other code; this class itself reads none of them.
     */
    public static String HAS_OLD_WEIBO_TOKEN = "HAS_OLD_WEIBO_TOKEN";
    public static String IS_COMMENT_EDIT_FIRST_SHOW = "IS_COMMENT_EDIT_FIRST_SHOW";
    public static String IS_SHARE_ALIPAY_TOGGLE = "IS_SHARE_ALIPAY_TOGGLE";
    public static String IS_SHARE_WEIBO_TOGGLE = "IS_SHARE_WEIBO_TOGGLE";
    public static String IS_SHARE_WEIXIN_TOGGLE = "IS_SHARE_WEIXIN_TOGGLE";
    public static String NEED_QUERY_HAS_TBTOKEN = "NEED_QUERY_HAS_TBTOKEN";
    public static String TAG = "FilmShowSingleCommentActivity";
    private ShowComment comment;
    /**
     * Both fragment fields keep the last instance created by the matching show method and are not
     * cleared when the other kind replaces it, so both may be non-null at once.
     */
    private FilmCommentEditNewFragment commentEditFragment = null;
    private FilmNewCommentDetailFragment commentDetailFragment = null;
    /**
     * Tag of the fragment shown most recently; null until the first show call, which makes
     * `onBackPressed` fall straight to the default behaviour.
     */
    private String currentFragmentTag;
    private View overallView;

    /**
     * Chooses the first fragment from the launch extras, passing the whole extras bundle on as its
     * arguments. A serialized `KEY_COMMENT_MO` or an empty `commentid` opens the editor; for
     * example, `commentid` "123" with no comment object opens the detail view.
     */
    private void initParam() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            incrementalChange.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes immediately.
        if (extras == null) {
            finish();
            return;
        }
        String string = extras.getString("commentid");
        if ((ShowComment) extras.getSerializable("KEY_COMMENT_MO") != null) {
            showCommentEditFragment(extras, false);
        } else if (TextUtils.isEmpty(string)) {
            showCommentEditFragment(extras, false);
        } else {
            showCommentDetailFragment(extras, false);
        }
    }

    /**
     * Sets `RESULT_OK` with the detail fragment's current comment under `KEY_COMMENT` only when a
     * detail fragment was created and still holds a comment. Otherwise the result stays as
     * Android's default. The result must be set before `super.finish()` to reach the caller.
     */
    @Override
    public void finish() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "14")) {
            incrementalChange.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        FilmNewCommentDetailFragment filmNewCommentDetailFragment = this.commentDetailFragment;
        if (filmNewCommentDetailFragment != null) {
            ShowComment currentComment = filmNewCommentDetailFragment.getCurrentComment();
            if (currentComment != null) {
                Intent intent = new Intent();
                intent.putExtra("KEY_COMMENT", currentComment);
                setResult(Activity.RESULT_OK, intent);
            }
        }
        super.finish();
    }

    /**
     * Each of these checks compares the `KEY_FROM` extra with a fixed literal; calling `equals` on
     * the literal makes a missing extra yield false rather than throw.
     */
    public boolean isJumpFormArticleMagicComment() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "10") ? ((Boolean) incrementalChange.surgeon$dispatch("10", new Object[]{this})).booleanValue() : "ArticleMagicComment".equals(getIntent().getStringExtra("KEY_FROM"));
    }

    public boolean isJumpFormArticleMagicCommentDetail() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "11") ? ((Boolean) incrementalChange.surgeon$dispatch("11", new Object[]{this})).booleanValue() : "ArticleMagicCommentDetail".equals(getIntent().getStringExtra("KEY_FROM"));
    }

    public boolean isJumpFormCommentScheme() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "8") ? ((Boolean) incrementalChange.surgeon$dispatch("8", new Object[]{this})).booleanValue() : "CommentScheme".equals(getIntent().getStringExtra("KEY_FROM"));
    }

    public boolean isJumpFormHomeFeed() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "12") ? ((Boolean) incrementalChange.surgeon$dispatch("12", new Object[]{this})).booleanValue() : "HOME_FEED".equals(getIntent().getStringExtra("KEY_FROM"));
    }

    public boolean isJumpFormMessageListFragment() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "9") ? ((Boolean) incrementalChange.surgeon$dispatch("9", new Object[]{this})).booleanValue() : "MessageListFragment".equals(getIntent().getStringExtra("KEY_FROM"));
    }

    /**
     * The current fragment gets the first chance to consume the back press, and the activity's
     * default handling runs only when it returns false.
     */
    @Override
    public void onBackPressed() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "15")) {
            incrementalChange.surgeon$dispatch("15", new Object[]{this});
        } else if (!TextUtils.isEmpty(this.currentFragmentTag)) {
            // The tag only ever equals one of the two fragment tags, so when the detail fragment
            // declines, the editor check below cannot match and control reaches the default
            // handling.
            if (this.currentFragmentTag.equals(FilmNewCommentDetailFragment.TAG)) {
                if (this.commentDetailFragment.onFragmentBackPressed()) {
                    return;
                }
            }
            if (this.currentFragmentTag.equals(FilmCommentEditNewFragment.TAG) && this.commentEditFragment.onFragmentBackPressed()) {
                return;
            }
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // Status-bar styling is applied to the window before `super.onCreate` and before any
        // content view is set.
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setUTPageEnable(false);
        startExpoTrack(this);
        setContentView(R.layout.common_activity);
        // The content container found here is the same id that both show methods replace fragments
        // into.
        View findViewById = findViewById(R.id.content);
        this.overallView = findViewById;
        findViewById.setBackgroundColor(getResources().getColor(R.color.white));
        // Registration precedes `initParam`; `onDestroy` unregisters, which also covers the case
        // where `initParam` finishes the activity at once.
        EventBus.getDefault().register(this);
        initParam();
    }

    @Override
    protected void onDestroy() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            incrementalChange.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Unregistering matches the registration in `onCreate`; without it the default `EventBus`
        // would keep referencing and calling this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered by `EventBus` on the main thread. Removes any existing fragments and rebuilds the
     * screen from the event: a non-null comment opens the editor with that comment, otherwise the
     * detail view opens.
     */
    public void onEventMainThread(ShowCommentEvent commentEvent) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "13")) {
            incrementalChange.surgeon$dispatch("13", new Object[]{this, commentEvent});
            return;
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        FilmNewCommentDetailFragment filmNewCommentDetailFragment = this.commentDetailFragment;
        if (filmNewCommentDetailFragment != null) {
            bundle = filmNewCommentDetailFragment.getArguments();
            beginTransaction.remove(this.commentDetailFragment);
        }
        FilmCommentEditNewFragment filmCommentEditNewFragment = this.commentEditFragment;
        if (filmCommentEditNewFragment != null) {
            // Checked after the detail fragment, so when both exist the editor's arguments win and
            // are reused for the new fragment.
            bundle = filmCommentEditNewFragment.getArguments();
            beginTransaction.remove(this.commentEditFragment);
        }
        // This removal is only scheduled, while the show methods below commit their replace
        // synchronously.
        beginTransaction.commitAllowingStateLoss();
        // A fragment created without arguments returns null here; an empty bundle keeps
        // `putSerializable` and the new fragment's arguments valid.
        if (bundle == null) {
            bundle = new Bundle();
        }
        ShowComment showComment = commentEvent.comment;
        if (showComment != null) {
            bundle.putSerializable("KEY_COMMENT_MO", showComment);
            showCommentEditFragment(bundle, false);
            return;
        }
        showCommentDetailFragment(bundle, false);
    }

    @Override
    protected void onResume() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onResume();
    }

    /**
     * Creates a fresh detail fragment on each call and records its tag for back handling. When `z`
     * is true, only an exit slide-out animation is set; every call in this class passes false.
     */
    public void showCommentDetailFragment(Bundle bundle, boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, bundle, Boolean.valueOf(z)});
            return;
        }
        this.currentFragmentTag = FilmNewCommentDetailFragment.TAG;
        this.commentDetailFragment = new FilmNewCommentDetailFragment();
        this.commentDetailFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (z) {
            beginTransaction.setCustomAnimations(0, R.anim.tpp_slide_out_bottom);
        }
        beginTransaction.replace(R.id.content, this.commentDetailFragment, FilmNewCommentDetailFragment.TAG);
        // Committing now leaves the fragment attached when the method returns, and allowing state
        // loss avoids an exception if the activity state was already saved.
        beginTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Mirrors `showCommentDetailFragment` for the editor, but `z` adds only an enter slide-in
     * animation.
     */
    public void showCommentEditFragment(Bundle bundle, boolean z) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, bundle, Boolean.valueOf(z)});
            return;
        }
        this.currentFragmentTag = FilmCommentEditNewFragment.TAG;
        this.commentEditFragment = new FilmCommentEditNewFragment();
        this.commentEditFragment.setArguments(bundle);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (z) {
            beginTransaction.setCustomAnimations(R.anim.tpp_slide_in_bottom, 0);
        }
        beginTransaction.replace(R.id.content, this.commentEditFragment, FilmCommentEditNewFragment.TAG);
        beginTransaction.commitNowAllowingStateLoss();
    }

    /**
     * The activity reports no title bar of its own unless the call is dispatched through
     * `$surgeonFlag`.
     */
    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon incrementalChange = $surgeonFlag;
        return InstrumentAPI.support(incrementalChange, "6") ? ((Boolean) incrementalChange.surgeon$dispatch("6", new Object[]{this})).booleanValue() : false;
    }
}
