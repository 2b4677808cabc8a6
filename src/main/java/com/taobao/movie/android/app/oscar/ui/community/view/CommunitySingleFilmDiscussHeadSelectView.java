/*
 * Renders a header for a film's discussion list: a discussion-count label plus three tab labels,
 * of which the selected one is bold in primary black and the others are normal in the assist
 * colour. Tabs are identified by the String tag on each TextView, initially NEW, HOT and CITY, and
 * setTabList can replace their texts and tags. refreshTabSelect stores the selected name in
 * mSelectTabName and hands the matching view to selectOneView, which restyles every entry of
 * mTabViews; onClick goes through the same path before notifying the OnTabNameSelectListener with
 * the tapped tag. setData shows the view and records the count that getCurrentTabCount returns.
 */
package com.taobao.movie.android.app.oscar.ui.community.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.TabInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.TextViewAppender;
import unnamed.UtTracker2;

public class CommunitySingleFilmDiscussHeadSelectView extends RelativeLayout implements View.OnClickListener {
    /**
     * Checked at the top of every method reached after construction; when InstrumentAPI.support
     * accepts it for that method's key, surgeon$dispatch receives the arguments and the local body
     * does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView community_tv_discuss_num;
    private TextView community_tv_all_discuss;
    private TextView community_tv_hot_discuss;
    private TextView community_tv_same_city_discuss;
    /**
     * Filled in init in the fixed order all, hot, city; selectOneView walks it to restyle tabs, so
     * a tab left out of it would never change style.
     */
    private List<TextView> mTabViews = new ArrayList<>(3);
    /**
     * Selected tab name, compared against the tab tags; it starts as NEW so that init selects the
     * first tab, and refreshTabSelect turns null or empty back into NEW.
     */
    private String mSelectTabName = "NEW";
    /**
     * Last count passed to either setData, clamped to zero or more; stays 0 until setData runs.
     */
    private int mCurrentTabCount = 0;
    private OnTabNameSelectListener mOnTabNameSelectListener;

    public CommunitySingleFilmDiscussHeadSelectView(Context context) {
        super(context, null);
        init();
    }

    public CommunitySingleFilmDiscussHeadSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        LayoutInflater from = LayoutInflater.from(getContext());
        // Inflates into this layout, so the findViewById calls below must come after it.
        from.inflate(R.layout.community_single_film_discuss_head_layout, this);
        community_tv_all_discuss = findViewById(R.id.community_tv_all_discuss);
        community_tv_hot_discuss = findViewById(R.id.community_tv_hot_discuss);
        community_tv_same_city_discuss = findViewById(R.id.community_tv_same_city_discuss);
        mTabViews.add(community_tv_all_discuss);
        mTabViews.add(community_tv_hot_discuss);
        mTabViews.add(community_tv_same_city_discuss);
        community_tv_all_discuss.setOnClickListener(this);
        community_tv_hot_discuss.setOnClickListener(this);
        community_tv_same_city_discuss.setOnClickListener(this);
        community_tv_discuss_num = findViewById(R.id.community_tv_discuss_num);

        // These tags are the names compared with mSelectTabName and passed to the listener;
        // setTabList may overwrite them.
        community_tv_all_discuss.setTag("NEW");
        community_tv_hot_discuss.setTag("HOT");
        community_tv_same_city_discuss.setTag("CITY");

