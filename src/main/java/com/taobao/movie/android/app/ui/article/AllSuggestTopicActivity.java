/*
 * Hosts AllSuggestTopicFragment under the title "全部主题". onCreate hands the fragment the launching
 * intent's extras as its arguments, and initTitleBar makes the bar's back button finish the
 * activity. Each method first asks InstrumentAPI whether $surgeonFlag has a handler for its key
 * and, if so, forwards the call to that handler.
 */
package com.taobao.movie.android.app.ui.article;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.article.fragment.AllSuggestTopicFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;

public class AllSuggestTopicActivity extends BaseActivity {

    /**
     * Not assigned in this file; InstrumentAPI.support reads it to decide whether a key such as
     * "2" has a handler.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, titleBar});
            return;
        }
        titleBar.setTitle("全部主题");
        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            // The anonymous listener has its own flag, so its key "1" is separate from onCreate's
            // key "1".
            private static transient ISurgeon $surgeonFlag;

            @Override public void onClick(View v) {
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
        this.setUTPageName("Page_MVAllTopicList");
        // The fragment goes into R.id.content, so the layout must be set before the transaction
        // below commits.
        Fragment fragment = new AllSuggestTopicFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, outState});
        }
    }
}
