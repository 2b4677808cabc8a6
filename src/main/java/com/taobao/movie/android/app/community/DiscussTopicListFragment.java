/*
 * Shows a list of discussion topics and handles picks from it. In onCreate the activity's extras
 * set fromHomePage. initViewContent, pull-to-refresh and the refresh button each ask the presenter
 * for the first page. showDiscussList rebuilds the adapter with one CommunityDiscussTopicItem per
 * topic, each wired to mItemListener. A topic picked from the home page opens its topic discussion
 * page; otherwise it is posted on the default EventBus as a DiscussionSummaryHolder and the
 * activity is finished. Methods check $surgeonFlag first and skip their body when it handles their
 * index.
 */
package com.taobao.movie.android.app.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityDiscussTopicItem;
import com.taobao.movie.android.app.presenter.community.IDiscussTopicListView;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.DiscussTopicMo;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.AppEntry;
import unnamed.CollectionUtils6;
import unnamed.DiscussionSummaryHolder;
import unnamed.DiscussTopicPresenter;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker2;

public class DiscussTopicListFragment extends LceeListFragment<DiscussTopicPresenter> implements IDiscussTopicListView {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Shared by every list item. Events are acted on only when the item is a DiscussTopicMo, and
     * the method returns false for handled and ignored events alike.
     */
    private RecyclerExtDataItem.OnItemEventListener mItemListener = new RecyclerExtDataItem.OnItemEventListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int type, Object item, Object extraInfo) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, type, item, extraInfo});
            }
            // 193: item selected, 194: open topic detail
            if (type == 193 && item instanceof DiscussTopicMo) {
                UtTracker2.trackControl("topicItemSelectedClick");
                // When opened from the home page, a selection navigates to the topic page instead
                // of returning the topic, so both "topicItemSelectedClick" and
                // "topicItemDetailClick" are tracked. Otherwise the topic is handed to
                // DiscussionSummaryHolder subscribers and the screen closes.
                if (fromHomePage) {
                    // The topic id is appended directly to the query, e.g. id 42 gives a URL
                    // ending in topicid=42.
                    String targetUrl = StringBuilderUtil2.createBuilder("tbmovie://taobao.com/topicdiscusslist?topicid=")
                            .append(((DiscussTopicMo) item).id).toString();
                    AppEntry.getSession().from(getActivity())
                            .withUrl(targetUrl).toPage(0);
                    UtTracker2.trackControl("topicItemDetailClick");
                } else {
                    postSubjectByEventBus((DiscussTopicMo) item);
                    terminate();
                }
            } else if (type == 194 && item instanceof DiscussTopicMo) {
                String targetUrl = StringBuilderUtil2.createBuilder("tbmovie://taobao.com/topicdiscusslist?topicid=")
                        .append(((DiscussTopicMo) item).id).toString();
                AppEntry.getSession().from(getActivity())
                        .withUrl(targetUrl).toPage(0);
                UtTracker2.trackControl("topicItemDetailClick");
            }
            return false;
        }
    };


    private void postSubjectByEventBus(DiscussTopicMo parent) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, parent});
            return;
        }

        // A null topic posts nothing; otherwise a new holder carries the summary converted from
        // the topic.
        if (parent != null) {
            DiscussionSummaryHolder holder = new DiscussionSummaryHolder();
            holder.summary = parent.convertToDiscussionSummary();
            EventBus.getDefault().post(holder);
        }
    }

    private void terminate() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        getActivity().finish();
    }

    /**
     * Set only in onCreate. It is true only when the "fromhomepage" extra equals "1", and stays
     * false when there are no extras or the key is missing.
     */
    private boolean fromHomePage;

    /**
     * Kept by createPresenter so the load and refresh paths can call loadFirstPage; null until
     * createPresenter runs.
     */
    private DiscussTopicPresenter mPresenter;

    @Override
    public DiscussTopicPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (DiscussTopicPresenter) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        // Assigns and returns in one step, so the field holds the same instance that is returned.
        return mPresenter = new DiscussTopicPresenter();
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.community_frag_discuss_topic_list;
    }


    @Override
    public void initRefreshView() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        }
    }


    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, rootView, savedInstanceState});
            return;
        }
        super.initViewContent(rootView, savedInstanceState);
        // The first load starts after super.initViewContent has set up the views; it needs
        // createPresenter to have run already, or mPresenter is null.
        mPresenter.loadFirstPage();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getBaseActivity().getIntent().getExtras();
        if (bundle != null) {
            // The default "0" makes a missing key compare unequal to "1".
            fromHomePage = TextUtils.equals(bundle.getString("fromhomepage", "0"), "1");
        }
    }


    @Override
    public void onDestroy() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroy();
    }

    @Override
    protected void refreshFinished() {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
    }

    @Override
    public boolean onRefresh(boolean isReload) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("10", new Object[]{this, isReload});
        }
        // Reloads from the first page whatever isReload says, then returns false.
        mPresenter.loadFirstPage();
        return false;
    }

    @Override
    public void onRefreshClick() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        mPresenter.loadFirstPage();
    }

    @Override
    public void showContentView(boolean refreshing, Object presenter) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, refreshing, presenter});
            return;
        }
        super.showContentView(refreshing, presenter);
    }

    @Override
    public void showDiscussList(List<DiscussTopicMo> discussTopicList, boolean isLastPage) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, discussTopicList, isLastPage});
            return;
        }
        // The core state is shown before the checks, so an empty list or a missing adapter leaves
        // the earlier items on screen.
        getStateHelper().showState("CoreState");
        if (CollectionUtils6.isEmpty(discussTopicList)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // Each call clears the items and rebuilds them in list order, so a call replaces the whole
        // list rather than adding a page.
        adapter.clearItems();
        for (int i = 0; i < discussTopicList.size(); i++) {
            DiscussTopicMo mo = discussTopicList.get(i);
            CommunityDiscussTopicItem item = new CommunityDiscussTopicItem(mo, mItemListener);
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }
}
