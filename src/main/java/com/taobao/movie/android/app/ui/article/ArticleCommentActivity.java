/*
 * Hosts ArticleCommentFragment for one article and, on finish, sends the article's comment count
 * as a local broadcast. onCreate resolves the article id, writes it back into the intent and
 * passes all extras to the fragment. setCommentCount stores the count that finish later sends.
 * Each method first offers its call to the $surgeonFlag handler and returns if one takes it.
 */
package com.taobao.movie.android.app.ui.article;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.article.fragment.ArticleCommentFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.appinfo.MovieAppInfo;

public class ArticleCommentActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    private String dataId;
    /**
     * -1 means no count has been set; finish broadcasts only for values of 0 or more, so a count
     * of 0 is still sent.
     */
    public int commentCount = -1;

    @Override public void finish() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (commentCount >= 0) {
            // The count goes out as a string under both count keys: a count of 7 becomes "7" for
            // ArticleCommentCount and for ReplyCount.
            Intent errorIntent = new Intent("NATIVE_articleCommentNotification");
            errorIntent.putExtra("ArticleId", dataId);
            errorIntent.putExtra("ArticleCommentCount", "" + commentCount);
            errorIntent.putExtra("ReplyCount", "" + commentCount);
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(errorIntent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_activity);
        this.setUTPageEnable(false);
        startExpoTrack(this);
        // A serialized ArticleResult takes priority; the plain articleid extra is read only when
        // that is absent.
        ArticleResult article = (ArticleResult) getIntent().getSerializableExtra("ArticleResult");
        if (article != null) {
            dataId = article.id;
        } else {
            dataId = getIntent().getStringExtra("articleid");
        }
        if (TextUtils.isEmpty(dataId)) {
            // Calls super.finish() directly, so an activity without an id bypasses this class's
            // finish override.
            super.finish();
            return;
        }
        // Written back so the fragment's arguments hold articleid even when only an ArticleResult
        // was passed.
        getIntent().putExtra("articleid", dataId);
        Fragment articleCommentFragment = new ArticleCommentFragment();
        articleCommentFragment.setArguments(getIntent().getExtras());
        // On recreation the fragment manager restores the earlier fragment, so adding another here
        // would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, articleCommentFragment).commitAllowingStateLoss();
        }
    }

    public void setCommentCount(int commentCount) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, commentCount});
            return;
        }
        this.commentCount = commentCount;
    }
}
