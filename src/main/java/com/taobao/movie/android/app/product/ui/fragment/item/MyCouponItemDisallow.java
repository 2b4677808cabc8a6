/*
 * Renders one coupon that can no longer be used as a list row and labels why. getView inflates the
 * disallow layout, the ViewHolder caches its child views, and onBindViewHolder hands it to
 * bindHolder. bindHolder fills price (in color_6), description, validity range and tag, then
 * chooses an icon-font label from the coupon's status. Unlike the allowed row there is no use
 * button and the class handles no clicks; taps on the corner icon go to a
 * MyCouponDisallowClickListener.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.MyCouponDisallowClickListener;
import unnamed.CommonUtil;

public class MyCouponItemDisallow extends BaseItem
{
	/**
	 * Tag for the log line written when the status string matches no FcodeStatus constant.
	 */
	private static final String logTag = MyCouponItemDisallow.class.getSimpleName();
	private final String description;

	/**
	 * All three static accessors return the same inherited data object, the coupon passed to the
	 * constructor.
	 */
	public static Object getItem(MyCouponItemDisallow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getCoupon(MyCouponItemDisallow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getBizData(MyCouponItemDisallow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// The holder must be this class's ViewHolder; a different holder type fails the cast.
		bindHolder((ViewHolder) viewHolder);
	}

	public MyCouponItemDisallow(BizCouponsMo item, String description)
	{
		super(item);
		this.description = description;
	}

	public void bindHolder(ViewHolder holder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		holder.price.setText(CommonUtil.formatPrice(((BizCouponsMo) data).costPrice));
		// The colour is looked up from resources on every bind and applied to the price only.
		holder.price.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_6));

		holder.des.setText(((BizCouponsMo) data).description);
		if (!TextUtils.isEmpty((((BizCouponsMo) data).gmtCreate)) && !TextUtils.isEmpty(((BizCouponsMo) data).gmtExpire))
		{
			// Only the part before the first space of each timestamp is shown, so a date with a
			// time keeps just the date.
			String start = ((BizCouponsMo) data).gmtCreate.split(" ")[0];
			String end = ((BizCouponsMo) data).gmtExpire.split(" ")[0];

			holder.validityDate.setText(holder.itemView.getResources().getString(R.string.coupns_expire_date, start, end));
		}
		else
		{
			// Cleared so a recycled row does not show the previous coupon's dates.
			holder.validityDate.setText("");
		}

		if (!TextUtils.isEmpty(((BizCouponsMo) data).couponTag))
		{
			holder.platformDes.setText(((BizCouponsMo) data).couponTag);
			holder.platformDes.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.platformDes.setVisibility(View.GONE);
		}

		// The label is shown on every path except an unparseable status: EXPIRE, any unlisted
		// known status and an empty status all show the overdue label, INVALID shows invalid,
		// APPROVED shows used.
		if (!TextUtils.isEmpty(((BizCouponsMo) data).status))
		{
			BizCouponsMo.FcodeStatus code;
			try
			{
				code = BizCouponsMo.FcodeStatus.valueOf(((BizCouponsMo) data).status);
			}
			catch (IllegalArgumentException e)
			{
				LogCatLog.e(logTag, e);
				// On this path the method returns before the corner icon and its listener are set,
				// so the row keeps whatever the icon had before.
				holder.status.setVisibility(View.GONE);

				return;
			}

			switch (code)
			{
				case EXPIRE:
					holder.status.setText(R.string.iconf_overdue);
					holder.status.setVisibility(View.VISIBLE);
					break;
				case INVALID:
					holder.status.setText(R.string.iconf_invalid);
					holder.status.setVisibility(View.VISIBLE);
					break;
				case APPROVED:
					holder.status.setText(R.string.iconf_used);
					holder.status.setVisibility(View.VISIBLE);
					break;
				default:
					holder.status.setText(R.string.iconf_overdue);
					holder.status.setVisibility(View.VISIBLE);
					break;
			}
		}
		else
		{
			holder.status.setText(R.string.iconf_overdue);
			holder.status.setVisibility(View.VISIBLE);
		}

		// Uses the disabled corner drawable, and a new listener object wraps this item on each
		// bind.
		holder.info.setImageResource(R.drawable.coupon_disable_corner);
		holder.info.setOnClickListener(new MyCouponDisallowClickListener(this));
	}

	@Override
	public View getView(View convertView, ViewGroup parent)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// attachToRoot is false; the RecyclerView adds the row to the list itself.
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.common_coupon_item_disallow, parent, false);
	}


	/**
	 * Same lookups as the allowed coupon row minus the use button, which the disallow layout is
	 * not expected to provide.
	 */
	public static class ViewHolder extends ItemViewHolder
	{

		public TextView price;
		public TextView des;
		public TextView validityDate;
		public TextView platformDes;
		public ImageView info;
		public MIconfontTextView status;

		public ViewHolder(View view)
		{
			super(view);
			initView();
		}

		protected void initView()
		{
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			price = (TextView) itemView.findViewById(R.id.coupon_item_price);
			des = (TextView) itemView.findViewById(R.id.coupon_item_des);
			validityDate = (TextView) itemView.findViewById(R.id.coupon_item_date);
			platformDes = (TextView) itemView.findViewById(R.id.coupon_item_platform);
			info = (ImageView) itemView.findViewById(R.id.coupon_item_info);
			status = (MIconfontTextView) itemView.findViewById(R.id.coupon_item_status);
		}
	}
}
