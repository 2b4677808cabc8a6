/*
 * Renders one usable coupon (a BizCouponsMo) as a row in a RecyclerView list and handles its taps.
 * getView inflates the row, the ViewHolder looks up its child views once, and onBindViewHolder
 * passes that holder to bindHolder, which fills price, description, validity range and tag, then
 * picks the visible controls from the coupon's status and suitable flag. A tap on the use button
 * starts the home app with the coupon code in a Bundle. A tap on any other view that has this item
 * as its listener opens the discount detail screen with the coupon and the stored description.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import java.io.Serializable;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.MyCouponAllowClickListener;
import unnamed.ProductTracker;
import unnamed.CommonUtil;

public class MyCouponItemAllow extends BaseItem implements View.OnClickListener
{
	/**
	 * Tag for the log lines written when a status cannot be parsed or the home app fails to start.
	 */
	private static final String logTag = MyCouponItemAllow.class.getSimpleName();
	/**
	 * Not shown in the row; it is only forwarded to the detail screen when a view other than the
	 * use button is tapped.
	 */
	private final String description;

	/**
	 * All three static accessors return the same inherited data object, which is the coupon passed
	 * to the constructor.
	 */
	public static Object getItem(MyCouponItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getCoupon(MyCouponItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	public static Object getBizData(MyCouponItemAllow item)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return item.data;
	}

	/**
	 * The holder must be this class's ViewHolder; any other holder type fails the cast with a
	 * ClassCastException.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		bindHolder((ViewHolder) viewHolder);
	}

	/**
	 * The coupon becomes the inherited data field through BaseItem, and every later use casts it
	 * back to BizCouponsMo.
	 */
	public MyCouponItemAllow(BizCouponsMo item, String description)
	{
		super(item);
		this.description = description;
	}

	public void bindHolder(ViewHolder holder)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		holder.price.setText(CommonUtil.formatPrice(((BizCouponsMo) data).costPrice));
		holder.des.setText(((BizCouponsMo) data).description);
		// A range is shown only when both timestamps are non-empty, and only the text before each
		// one's first space is kept, so a date followed by a time shows just the date.
		if (!TextUtils.isEmpty((((BizCouponsMo) data).gmtCreate)) && !TextUtils.isEmpty(((BizCouponsMo) data).gmtExpire))
		{
			String start = ((BizCouponsMo) data).gmtCreate.split(" ")[0];
			String end = ((BizCouponsMo) data).gmtExpire.split(" ")[0];

			holder.validityDate.setText(holder.itemView.getResources().getString(R.string.coupns_expire_date, start, end));
		}
		else
		{
			// The text is cleared so that a recycled row does not keep the dates of the coupon it
			// showed before.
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

		// With a known status, NORMAL shows the use button only when suitable, LOCKED hides the
		// button and shows the status badge, and any other value hides both. An empty status also
		// hides both.
		if (!TextUtils.isEmpty(((BizCouponsMo) data).status))
		{
			BizCouponsMo.FcodeStatus code;
			try
			{
				// valueOf needs the exact constant name, including case; any other text throws and
				// is handled in the catch below.
				code = BizCouponsMo.FcodeStatus.valueOf(((BizCouponsMo) data).status);
			}
			catch (IllegalArgumentException e)
			{
				// For an unknown status, the button's visibility follows suitable alone and the
				// badge stays hidden. The info icon is set up here before the return.
				LogCatLog.e(logTag, e);
				if ((((BizCouponsMo) data).suitable))
				{
					holder.use.setVisibility(View.VISIBLE);
					holder.use.setOnClickListener(this);
				}
				else
				{
					holder.use.setVisibility(View.GONE);
				}

				holder.status.setVisibility(View.GONE);
				holder.info.setImageResource(R.drawable.coupon_corner);
				holder.info.setOnClickListener(new MyCouponAllowClickListener(this));
				return;
			}

			switch (code)
			{
				case NORMAL:
					if (((BizCouponsMo) data).suitable)
					{
						holder.use.setVisibility(View.VISIBLE);
						holder.use.setOnClickListener(this);
					}
					else
					{
						holder.use.setVisibility(View.GONE);
					}

					holder.status.setVisibility(View.GONE);
					break;
				case LOCKED:
					holder.use.setVisibility(View.GONE);
					// The handler is removed along with hiding the button, so a recycled button
					// holds no reference to this item.
					holder.use.setOnClickListener(null);

					holder.status.setVisibility(View.VISIBLE);
					break;
				default:
					holder.use.setVisibility(View.GONE);
					holder.status.setVisibility(View.GONE);
					break;
			}
		}
		else
		{
			holder.use.setVisibility(View.GONE);

			holder.status.setVisibility(View.GONE);
		}

		// Reached on every path except an unknown status, which sets up the same icon and listener
		// before its early return.
		holder.info.setImageResource(R.drawable.coupon_corner);
		holder.info.setOnClickListener(new MyCouponAllowClickListener(this));
	}

	@Override
	public View getView(View convertView, ViewGroup parent)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// attachToRoot is false because the RecyclerView attaches the row itself; the parent only
		// supplies layout params.
		return LayoutInflater.from(parent.getContext()).inflate(R.layout.common_coupon_item_allow, parent, false);
	}

	@Override
	public void onClick(View v)
	{
		H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Only the use button is told apart by its id; every other view that routes its tap here
		// opens the detail screen.
		if (v.getId() == R.id.coupon_item_use)
		{
			ProductTracker.trackGoodsTap(((BizCouponsMo) data).id, ((BizCouponsMo) data).fcodeType, ((BizCouponsMo) data).status);
			Bundle bundle = new Bundle();
			// The Bundle carries the coupon code plus three tab indices, each set to 0.
			bundle.putString("KEY_COUPON", ((BizCouponsMo) data).code);
			bundle.putInt("KEY_MAIN_TAB", 0);
			bundle.putInt("KEY_MAIN_TAB_FILM", 0);
			bundle.putInt("KEY_MAIN_TAB_FILM_LIST", 0);
			try
			{
				// If the app cannot be loaded, the exception is only logged and the tap has no
				// visible effect.
				MovieApplication.loadPackageProperties().getAppManager().startApp(MovieAppId.PRODUCT, MovieAppId.HOME, bundle);
			}
			catch (AppLoadException e)
			{
				LogCatLog.e(logTag, e);
			}
		}
		else
		{
			Intent intent = new Intent(v.getContext(), DiscountDetailActivity.class);

			// The coupon is sent as a Serializable extra, so the cast requires BizCouponsMo to
			// implement Serializable.
			intent.putExtra("KEY_COUPONSMO", (Serializable) data);
			intent.putExtra("KEY_COUPON_DESCRIPTION", description);
			v.getContext().startActivity(intent);
		}

	}

	/**
	 * Holds the row's child views so that each bind reuses them instead of searching the layout
	 * again.
	 */
	public static class ViewHolder extends ItemViewHolder
	{

		public TextView price;
		public TextView des;
		public TextView validityDate;
		public TextView platformDes;
		public ImageView info;
		public Button use;
		public MIconfontTextView status;

		public ViewHolder(View view)
		{
			super(view);
			initView();
		}

		/**
		 * The ids come from the allow layout; if the inflated view lacks one of them, that field
		 * stays null and a later bind fails when it uses it.
		 */
		protected void initView()
		{
			H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
			price = (TextView) itemView.findViewById(R.id.coupon_item_price);
			des = (TextView) itemView.findViewById(R.id.coupon_item_des);
			validityDate = (TextView) itemView.findViewById(R.id.coupon_item_date);
			platformDes = (TextView) itemView.findViewById(R.id.coupon_item_platform);
			info = (ImageView) itemView.findViewById(R.id.coupon_item_info);
			use = (Button) itemView.findViewById(R.id.coupon_item_use);
			status = (MIconfontTextView) itemView.findViewById(R.id.coupon_item_status);
		}
	}
}
