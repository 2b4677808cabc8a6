/*
 * A full-screen popup that shows one flat list of brand, sort or district options in a
 * RecyclerView. updateView clears the adapter, picks the list from CinemasPageFilter by filter
 * type, and adds one CinemaFilterLinearItem per option, each given the type's current value.
 * Tapping the backdrop dismisses the popup, and item selections go through the inherited
 * selecteListener.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.cinemafilter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageFilter;
import com.taobao.movie.android.trade.R;

import java.util.List;

import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DisplayHelper;
import unnamed.ShapeBuilder;

public class SingleListCinemaFilterPopupView extends BaseCinemaFilterPopupView {

	public static final String TAG = "CinemaFilterPopView";

	private Context mContext;
	private RecyclerView contentContainer;
	private CustomRecyclerAdapter adapter;
	private View bgView;

	public SingleListCinemaFilterPopupView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater.from(mContext).inflate(R.layout.cinema_filter_pop_container, this);
		contentContainer = findViewById(R.id.filter_content);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setSmoothScrollbarEnabled(true);
		adapter = new CustomRecyclerAdapter(mContext);
		contentContainer.setItemAnimator(null);
		contentContainer.setLayoutManager(manager);
		contentContainer.setAdapter(adapter);
		// white background with rounded bottom corners
		ShapeBuilder.newBuilder().fillColor(Color.WHITE).cornerRadii(0, 0,
			DisplayHelper.instance.dpToPx(15), DisplayHelper.instance.dpToPx(15))
			.applyTo(contentContainer);
		// The decoration overrides nothing, so it adds no offsets or drawing.
		contentContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
		});

		bgView = findViewById(R.id.flex_bg_layout);
		bgView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	@Override
	public void setOnItemClick(onFilterItemClick clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * The adapter is cleared first. For an empty list the method returns before
	 * notifyDataSetChanged, and any other type leaves the list empty.
	 */
	@Override
	public void updateView(CinemaFilterMo.FilterType type, CinemasPageFilter data) {
		adapter.clearItems();
		switch (type) {
			case TYPE_BRAND:
				if (CollectionUtils.isEmpty(data.brandFilters)) {
					return;
				}
				// getValueByType supplies the currently chosen value for this type. Each item
				// receives it for comparison against its own option.
				addGroup(null, data.brandFilters, data.getValueByType(type));
				break;
			case TYPE_SORT:
				if (CollectionUtils.isEmpty(data.sortTypeFilters)) {
					return;
				}
				addGroup(null, data.sortTypeFilters, data.getValueByType(type));
				break;
			case TYPE_AREA:
				if (CollectionUtils.isEmpty(data.regionNameFilters)) {
					return;
				}
				addGroup(null, data.regionNameFilters, data.getValueByType(type));
				break;
			default:
				break;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A group container is inflated, but the rows are added to the shared adapter rather than to
	 * this container. groupTitle is not read.
	 */
	private View addGroup(String groupTitle, List<CinemaFilterMo> items, String selectedValue) {
		long t1 = System.currentTimeMillis();
		View groupContainer = LayoutInflater.from(mContext).inflate(
			R.layout.cinema_filter_pop_lineargroup_container, null);
		LinearLayout contentGroupLL = groupContainer.findViewById(R.id.group_items_container);
		addItems(contentGroupLL, items, selectedValue);
		return groupContainer;
	}

	/**
	 * Returns without adding rows if the container is null, the list is empty, or no context is
	 * set.
	 */
	private void addItems(LinearLayout contentGroupLL, List<CinemaFilterMo> items, String selectedValue) {
		if (contentGroupLL == null) {
			return;
		}
		if (CollectionUtils.isEmpty(items)) {
			return;
		}
		if (mContext == null) {
			return;
		}
		for (CinemaFilterMo mo : items) {
			adapter.addItem(new CinemaFilterLinearItem(mo, selecteListener, selectedValue));
		}
	}

}
