/*
 * Footer view that shows a label and, on any tap of its root view, hands control to the
 * presenter's dispatchAction. The label call also switches the container between a rounded and a
 * bottom-rounded background with a matching top margin.
 */
package com.alibaba.pictures.bricks.component.footer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.DisplayHelper;

public class SearchFooterView extends AbsView<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>, SearchFooterContract.Presenter<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>>> implements SearchFooterContract.View<SearchFooterContract.Presenter<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>>> {
	private static transient ISurgeon $surgeonFlag;
	protected final TextView content;
	protected final View footerContainer;

	public SearchFooterView(View view) {
		super(view);

		content = view.findViewById(R.id.footer_content);
		footerContainer = view.findViewById(R.id.footer_container);

		//Entire module click event
		view.setOnClickListener(v -> onFooterClick(v));
	}

	/**
	 * The presenter must already be attached when the first tap arrives.
	 */
	private void onFooterClick(View v) {
		presenter.dispatchAction();
	}

	@Override
	public void renderContent(String c) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "1")) {
			surgeon.surgeon$dispatch("1", new Object[]{this, c});
			return;
		}
		// The single-argument form always uses the non-rounded style.
		renderContent(c, false);
	}

	/**
	 * Render the title text of the View end
	 */
	@Override
	public void renderContent(String c, boolean hasRadius) {
		ISurgeon surgeon = $surgeonFlag;
		if (InstrumentAPI.support(surgeon, "2")) {
			surgeon.surgeon$dispatch("2", new Object[]{this, c, hasRadius});
			return;
		}
		content.setText(c);
		// The cast assumes the footer container's layout params are RecyclerView.LayoutParams; any
		// other kind would throw ClassCastException.
		ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) footerContainer.getLayoutParams();
		// The rounded variant gets a 6 dp top margin and the all-corner rounded background.
		// Otherwise the margin is reset to 0 and the bottom-rounded background is used, so a
		// reused view drops an earlier rounded style.
		if (hasRadius) {
			lp.topMargin = (int) DisplayHelper.INSTANCE.dpToPx(6.0F);
			footerContainer.setBackgroundResource(R.drawable.bricks_list_bg_radius);
		} else {
			lp.topMargin = 0;
			footerContainer.setBackgroundResource(R.drawable.bricks_list_bg_bottomradius);
		}
	}
}
