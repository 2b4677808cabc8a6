/*
 * Renders one group-buy ticket (a BizTicketMo) as a list row whose code section can be expanded.
 * bindHolder fills the header through the base holder, then title, expiry date and ticket codes,
 * and shows either the code container or the show-code control according to the expanded flag.
 * Tapping show-code calls expand, which sets the flag, updates the views only if the holder is
 * still bound to this item, and notifies the ExpandNotifyListener; collapse reverses the views
 * without notifying. Because the flag lives on the item rather than the holder, a recycled row
 * gets the right state on its next bind.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;

import unnamed.BaseItem;
import unnamed.MyGroupbuyAllowClickListener;
import unnamed.ExpandNotifyListener;
import unnamed.ExpandStateListener;
import unnamed.DateUtil;

public class MyGroupbuyItemAllow extends BaseItem implements View.OnClickListener, ExpandStateListener
{
	/**
	 * Told through onExpandNotify after every expand; when null, expanding still works but nobody
	 * is notified.
	 */
	private ExpandNotifyListener listener;
	/**
	 * Per-item expand state, read by bindHolder; every item starts collapsed.
	 */
	private boolean expanded = false;

	/**
	 * All three static accessors return the same inherited data object, the ticket passed to the
	 * constructor.
	 */
	public static Object getItem(MyGroupbuyItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getCoupon(MyGroupbuyItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getBizData(MyGroupbuyItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		bindHolder((ViewHolder) viewHolder);
	}

	/**
	 * The ticket becomes the inherited data field, later cast back to BizTicketMo; listener may be
	 * null.
	 */
	public MyGroupbuyItemAllow(BizTicketMo item, ExpandNotifyListener listener)
	{
		super(item);
		this.listener = listener;
	}

	@Override
	public View getView(View convertView, ViewGroup parent)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.common_groupbuy_item_allow, parent, false);
	}

	public void bindHolder(ViewHolder holder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The base holder fills its header views from the ticket before this class fills its own.
		holder.initHeader((BizTicketMo) data);
		holder.title.setText(((BizTicketMo) data).title);
		// expireTime is in seconds and is multiplied into milliseconds, for example 1500 becomes
		// 1500000; the long literal makes the product long even if expireTime is an int, so large
		// values do not overflow.
		holder.date.setText(holder.itemView.getContext().getString(R.string.expire_date, DateUtil.formatDateFromMillis(((BizTicketMo) data).expireTime * 1000L)));
		// A null or empty code list hides the code view.
		if (((BizTicketMo) data).codes != null && ((BizTicketMo) data).codes.size() > 0)
		{
			holder.ticketCode.setVisibility(View.VISIBLE);
			// The code view is refreshed on every bind so a recycled row shows this ticket's codes
			// rather than the last ones.
			holder.ticketCode.updateTicketCode(false, true, ((BizTicketMo) data).codes, "test");
		}
		else
		{
			holder.ticketCode.setVisibility(View.GONE);
		}
		holder.machine.setText(holder.itemView.getContext().getString(R.string.groupbuy_num_code_title));
		// The listener is set again on each bind so a recycled show-code control routes its tap to
		// the item now shown.
		holder.showCode.setOnClickListener(this);
		// Exactly one of the code container and the show-code control is visible, matching the
		// flag.
		if (expanded)
		{
			holder.codeContailer.setVisibility(View.VISIBLE);
			holder.showCode.setVisibility(View.GONE);
		}
		else
		{
			holder.codeContailer.setVisibility(View.GONE);
			holder.showCode.setVisibility(View.VISIBLE);
		}

		// Header taps go to a new MyGroupbuyAllowClickListener built around this item on each
		// bind.
		holder.headerInfo.setOnClickListener(new MyGroupbuyAllowClickListener(this));
	}

	@Override
	public void expand()
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		expanded = true;
		// The holder is updated only while it is still bound to this item. Otherwise expanded alone carries the
		// state to the next bind.
		if (viewHolder != null && ((ViewHolder) viewHolder).getBindItem() == this)
		{
			((ViewHolder) viewHolder).codeContailer.setVisibility(View.VISIBLE);
			((ViewHolder) viewHolder).showCode.setVisibility(View.GONE);
		}

		// Only expand notifies; collapse changes the flag and views without telling the listener.
		if (listener != null)
		{
			listener.onExpandNotify(this);
		}
	}

	@Override
	public void collapse()
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		expanded = false;
		// only touch the holder while it is still bound to this item
		if (viewHolder != null && ((ViewHolder) viewHolder).getBindItem() == this)
		{
			((ViewHolder) viewHolder).codeContailer.setVisibility(View.GONE);
			((ViewHolder) viewHolder).showCode.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Only the show-code control triggers expand; taps from other views routed here are
		// ignored, and nothing in this method collapses.
		if (v.getId() == R.id.show_code)
		{
			expand();
		}
	}

	/**
	 * Builds on MyTicketBaseViewHolder, whose initView supplies the header views used by
	 * initHeader.
	 */
	public static class ViewHolder extends MyTicketBaseViewHolder
	{
		public TextView title;
		public TextView date;
		public LinearLayout codeContailer;
		public TicketCodeView ticketCode;
		public TextView machine;
		public MIconfontTextView showCode;

		public ViewHolder(View view)
		{
			super(view);
			initView();
		}

		@Override
		protected void initView()
		{
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			// The base lookups run first so the header views exist before this holder adds its own
			// fields.
			super.initView();
			title = (TextView) itemView.findViewById(R.id.groupbuy_item_title);
			date = (TextView) itemView.findViewById(R.id.groupbuy_item_date);
			codeContailer = (LinearLayout) itemView.findViewById(R.id.ticket_code_container);
			// The TicketCodeView is created in code and added to the container once per holder, so
			// each bind updates the same view instead of stacking new ones.
			ticketCode = new TicketCodeView(itemView.getContext());
			codeContailer.addView(ticketCode, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			machine = (TextView) itemView.findViewById(R.id.num_code_machine_position);
			showCode = (MIconfontTextView) itemView.findViewById(R.id.show_code);
		}
	}
}
