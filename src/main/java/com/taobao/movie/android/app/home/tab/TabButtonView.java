/*
 * Builds a horizontal bar of tab buttons from a list of TabInfo3 entries and tracks which one is
 * selected. init creates one TabButton per entry in list order, so child i always pairs with
 * tabMoList entry i; the later methods rely on that pairing when they call getChildAt. User taps
 * and selectTab both go through doTabClick. A click on a new index stores it, notifies the click
 * listener and redraws every button, while a click on the already selected index becomes a
 * double-click callback. As a TabMoChangedListener it redraws all buttons with an icon refresh,
 * and the profile tab's animations follow the member level.
 */
package com.taobao.movie.android.app.home.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.userprofile.MemberLevelListener;
import com.taobao.movie.android.home.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.DensityUtil4;
import unnamed.TabInfo3;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.TrackEventBuilder;
import unnamed.VipBadgeStyler;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class TabButtonView extends LinearLayout implements TabMoProvider.TabMoChangedListener {
    // hotfix hook; when it supports a method id, the call is dispatched to it instead
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created lazily by getLinePaint and stays null until that first call.
     */
    private Paint linePaint;
    private TabButtonClickListener tabClickListener;
    private List<TabInfo3> tabMoList;
    /**
     * -1 means nothing is selected yet, so the first doTabClick on any index, including 0, counts
     * as a selection and never as a double click.
     */
    private int currentTabIndex = -1;
    /**
     * Makes init run once; once set, later init calls return without touching children, list or
     * listener.
     */
    private boolean initDone = false;
    private boolean firstClick = true;
    /**
     * Copied into every entry's pageStyle by onViewStyleChange, so callers set it before calling
     * that method.
     */
    public int currentPStyle = 1;

    /**
     * Reached from doTabClick only when the clicked index equals currentTabIndex.
     */
    private void doDoubleClick(int index, TabInfo3 tabInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "15")) {
            onDoubleClick(index, tabInfo);
        } else {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(index), tabInfo});
        }
    }

    /**
     * Example: with currentTabIndex 0, clicking index 2 stores 2, calls onTabClick(2, tab) and
     * then redraws with tab 2 selected. Clicking 2 again skips all that and fires onTabDoubleClick
     * instead.
     */
    private void doTabClick(int index, TabInfo3 tabInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "13")) {
            if (this.currentTabIndex != index) {
                this.currentTabIndex = index;
                TabButtonClickListener tabButtonClickListener = this.tabClickListener;
                if (tabButtonClickListener != null) {
                    tabButtonClickListener.onTabClick(index, tabInfo);
                }
                // Runs after the index is stored, so each button's update sees the new selection;
                // icons are redrawn without refresh.
                updateTabIcon();
                return;
            }
            doDoubleClick(index, tabInfo);
            return;
        }
        surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(index), tabInfo});
    }

    /**
     * Does nothing when no click listener was given to init.
     */
    private void onDoubleClick(int index, TabInfo3 tabInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "16")) {
            TabButtonClickListener tabButtonClickListener = this.tabClickListener;
            if (tabButtonClickListener != null) {
                tabButtonClickListener.onTabDoubleClick(index, tabInfo);
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(index), tabInfo});
    }

    /**
     * Redraws every button for the current selection without asking for an icon refresh.
     */
    private void updateTabIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "7")) {
            updateTabIcon(false);
        } else {
            surgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    public int getCurrentTab() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "6") ? this.currentTabIndex : ((Integer) surgeon.surgeon$dispatch("6", new Object[]{this})).intValue();
    }

    /**
     * The first call builds an anti-aliased paint with a 0.5dp stroke converted to pixels and a
     * colour from resources; every later call returns that same instance.
     */
    public Paint getLinePaint() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "14")) {
            if (this.linePaint == null) {
                Paint paint = new Paint();
                this.linePaint = paint;
                paint.setColor(getResources().getColor(R.color.color_white_alpha_10));
                this.linePaint.setAntiAlias(true);
                this.linePaint.setStrokeWidth(DensityUtil4.dp2px(0.5f));
            }
            return this.linePaint;
        }
        return (Paint) surgeon.surgeon$dispatch("14", new Object[]{this});
    }

    /**
     * Needs tabMoList already set by init and index within its range; the returned button is bound
     * to the entry at that index.
     */
    protected View getTabView(final int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            final TabInfo3 tabInfo3 = this.tabMoList.get(index);
            TabButton tabButton = new TabButton(getContext());
            tabButton.setup(tabInfo3);
            // The button gets an spm only when the entry has a non-empty one.
            if (!TextUtils.isEmpty(tabInfo3.spm)) {
                UtTracker.instance.setSpm(tabButton, tabInfo3.spm);
            }
            tabButton.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon clickSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(clickSurgeon, "1")) {
                        // The click event is sent before doTabClick, so every tap is logged,
                        // including taps that turn into double clicks; the logged index is
                        // 1-based.
                        UtTracker clickCat = TrackEventBuilder.newClickCat(UtTracker.instance, "Page_MVHomePage", "TabbarItemClick");
                        if (!TextUtils.isEmpty(tabInfo3.spm)) {
                            clickCat.setSpm(tabInfo3.spm).addArg("index", "" + (index + 1)).addArg("spm", tabInfo3.spm).send();
                        } else {
                            // Without an entry spm, one is built from the 1-based position, e.g.
                            // the third tab (index 2) gives TabbarItemClick.3.
                            clickCat.setSpm("TabbarItemClick." + (index + 1)).addArg("index", "" + (index + 1)).send();
                        }
                        TabButtonView.this.doTabClick(index, tabInfo3);
                        return;
                    }
                    clickSurgeon.surgeon$dispatch("1", new Object[]{this, v});
                }
            });
            return tabButton;
        }
        return (View) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(index)});
    }

    /**
     * Expects a non-null list; the listener may be null, in which case clicks only update the
     * selection and redraw.
     */
    public void init(List<TabInfo3> list, TabButtonClickListener tabButtonClickListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            if (this.initDone) {
                return;
            }
            // Clears any existing children so that child indices start at 0 and line up with the
            // new list.
            removeAllViews();
            this.tabClickListener = tabButtonClickListener;
            this.tabMoList = list;
            // Fixed button height of 55dp converted to pixels.
            int b = (int) DensityUtil4.dp2px(55.0f);
            for (int i = 0; i < this.tabMoList.size(); i++) {
                View tabView = getTabView(i);
                // Width 0 with weight 1 splits the bar's width equally, e.g. five tabs get a fifth
                // each.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, b, 1.0f);
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                addView(tabView, layoutParams);
            }
            this.initDone = true;
            return;
        }
        surgeon.surgeon$dispatch("2", new Object[]{this, list, tabButtonClickListener});
    }

    /**
     * Draws nothing extra beyond the LinearLayout itself.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "17")) {
            super.onDraw(canvas);
            return;
        }
        surgeon.surgeon$dispatch("17", new Object[]{this, canvas});
    }

    /**
     * The map itself is not read here; every button is redrawn from its TabInfo3 entry with icon
     * refresh on.
     */
    @Override
    public void onTabMosChange(Map<String, Bitmap> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "11")) {
            updateTabIcon(true);
        } else {
            surgeon.surgeon$dispatch("11", new Object[]{this, map});
        }
    }

    @Override
    public void onTabMosDefault() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "12")) {
            updateTabIcon(true);
        } else {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        }
    }

    /**
     * Returns early on a null or empty list. With silent set, styles are stored but nothing is
     * redrawn until the next updateTabIcon.
     */
    public void onViewStyleChange(boolean silent) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "18")) {
            if (CollectionUtils6.isEmpty(this.tabMoList)) {
                return;
            }
            Iterator<TabInfo3> it = this.tabMoList.iterator();
            while (it.hasNext()) {
                it.next().pageStyle = this.currentPStyle;
            }
            if (silent) {
                return;
            }
            updateTabIcon();
            return;
        }
        surgeon.surgeon$dispatch("18", new Object[]{this, Boolean.valueOf(silent)});
    }

    /**
     * Takes the same path as a tap but without the click tracking; selecting the current index
     * fires the double-click callback.
     */
    public void selectTab(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            doTabClick(index, this.tabMoList.get(index));
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(index)});
        }
    }

    /**
     * Does nothing when the entry already has this scrolled state or has no scrolled icon URL.
     */
    public void showTabScrolledState(int index, boolean scrolled) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            TabInfo3 tabInfo3 = this.tabMoList.get(index);
            if (tabInfo3.scrolled == scrolled || TextUtils.isEmpty(tabInfo3.scrolledIconUrl)) {
                return;
            }
            ((TabButton) getChildAt(index)).showScrolledState(tabInfo3, scrolled);
            return;
        }
        surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(index), Boolean.valueOf(scrolled)});
    }

    /**
     * Looks for the first entry with id "profile". It returns if there is none, if no child sits
     * at that index, or if both animations already match this level, which avoids a redundant
     * redraw.
     */
    public void updateProfileTabIcon(int level) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "9")) {
            TabInfo3 tabInfo3 = null;
            int i = -1;
            for (int i2 = 0; i2 < this.tabMoList.size(); i2++) {
                TabInfo3 tab = this.tabMoList.get(i2);
                if ("profile".equals(tab.id)) {
                    tabInfo3 = tab;
                    i = i2;
                    break;
                }
            }
            if (tabInfo3 == null) {
                return;
            }
            TabButton tabButton = (TabButton) getChildAt(i);
            if (tabButton == null || (Objects.equals(tabInfo3.animation, VipBadgeStyler.getProfileAnimation(Integer.valueOf(level))) && Objects.equals(tabInfo3.vipAnimation, VipBadgeStyler.getProfileVipAnimation(Integer.valueOf(level))))) {
                return;
            }
            tabInfo3.animation = VipBadgeStyler.getProfileAnimation(Integer.valueOf(level));
            tabInfo3.vipAnimation = VipBadgeStyler.getProfileVipAnimation(Integer.valueOf(level));
            // The button is told whether the profile tab is currently selected and is asked to
            // refresh its icons.
            tabButton.update(tabInfo3, i == this.currentTabIndex, tabInfo3.scrolled, true);
            return;
        }
        surgeon.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(level)});
    }

    public TabButtonView(Context context) {
        super(context);
    }

    /**
     * A non-null bundle is merged into the entry's extras, where putAll overwrites matching keys,
     * or becomes the extras when there are none. This happens before doTabClick, so the click
     * listener sees the merged extras.
     */
    public void selectTab(final int index, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            TabInfo3 tabInfo3 = this.tabMoList.get(index);
            if (bundle != null && tabInfo3 != null) {
                Bundle bundle2 = tabInfo3.extras;
                if (bundle2 != null) {
                    bundle2.putAll(bundle);
                } else {
                    tabInfo3.extras = bundle;
                }
            }
            doTabClick(index, this.tabMoList.get(index));
            return;
        }
        surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(index), bundle});
    }

    /**
     * Assumes at least as many children as entries and that each child is a TabButton; only the
     * child at currentTabIndex is drawn as selected.
     */
    public void updateTabIcon(boolean refreshIcons) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "8")) {
            for (int i = 0; i < this.tabMoList.size(); i++) {
                TabInfo3 tabInfo3 = this.tabMoList.get(i);
                ((TabButton) getChildAt(i)).update(tabInfo3, i == this.currentTabIndex, tabInfo3.scrolled, refreshIcons);
            }
            return;
        }
        surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(refreshIcons)});
    }

    public TabButtonView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Looks up the member level asynchronously. The index and entry found now are captured, and
     * the child at that index is fetched only when the answer arrives.
     */
    public void updateProfileTabIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "10")) {
            TabInfo3 tabInfo3 = null;
            int i = -1;
            for (int i2 = 0; i2 < this.tabMoList.size(); i2++) {
                TabInfo3 tab = this.tabMoList.get(i2);
                if ("profile".equals(tab.id)) {
                    i = i2;
                    tabInfo3 = tab;
                    break;
                }
            }
            if (tabInfo3 == null) {
                return;
            }
            final int profileIndex = i;
            final TabInfo3 profileTab = tabInfo3;
            UserProfileManager.getInstance().queryMemberLevel(new MemberLevelListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFailure() {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(listenerSurgeon, "1")) {
                        // On failure the animations fall back to those for level 0, with the same
                        // skip-if-unchanged check as onSuccess.
                        TabButton tabButton = (TabButton) TabButtonView.this.getChildAt(profileIndex);
                        if (tabButton == null || (Objects.equals(profileTab.animation, VipBadgeStyler.getProfileAnimation(0)) && Objects.equals(profileTab.vipAnimation, VipBadgeStyler.getProfileVipAnimation(0)))) {
                            return;
                        }
                        profileTab.animation = VipBadgeStyler.getProfileAnimation(0);
                        profileTab.vipAnimation = VipBadgeStyler.getProfileVipAnimation(0);
                        tabButton.update(profileTab, profileIndex == TabButtonView.this.currentTabIndex, profileTab.scrolled, true);
                        return;
                    }
                    listenerSurgeon.surgeon$dispatch("1", new Object[]{this});
                }

                @Override
                public void onSuccess(int level) {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(listenerSurgeon, "2")) {
                        TabButton tabButton = (TabButton) TabButtonView.this.getChildAt(profileIndex);
                        if (tabButton == null || (Objects.equals(profileTab.animation, VipBadgeStyler.getProfileAnimation(Integer.valueOf(level))) && Objects.equals(profileTab.vipAnimation, VipBadgeStyler.getProfileVipAnimation(Integer.valueOf(level))))) {
                            return;
                        }
                        profileTab.animation = VipBadgeStyler.getProfileAnimation(Integer.valueOf(level));
                        profileTab.vipAnimation = VipBadgeStyler.getProfileVipAnimation(Integer.valueOf(level));
                        tabButton.update(profileTab, profileIndex == TabButtonView.this.currentTabIndex, profileTab.scrolled, true);
                        return;
                    }
                    listenerSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(level)});
                }
            });
            return;
        }
        surgeon.surgeon$dispatch("10", new Object[]{this});
    }

    public TabButtonView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public interface TabButtonClickListener {
        void onTabClick(int index, TabInfo3 tab);

        void onTabDoubleClick(int index, TabInfo3 tab);
    }
}