        // Runs after the tags are set so that the default NEW matches the first tab and styles it
        // bold.
        refreshTabSelect(mSelectTabName);
    }

    /**
     * Styles the given view bold in primary black and every other entry of mTabViews normal in the
     * assist colour; null changes nothing, and a view not in the list leaves all tabs normal.
     */
    private void selectOneView(TextView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, view});
            return;
        }
        if (view == null) {
            return;
        }
        for (TextView tabView : mTabViews) {
            if (tabView == view) {
                tabView.setTextColor(getResources().getColor(R.color.color_tpp_primary_black));
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabView.setTextColor(getResources().getColor(R.color.color_tpp_primary_assist));
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public int getCurrentTabCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return mCurrentTabCount;
    }

    /**
     * With no listener set, taps are ignored entirely, restyling included; a tap on the tab
     * already selected is ignored too. Otherwise the tab's tag becomes the selection and is sent
     * to the listener, and a click is tracked with a fixed type of all, hot or city that does not
     * follow tags replaced by setTabList.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, v});
            return;
        }
        if (mOnTabNameSelectListener == null) {
            return;
        }
        if (community_tv_all_discuss == v) {
            // Example: with NEW selected, tapping the hot tab (tag HOT) passes this check, styles
            // it bold and reports HOT; tapping it again finds HOT equal to mSelectTabName and does
            // nothing.
            if (!community_tv_all_discuss.getTag().equals(mSelectTabName)) {
                refreshTabSelect(community_tv_all_discuss.getTag() + "");
                mOnTabNameSelectListener.onTabSelect(community_tv_all_discuss.getTag() + "");

                UtTracker2.trackControlWithPageProps("discusslistTabClick", true, "type", "all");
            }
        } else if (community_tv_hot_discuss == v) {
            if (!community_tv_hot_discuss.getTag().equals(mSelectTabName)) {
                refreshTabSelect(community_tv_hot_discuss.getTag() + "");
                mOnTabNameSelectListener.onTabSelect(community_tv_hot_discuss.getTag() + "");

                UtTracker2.trackControlWithPageProps("discusslistTabClick", true, "type", "hot");
            }
        } else if (community_tv_same_city_discuss == v) {
            if (!community_tv_same_city_discuss.getTag().equals(mSelectTabName)) {
                refreshTabSelect(community_tv_same_city_discuss.getTag() + "");
                mOnTabNameSelectListener.onTabSelect(community_tv_same_city_discuss.getTag() + "");
                UtTracker2.trackControlWithPageProps("discusslistTabClick", true, "type", "city");
            }
        }

    }


    /**
     * Matches the name against the three tags in order and styles the first match; a name matching
     * no tag is still stored, but the first tab gets the style. Example: XYZ styles the all tab,
     * and a later tap on that tab counts as a change because its tag differs from XYZ.
     */
    public void refreshTabSelect(String selectTabName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, selectTabName});
            return;
        }
        mSelectTabName = selectTabName;
        if (TextUtils.isEmpty(mSelectTabName)) {
            mSelectTabName = "NEW";
        }

        if (mSelectTabName.equals(community_tv_all_discuss.getTag())) {
            selectOneView(community_tv_all_discuss);
        } else if (mSelectTabName.equals(community_tv_hot_discuss.getTag())) {
            selectOneView(community_tv_hot_discuss);
        } else if (mSelectTabName.equals(community_tv_same_city_discuss.getTag())) {
            selectOneView(community_tv_same_city_discuss);
        } else {
            selectOneView(community_tv_all_discuss);
        }
    }

    /**
     * Clamps the count to zero or more (for example -3 becomes 0), makes the header visible, hands
     * a fresh StringBuilder, the count and the suffix to TextViewAppender for the count label,
     * then applies the selection through refreshTabSelect.
     */
    public void setData(int totalCount, String selectTabName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, totalCount, selectTabName});
            return;
        }
        this.mCurrentTabCount = totalCount;
        if (mCurrentTabCount < 0) {
            mCurrentTabCount = 0;
        }
        setVisibility(VISIBLE);
        TextViewAppender.appendAndShow(new StringBuilder(), mCurrentTabCount, "条讨论", community_tv_discuss_num);
        refreshTabSelect(selectTabName);
    }

    /**
     * Same count update as setData(int, String), but the selected tab is left as it is.
     */
    public void setData(int totalCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, totalCount});
            return;
        }
        this.mCurrentTabCount = totalCount;
        if (mCurrentTabCount < 0) {
            mCurrentTabCount = 0;
        }
        setVisibility(VISIBLE);
        TextViewAppender.appendAndShow(new StringBuilder(), mCurrentTabCount, "条讨论", community_tv_discuss_num);
    }

    /**
     * Needed before taps have any effect, since onClick returns early while this is null.
     */
    public void setOnTabNameSelectListener(OnTabNameSelectListener onTabNameSelectListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, onTabNameSelectListener});
            return;
        }
        this.mOnTabNameSelectListener = onTabNameSelectListener;
    }

    /**
     * Copies msg as text and type as tag from the first three entries onto the all, hot and city
     * tabs in order; null or empty input changes nothing and entries past the third are ignored.
     * One entry hides the other two tabs; two entries show the hot tab and leave the city tab's
     * visibility, text and tag as they were. Styling is not recomputed here, so it follows the new
     * tags only after refreshTabSelect or setData(int, String) runs.
     */
    public void setTabList(List<TabInfo> tabInfos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, tabInfos});
            return;
        }
        if (CollectionUtils6.isEmpty(tabInfos)) {
            return;
        }

        community_tv_all_discuss.setText(tabInfos.get(0).msg);
        community_tv_all_discuss.setTag(tabInfos.get(0).type);
        if (tabInfos.size() == 1) {
            community_tv_hot_discuss.setVisibility(GONE);
            community_tv_same_city_discuss.setVisibility(GONE);
        } else if (tabInfos.size() == 2) {
            community_tv_hot_discuss.setVisibility(VISIBLE);
            community_tv_hot_discuss.setText(tabInfos.get(1).msg);
            community_tv_hot_discuss.setTag(tabInfos.get(1).type);
        } else {
            community_tv_hot_discuss.setVisibility(VISIBLE);
            community_tv_hot_discuss.setText(tabInfos.get(1).msg);
            community_tv_hot_discuss.setTag(tabInfos.get(1).type);

            community_tv_same_city_discuss.setVisibility(VISIBLE);
            community_tv_same_city_discuss.setText(tabInfos.get(2).msg);
            community_tv_same_city_discuss.setTag(tabInfos.get(2).type);
        }


    }

    /**
     * Receives the selected tab's tag as a String after the header has already restyled itself.
     */
    public interface OnTabNameSelectListener {
        void onTabSelect(String selectTabName);
    }
}
