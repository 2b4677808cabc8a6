/*
 * Tab strip for the festival calendar dates. It styles each tab through FcTabSelectedAble instead
 * of the base class's selected and unselected hooks. Callers set today's index with setTodayIndex
 * and mark the tabs that have calendar entries with clearCalendarIndex and addCalendarIndex.
 * setCurrentItem then walks every child of mTabLayout and picks one of three looks for each tab
 * from the position, the marked set and today's index. Styles are applied only during that pass,
 * so marks should be updated before calling it. currentIndex remembers the tab most recently
 * selected there.
 */
package com.taobao.movie.android.app.festival.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.indicator.BaseTabPageIndicator;
import com.taobao.movie.android.home.R;

import java.util.HashSet;
import java.util.Set;

public class FcTabPageIndicator extends BaseTabPageIndicator {
	private static transient ISurgeon $surgeonFlag;
	/**
	 * No int is below MIN_VALUE, so until setTodayIndex runs, no tab counts as past.
	 */
	private int tagIndex = Integer.MIN_VALUE;
	/**
	 * This stays -1 until setCurrentItem matches a child, and a position outside the children
	 * leaves the previous value in place.
	 */
	private int currentIndex = -1;
	/**
	 * Holds the positions of tabs that have a calendar, and adding the same index twice has no
	 * extra effect.
	 */
	private Set<Integer> calendarSet = new HashSet<Integer>();

	public FcTabPageIndicator(Context context) {
		super(context);
	}

	public FcTabPageIndicator(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public FcTabPageIndicator(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
	}

	// Styling is handled by setCurrentItem with per-tab state instead
	@Override
	public void setSelectedTabStyle(View view) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "9")) {
			surgeon.surgeon$dispatch("9", new Object[]{this, view});
		}
	}

	/**
	 * Like the hook above, this has no local body beyond the forwarding check, so calls from the
	 * base class make no local style change.
	 */
	@Override
	public void setUnselectTabStyle(View view) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "11")) {
			surgeon.surgeon$dispatch("11", new Object[]{this, view});
		}
	}

	private void setSelectedTabStyle(View view, boolean hasCalendar) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "10")) {
			surgeon.surgeon$dispatch("10", new Object[]{this, view, hasCalendar});
			return;
		}
		// Views that do not implement FcTabSelectedAble are skipped and keep whatever look they
		// had before.
		if (!(view instanceof FcTabSelectedAble)) return;
		((FcTabSelectedAble)view).onViewSelected(hasCalendar);
	}

	private void setUnselectTabStyle(View view, boolean isPast) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "7")) {
			surgeon.surgeon$dispatch("7", new Object[]{this, view, isPast});
			return;
		}
		if (!(view instanceof FcTabSelectedAble)) return;
		((FcTabSelectedAble)view).onViewUnselected(isPast);
	}

	private void setSecondSelectedTabStyle(View view, boolean isPast) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "6")) {
			surgeon.surgeon$dispatch("6", new Object[]{this, view, isPast});
			return;
		}
		if (!(view instanceof FcTabSelectedAble)) return;
		((FcTabSelectedAble)view).onViewSecondSelected(isPast);
	}

	/**
	 * Tabs at indices below this value are styled as past; with 3, tabs 0 to 2 are past and tab 3
	 * is not.
	 */
	public void setTodayIndex(int tagIndex) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, tagIndex});
			return;
		}
		this.tagIndex = tagIndex;
	}

	@Override
	public void setCurrentItem(int position) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, position});
			return;
		}
		// Example with today at 3, calendar tabs {1, 5} and position 4: tab 4 is selected without
		// a dot. Tab 1 is second-selected and past, and tab 5 is second-selected and not past.
		// Tabs 0 and 2 are unselected and past, and tab 3 is unselected and not past.
		int childCount = this.mTabLayout.getChildCount();
		int i = 0;
		while (i < childCount) {
			View view = this.mTabLayout.getChildAt(i);
			boolean selected = position == i;
			view.setSelected(selected);
			if (selected) {
				this.currentIndex = i;
				this.animateToTab(position);
				// The selected look ignores whether the day is past and only needs to know whether
				// the tab has a calendar.
				this.setSelectedTabStyle(view, this.calendarSet.contains(i));
			} else if (this.calendarSet.contains(i)) {
				this.setSecondSelectedTabStyle(view, i < this.tagIndex);
			} else {
				this.setUnselectTabStyle(view, i < this.tagIndex);
			}
			++i;
		}
	}

	/**
	 * Clearing the set does not restyle any tab, and the old looks remain until setCurrentItem
	 * runs again.
	 */
	public void clearCalendarIndex() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this});
			return;
		}
		this.calendarSet.clear();
	}

	public void addCalendarIndex(int index) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			surgeon.surgeon$dispatch("5", new Object[]{this, index});
			return;
		}
		this.calendarSet.add(index);
	}

	/**
	 * Returns the index recorded by the last setCurrentItem pass that matched a child, or -1 if no
	 * pass has matched one yet.
	 */
	@Override
	public int getCurrentIndex() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
		return this.currentIndex;
	}

	@Override
	public int setTabLayoutBackground() {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "8")) return (Integer) surgeon.surgeon$dispatch("8", new Object[]{this});
		return R.drawable.common_def_tab_disable;
	}
}
