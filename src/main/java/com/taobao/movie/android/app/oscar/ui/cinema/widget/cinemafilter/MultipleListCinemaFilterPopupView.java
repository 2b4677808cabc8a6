/*
 * A full-screen popup for choosing a cinema location filter, as either a mall area or a subway
 * station, laid out as a tab row, a group list and a child list. updateView builds one tab per
 * non-empty source list and selects the starting tab. Selecting a tab sets subType, which fills
 * groupList from the matching list in the inherited filterInfo. Selecting a group then fills
 * filterList with its sub-filters, or, on a click when there are none, reports the group itself
 * through clickListener. An optional current-city row hands control to a CityFilterClickListener
 * and closes the popup.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter.cityfilter.CityFilterClickListener;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemaTabFromSource;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.trade.R;

import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.ColorTheme;
import unnamed.DisplayHelper;
import unnamed.UtTracker2;

public class MultipleListCinemaFilterPopupView extends BaseCinemaFilterPopupView {

	public static final String TAG = "CinemaFilterPopView";

	private Context mContext;

	private RecyclerView groupList;

	private CustomRecyclerAdapter groupAdapter;

	private CustomRecyclerAdapter filterAdapter;

	private RecyclerView filterList;

	private LinearLayout typeContainer;

	private LinearLayout currentCityContainer;

	private IconFontTextView iconfCurrentCity;

	private LinearLayout currentCityLl;

	private TextView currentCity;

	private View divider;

	private View bgView;

	private CityFilterClickListener cityFilterClickListener;

	private CinemaTabFromSource fromSource;

	public MultipleListCinemaFilterPopupView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.multiple_list_cinema_filter_pop_container, this);
		divider = findViewById(R.id.type_divider);
		currentCityContainer = findViewById(R.id.current_city_container);
		iconfCurrentCity = findViewById(R.id.iconf_current_city);
		iconfCurrentCity.setTextColor(ColorTheme.chooseColor(R.color.tpp_secondary_blue, R.color.color_181818));
		currentCityLl = findViewById(R.id.current_city_ll);
		currentCity = findViewById(R.id.current_city_name);
		typeContainer = findViewById(R.id.type_container);
		groupList = findViewById(R.id.group_list);
		LinearLayoutManager groupManager = new LinearLayoutManager(mContext);
		groupManager.setSmoothScrollbarEnabled(true);
		groupAdapter = new CustomRecyclerAdapter(mContext);
		groupList.setItemAnimator(null);
		groupList.setLayoutManager(groupManager);
		groupList.setAdapter(groupAdapter);

		filterList = findViewById(R.id.filter_list);
		LinearLayoutManager filterManager = new LinearLayoutManager(mContext);
		filterManager.setSmoothScrollbarEnabled(true);
		filterAdapter = new CustomRecyclerAdapter(mContext);
		filterList.setItemAnimator(null);
		filterList.setLayoutManager(filterManager);
		filterList.setAdapter(filterAdapter);

		// Taps on the backdrop outside the panels close the popup.
		bgView = findViewById(R.id.flex_bg_layout);
		bgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Without a registered listener a tap here does nothing, and the popup stays open.
		currentCityLl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cityFilterClickListener != null) {
					cityFilterClickListener.onCityFilterClick();
					dismiss();
				}
			}
		});
	}

	/**
	 * Stays null until onClickTab runs, and the switch statements that read it throw
	 * NullPointerException on null, so a tab must be selected before either selection method is
	 * called.
	 */
	private CinemaFilterMo.FilterType subType;

	private OnClickListener typeClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v instanceof SubWayAndMallTabViw) {
				// onClickTab sets subType first, so the tracking index below reflects the tab that
				// was just tapped.
				onClickTab((SubWayAndMallTabViw)v);
				// index: "1" for mall area, "2" for subway
				UtTracker2.trackControl("CinemaFilterSectionClick", "type", "area", "index",
					subType == CinemaFilterMo.FilterType.TYPE_SUBWAY ? "2" : "1");
			}
		}
	};

	private SubWayAndMallTabViw creatTabView(String title, CinemaFilterMo.FilterType type) {
		SubWayAndMallTabViw tabView = new SubWayAndMallTabViw(getContext());
		// A zero width with weight 1 splits the row equally, so two tabs each take half.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1;
		typeContainer.addView(tabView, params);
		tabView.setText(title);
		tabView.setType(type);
		tabView.setOnClickListener(typeClickListener);
		return tabView;
	}

	/**
	 * Casts every child, so typeContainer must hold only tab views; updateView keeps this true by
	 * clearing it before creatTabView adds tabs.
	 */
	private void onClickTab(SubWayAndMallTabViw tabView) {
		for (int i = 0; i < typeContainer.getChildCount(); i++) {
			SubWayAndMallTabViw tabViw = (SubWayAndMallTabViw)typeContainer.getChildAt(i);
			if (tabViw == tabView) {
				tabViw.selected(true);
				subType = tabViw.getType();
				onSelectMallOrSubwayTab();
			} else {
				tabViw.selected(false);
			}
		}
	}

	private RecyclerExtDataItem.OnItemEventListener<CinemaFilterMo> groupListItemEventListener
		= new RecyclerExtDataItem.OnItemEventListener<CinemaFilterMo>() {
		@Override
		public boolean onEvent(int what, CinemaFilterMo model, Object object) {
			if (what == MallAndSubwayGroupItem.VIEW_TYPE) {
				onSelectMallOrSubwayGroupItem(model, true);
			}
			return false;
		}
	};

	/**
	 * Chooses the group list and its saved code from filterInfo by subType. An empty list returns
	 * before the adapters are touched, leaving the previous content in place.
	 */
	public void onSelectMallOrSubwayTab() {
		List<CinemaFilterMo> list = null;
		String code = null;
		switch (subType) {
			case TYPE_MALL_AREA:
				list = filterInfo.areaMallFilters;
				code = filterInfo.areaCode;
				break;
			case TYPE_SUBWAY:
				list = filterInfo.subwayStationFilters;
				code = filterInfo.subwayCode;
				break;
			default:
				break;
		}
		if (CollectionUtils.isEmpty(list)) {
			return;
		}
		groupAdapter.clearItems();
		CinemaFilterMo filterMo = null;
		// Each group item receives the saved code. The group whose code matches, for example "B"
		// among groups "A" and "B", is remembered so its children are shown.
		for (CinemaFilterMo filter : list) {
			MallAndSubwayGroupItem itemObj = new MallAndSubwayGroupItem(filter, code, groupListItemEventListener);
			if (TextUtils.equals(filter.code, code)) {
				filterMo = filter;
			}
			groupAdapter.addItem(itemObj);
		}
		groupAdapter.notifyDataSetChanged();
		if (filterMo != null) {
			onSelectMallOrSubwayGroupItem(filterMo, false);
		} else {
			// When no group matches the saved code, the first group's children are shown instead.
			onSelectMallOrSubwayGroupItem(list.get(0), false);
		}
	}

	/**
	 * isClickEvent separates a user tap from the automatic selection made when a tab opens. Only a
	 * tap can report a leaf group to clickListener.
	 */
	private void onSelectMallOrSubwayGroupItem(CinemaFilterMo filter, boolean isClickEvent) {
		if (null == filter) {
			return;
		}
		String code = null;
		switch (subType) {
			case TYPE_MALL_AREA:
				// The parent code and child code are joined into one string, for example areaCode
				// "A1" plus mallCode "M3" gives "A1M3". Each child item receives this string.
				code = filterInfo.areaCode + filterInfo.mallCode;
				break;
			case TYPE_SUBWAY:
				code = filterInfo.subwayCode + filterInfo.stationCode;
				break;
			default:
				break;
		}
		filterAdapter.clearItems();
		// A group with no sub-filters is itself the final choice. The child list is cleared and
		// notified, so it shows empty.
		if (CollectionUtils.isEmpty(filter.subFilters)) {
			if (isClickEvent) {
				clickListener.onItemClick(filter);
			}
			filterAdapter.notifyDataSetChanged();
			return;
		}
		for (CinemaFilterMo filterMo : filter.subFilters) {
			filterAdapter.addItem(new CinemaFilterChildItem(filterMo, selecteListener, code));
		}
		filterAdapter.notifyDataSetChanged();
		// Every group item is given the chosen group's code, and remove() is called on any item
		// whose own data code equals it.
		for (int i = 0; i < groupAdapter.getItemCount(); i++) {
			MallAndSubwayGroupItem item = (MallAndSubwayGroupItem)groupAdapter.getItem(i);
			item.setCode(filter.code);
			if (TextUtils.equals(item.getCode(), ((CinemaFilterMo) item.getData()).code)) {
				item.remove();
			}
			if (TextUtils.equals(((CinemaFilterMo) item.getData()).code, filter.code)) {
				item.remove();
			}
		}
	}

	/**
	 * Only the TYPE_SUBWAY request rebuilds this view. It reads the inherited filterInfo and does
	 * not read data.
	 */
	@Override
	public void updateView(CinemaFilterMo.FilterType type, CinemasPageFilter data) {
		if (type != CinemaFilterMo.FilterType.TYPE_SUBWAY) {
			return;
		}
		// With both lists empty there is nothing to show, and the existing tabs are left as they
		// are.
		if (CollectionUtils.isEmpty(filterInfo.areaMallFilters) && CollectionUtils.isEmpty(filterInfo.subwayStationFilters)) {
			return;
		}
		typeContainer.removeAllViews();
		SubWayAndMallTabViw mallView = null;
		SubWayAndMallTabViw subwayView = null;
		if (!CollectionUtils.isEmpty(filterInfo.areaMallFilters)) {
			mallView = creatTabView("商圈", CinemaFilterMo.FilterType.TYPE_MALL_AREA);
		}

		if (!CollectionUtils.isEmpty(filterInfo.subwayStationFilters)) {
			subwayView = creatTabView("地铁", CinemaFilterMo.FilterType.TYPE_SUBWAY);
		}
		// The tab row is shown only when both tabs exist. With a single source, that tab is still
		// selected but kept hidden.
		if (subwayView != null && mallView != null) {
			typeContainer.setVisibility(View.VISIBLE);
		} else {
			typeContainer.setVisibility(View.GONE);
		}
		// The starting tab follows the saved selection. The mall tab is chosen when both area and
		// mall codes are set, otherwise the subway tab when both subway and station codes are set.
		// Failing both, the first tab that exists is used.
		if (!TextUtils.isEmpty(filterInfo.areaCode) && !TextUtils.isEmpty(filterInfo.mallCode)) {
			onClickTab(mallView);
		} else if (!TextUtils.isEmpty(filterInfo.subwayCode) && !TextUtils.isEmpty(filterInfo.stationCode)) {
			onClickTab(subwayView);
		} else {
			onClickTab(mallView != null ? mallView : subwayView);
		}
	}

	public void setCurrentCity(String city) {
		currentCity.setText(city);
	}

	/**
	 * Only the cinema-venue source changes the layout: it sets a 9dp top margin on the
	 * current-city row.
	 */
	public void setFromSource(CinemaTabFromSource fromSource) {
		this.fromSource = fromSource;
		if (fromSource == CinemaTabFromSource.CINEMA_VENUE &&
			currentCity != null && currentCityLl.getLayoutParams() != null && currentCityLl.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams)currentCityLl.getLayoutParams()).topMargin = DisplayHelper.instance.dpToPxInt(9.0F);
		}
	}

	public void setOnCityFilterClick(CityFilterClickListener cityFilterClickListener) {
		this.cityFilterClickListener = cityFilterClickListener;
	}

	@Override
	public void setOnItemClick(onFilterItemClick clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The divider and the city row are shown in turn, so exactly one of them is visible at a time.
	 */
	public void showCityFilter(boolean show) {
		currentCityContainer.setVisibility(show ? View.VISIBLE : View.GONE);
		divider.setVisibility(show ? View.GONE : View.VISIBLE);
	}

}
