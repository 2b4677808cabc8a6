/*
 * Hosts a TopicListFragment in the common container and titles the screen from the topic type
 * extra. onCreate hands the whole intent extras bundle to the fragment as its arguments, so the
 * fragment gets KEY_TOPIC_TYPE and every other extra. Each method first offers its call to
 * $surgeonFlag and skips its body when that takes it.
 */
package com.taobao.movie.android.app.ui.article;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.article.fragment.TopicListFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class TopicListActivity extends BaseActivity {

    private static transient /* synthetic */ ISurgeon $surgeonFlag;


    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, titleBar});
            return;
        }

        // Types 15 and 16 pick the two titles. Any other value, including the default 0 when the
        // extra is absent, sets no title here.
        int topicType = getIntent().getIntExtra("KEY_TOPIC_TYPE", 0);
        if (topicType == 15) {
            titleBar.setTitle("最新主题");
        }
        if (topicType == 16) {
            titleBar.setTitle("热门主题");
        }
        // The back button's text comes from an icon-font string resource, so the arrow is drawn as
        // text in the given color.
        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {

            private static transient /* synthetic */ ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }

                finish();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);

        setUTPageName("Page_MVTopicListView");
        Fragment fragment = new TopicListFragment();
        Bundle bundle = getIntent().getExtras();
        // The fragment shares the intent's extras bundle itself rather than a new one.
        fragment.setArguments(bundle);
        // A new fragment is added on every onCreate, into the container declared by
        // common_activity.
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, outState});
            return;
        }

    }

}
