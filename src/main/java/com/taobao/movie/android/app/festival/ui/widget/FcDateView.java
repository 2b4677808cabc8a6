/*
 * Draws one date tab with a week label, a date label, a background area and a dot. The
 * FcTabSelectedAble callbacks switch it between three looks. init inflates the layout into this
 * view and builds one oval filled with -45724, one white oval and one transparent ColorDrawable,
 * and the callbacks then reuse these as backgrounds. Selected fills the background with the -45724
 * oval and turns the date white. Unselected clears the background and hides the dot, and
 * second-selected clears the background but shows the dot filled with that oval. Past dates get
 * LTGRAY text in the last two looks.
 */
package com.taobao.movie.android.app.festival.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.WidgetUtil;

public class FcDateView extends LinearLayout implements FcTabSelectedAble {
	private static transient ISurgeon $surgeonFlag;
	private TextView weekView;
	private TextView dateView;
	private View dotView;
	private GradientDrawable ovalRedDrawable;
	private GradientDrawable ovalWhiteDrawable;
	private View bgView;
	private ColorDrawable colorDrawable;
	/**
	 * These values are repeated as literals in init and the callbacks, so changing a field here
	 * alone does not change what is drawn.
	 */
	private final int selectedColor = -45724;
	private final int normalColor = -7698786;
	private final int greyColor = -3355444;

	public FcDateView(Context context) {
		this(context, null);
	}

	public FcDateView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	/**
	 * The other two constructors chain here, so init runs exactly once for every view whichever
	 * constructor is used.
	 */
	public FcDateView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		this.init(context);
	}

	private void init(Context context) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, context});
			return;
		}
		// With attachToRoot set to true, the returned view is this layout, and the lookups below
		// search the children just inflated into it.
		View view = LayoutInflater.from(context).inflate(R.layout.festival_calendar_date_view, this, true);
		this.weekView = view.findViewById(R.id.week);
		this.dateView = view.findViewById(R.id.date);
		this.dotView = view.findViewById(R.id.dot);
		this.bgView = view.findViewById(R.id.bg);
		this.ovalRedDrawable = new GradientDrawable();
		// Shape 1 is GradientDrawable.OVAL, and a zero-width stroke leaves only the fill colour
		// visible.
		this.ovalRedDrawable.setShape(1);
		this.ovalRedDrawable.setStroke(0, Color.TRANSPARENT);
		this.ovalRedDrawable.setColor(-45724);
		this.ovalWhiteDrawable = new GradientDrawable();
		this.ovalWhiteDrawable.setShape(1);
		this.ovalWhiteDrawable.setStroke(0, Color.TRANSPARENT);
		this.ovalWhiteDrawable.setColor(Color.WHITE);
		// This one transparent drawable is used to clear the background in both the unselected and
		// the second-selected states.
		this.colorDrawable = new ColorDrawable(Color.TRANSPARENT);
	}

	@Override
	public void onViewSecondSelected(boolean isPast) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "5")) {
			surgeon.surgeon$dispatch("5", new Object[]{this, isPast});
			return;
		}
		// For example, a past day marked with a calendar gets LTGRAY week and date text and an
		// LTGRAY dot, while a future day gets -7698786 text and a -45724 dot.
		if (isPast) {
			this.weekView.setTextColor(Color.LTGRAY);
			this.dateView.setTextColor(Color.LTGRAY);
			// The same drawable object is what onViewSelected puts behind the whole tab, so its
			// colour is set again on every call rather than assumed.
			this.ovalRedDrawable.setColor(Color.LTGRAY);
		} else {
			this.weekView.setTextColor(-7698786);
			this.dateView.setTextColor(-7698786);
			this.ovalRedDrawable.setColor(-45724);
		}
		WidgetUtil.setBackgroundOnMainThread(this.bgView, this.colorDrawable);
		this.dotView.setVisibility(View.VISIBLE);
		WidgetUtil.setBackgroundOnMainThread(this.dotView, this.ovalRedDrawable);
	}

	@Override
	public void onViewSelected(boolean hasCalendar) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "3")) {
			surgeon.surgeon$dispatch("3", new Object[]{this, hasCalendar});
			return;
		}
		this.weekView.setTextColor(-45724);
		// The colour is reset because a previous second-selected call for a past day may have left
		// this shared drawable LTGRAY.
		this.ovalRedDrawable.setColor(-45724);
		WidgetUtil.setBackgroundOnMainThread(this.bgView, this.ovalRedDrawable);
		this.dateView.setTextColor(Color.WHITE);
		if (hasCalendar) {
			this.dotView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the dot's space in the layout, so the tab keeps the same size
			// whether or not the day has a calendar.
			this.dotView.setVisibility(View.INVISIBLE);
		}
		WidgetUtil.setBackgroundOnMainThread(this.dotView, this.ovalWhiteDrawable);
	}

	@Override
	public void onViewUnselected(boolean isPast) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "4")) {
			surgeon.surgeon$dispatch("4", new Object[]{this, isPast});
			return;
		}
		if (isPast) {
			this.weekView.setTextColor(Color.LTGRAY);
			this.dateView.setTextColor(Color.LTGRAY);
		} else {
			this.weekView.setTextColor(-7698786);
			this.dateView.setTextColor(-7698786);
		}
		WidgetUtil.setBackgroundOnMainThread(this.bgView, this.colorDrawable);
		// The dot is hidden but keeps its space, which keeps the size consistent with the other
		// two looks.
		this.dotView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Only the label texts change here, and the current colours and backgrounds stay as the last
	 * callback set them.
	 */
	public void setText(String week, String date) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, week, date});
			return;
		}
		this.weekView.setText(week);
		this.dateView.setText(date);
	}
}
