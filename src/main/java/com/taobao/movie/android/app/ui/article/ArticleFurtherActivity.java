/*
 * Picks one of eight list fragments from the type extra and hosts it in R.id.content, passing the
 * intent extras as its arguments. A missing or unknown type finishes the activity at once. start()
 * builds the intent that carries the type. Each method first offers its call to the $surgeonFlag
 * handler and returns if one takes it.
 */
package com.taobao.movie.android.app.ui.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.article.fragment.DeepArticleFragment;
import com.taobao.movie.android.app.ui.article.fragment.MagicCommentListFragment;
import com.taobao.movie.android.app.ui.article.fragment.PosterFurtherFragment;
import com.taobao.movie.android.app.ui.article.fragment.TopicFurtherFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailArticleListFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailDynamicArticleListFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.FilmDetailTopicListFragment;
import com.taobao.movie.android.app.ui.filmdetail.fragment.OpenDayListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;

/**
 * 按类型展示不同列表页面的容器
 */
public class ArticleFurtherActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    /**
     * "COMMENT": fragment 是魔法评论列表
     * "TOPIC":  fragment 是主题推荐列表
     * "PICTURE"：fragment 是精彩海报列表
     */
    public static final String KEY_ARTICLE_TYPE = "type";

    /**
     * Accepted values of the KEY_ARTICLE_TYPE extra; onCreate maps each one to a single list
     * fragment.
     */
    public static final String TYPE_TOPIC = "TOPIC";
    public static final String TYPE_POSTER = "PICTURE";
    public static final String TYPE_COMMENT = "COMMENT";
    public static final String TOPICLIST = "topiclist";
    public static final String ARTICLELIST = "articlelist";
    public static final String DYNAMICLIST = "dynamiclist";
    public static final String OPENDAYLIST = "opendaylist";
    public static final String DEEPLIST = "deeparticlelist";

    /**
     * @param type 列表类型，取值见 TYPE_* 与 *LIST 常量
     */
    public static void start(Context context, String type) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{context, type});
            return;
        }
        // Only the type is put in the intent, so a fragment started this way receives just that
        // one argument.
        Intent intent = new Intent(context, ArticleFurtherActivity.class);
        intent.putExtra(KEY_ARTICLE_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.common_container);
        String type = getIntent().getStringExtra(KEY_ARTICLE_TYPE);
        Fragment fragment = null;
        // Every branch puts the constant first, so a null type makes each comparison false and
        // reaches finish().
        if (TYPE_POSTER.equalsIgnoreCase(type)) {
            fragment = new PosterFurtherFragment(); // 精彩海报 -- fragment

        } else if (TYPE_TOPIC.equalsIgnoreCase(type)) {
            fragment = new TopicFurtherFragment(); // 主题推荐 -- fragment
        } else if (TYPE_COMMENT.equalsIgnoreCase(type)) {
            fragment = new MagicCommentListFragment(); // 魔法评论 -- fragment
        } else if (TOPICLIST.equals(type)) {
            fragment = new FilmDetailTopicListFragment();
        } else if (ARTICLELIST.equalsIgnoreCase(type)) {
            fragment = new FilmDetailArticleListFragment();
        } else if (OPENDAYLIST.equalsIgnoreCase(type)) {
            fragment = new OpenDayListFragment();
        } else if (DEEPLIST.equalsIgnoreCase(type)) {
            fragment = new DeepArticleFragment();
        } else if (DYNAMICLIST.equalsIgnoreCase(type)) {
            fragment = new FilmDetailDynamicArticleListFragment();
        } else {
            // The return is needed: fragment is still null here, and setArguments below would
            // throw.
            finish();
            return;
        }
        fragment.setArguments(getIntent().getExtras());
        // Skipped on recreation because the fragment manager restores the earlier fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        // Returns false, or the handler's result when key "3" is taken.
        return false;
    }
}
