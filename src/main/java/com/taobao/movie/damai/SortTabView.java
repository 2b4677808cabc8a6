/*
 * Builds the sort tabs in the fragment's banner and handles their clicks. setupTabs creates four
 * or five TextViews in tpp_banner_tab of the fragment's root, depending on whether distance is
 * shown, and styles the one at fragment.tabPos as selected. A click restyles the tabs, puts the
 * matching sort key into the fragment's request, resets the page, clears the data, requests again,
 * scrolls to the top, stores the new tabPos and sends a click event. titles and sortTypes are
 * matched by index, so their order must stay aligned.
 */
package com.taobao.movie.damai;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.core.util.TetrisUtil;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.damai.mtop.QueryHomeTabDmRequest;

import unnamed.ClickCatHelper;

public class SortTabView {

    private static transient IpChange $ipChange;
    /**
     * Indexed in step with titles in setupTabs, so tab i sorts by sortTypes[i].
     */
    final String[] sortTypes = {"HOT_PRIORITY", "DISCOUNT_PRIORITY", "SHOWTIME_PRIORITY", "UPTIME_PRIORITY", "DISTANCE_PRIORITY"};
    /**
     * Number of tabs built and styled; 4 leaves out the last entry, distance.
     */
    private int visibleCount = 5;
    DamaiTabFragment fragment;

    public SortTabView(DamaiTabFragment damaiTabFragment) {
        this.fragment = damaiTabFragment;
    }

    /**
     * The selected index gets the main-title color in bold (style 1), and the others get the
     * subtitle color in normal weight (style 0). Only indices below visibleCount are touched, so
     * selected 4 with visibleCount 4 leaves no tab bold.
     */
    private void applyTabStyle(TextView[] tabs, int selected) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1838852497")) {
            ipChange.ipc$dispatch("1838852497", new Object[]{this, tabs, Integer.valueOf(selected)});
            return;
        }
        for (int i = 0; i < this.visibleCount; i++) {
            if (i == selected) {
                tabs[i].setTextColor(ResHelper.getColor(R.color.color_tpp_primary_main_title));
                tabs[i].setTypeface(Typeface.defaultFromStyle(1));
            } else {
                tabs[i].setTextColor(ResHelper.getColor(R.color.color_tpp_primary_subtitle));
                tabs[i].setTypeface(Typeface.defaultFromStyle(0));
            }
        }
    }

    public void setupTabs(String titleLabel, String city, boolean showDistance) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1340834160")) {
            ipChange.ipc$dispatch("1340834160", new Object[]{this, titleLabel, city, Boolean.valueOf(showDistance)});
            return;
        }
        final String[] titles = {"人气", "折扣", "最近开演", "上新", "距离"};
        // Hiding distance only takes a lower count because distance is the last title in the list.
        if (!showDistance) {
            this.visibleCount = 4;
        } else {
            this.visibleCount = 5;
        }
        LinearLayout linearLayout = (LinearLayout) this.fragment.root.findViewById(R.id.tpp_banner_tab);
        // Old tabs are removed first so repeated calls do not pile up rows.
        linearLayout.removeAllViews();
        // Sized for all five tabs; with four visible, the last slot stays null but is never read,
        // because every loop stops at visibleCount.
        final TextView[] tabs = new TextView[5];
        for (int i = 0; i < this.visibleCount; i++) {
            String title = titles[i];
            tabs[i] = new TextView(this.fragment.getActivity());
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text size is 14 dp.
            tabs[i].setTextSize(1, 14.0f);
            // -2 is WRAP_CONTENT for both dimensions; the first tab gets a 20 dp left margin and
            // each later tab 24 dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            if (i > 0) {
                layoutParams.setMargins(TetrisUtil.dipToPx(this.fragment.getContext(), 24.0f), 0, 0, 0);
            } else {
                layoutParams.setMargins(TetrisUtil.dipToPx(this.fragment.getContext(), 20.0f), 0, 0, 0);
            }
            tabs[i].setLayoutParams(layoutParams);
            tabs[i].setText(title);
            linearLayout.addView(tabs[i]);
            // A final copy of i, captured by the listener so each tab keeps its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {

                private static transient IpChange $ipChange;

                @Override
                public void onClick(View view) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-154931322")) {
                        ipChange.ipc$dispatch("-154931322", new Object[]{this, view});
                        return;
                    }
                    SortTabView.highlightTabs(SortTabView.this, tabs, position);
                    SortTabView sortTabView = SortTabView.this;
                    DamaiTabFragment damaiTabFragment = sortTabView.fragment;
                    QueryHomeTabDmRequest queryHomeTabDmRequest = damaiTabFragment.param;
                    queryHomeTabDmRequest.sortBy = sortTabView.sortTypes[position];
                    // The page goes back to 1 together with the new sort key, so the request
                    // starts again from the first page.
                    queryHomeTabDmRequest.page = 1;
                    // Data is cleared before the request so results from the old sort do not mix
                    // with the new ones.
                    damaiTabFragment.clearData();
                    SortTabView.this.fragment.request(false, false);
                    RecyclerView recyclerView = SortTabView.this.fragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    // Stored so that a later setupTabs call restores this selection.
                    SortTabView.this.fragment.tabPos = position;
                    ClickCat clickCat = ClickCatHelper.create(DogCat.INSTANCE, "conditionclk", "top.conditionclk");
                    clickCat.putArgs("tppOrigin", "tpp_app", "titlelabel", titleLabel, "city", city, "contentlabel", titles[position]);
                    clickCat.send();
                }
            });
        }
        // If tabPos falls outside 0 to visibleCount - 1, no tab is highlighted.
        applyTabStyle(tabs, this.fragment.tabPos);
    }

    /**
     * Lets the anonymous listener reach the private applyTabStyle.
     */
    static void highlightTabs(SortTabView sortTabView, TextView[] tabs, int selected) {
        sortTabView.applyTabStyle(tabs, selected);
    }
}
