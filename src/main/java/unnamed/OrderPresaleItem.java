/*
 * List item that renders a presale or coupon order row and opens its details when tapped.
 * onItemBind fills the type badge, the refunded icon, the price, the title with an optional count
 * mark and the expiry date from the BizOrdersMo, and it registers the item itself as the row's
 * click listener. onClick either opens the order's H5 detail page or starts the order detail
 * activity for result with request code 101.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class OrderPresaleItem extends BaseItem2<BizOrdersMo> implements View.OnClickListener {
    private final Fragment fragment;

    public OrderPresaleItem(Fragment fragment, BizOrdersMo data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);

        TextView left = (TextView) holder.findView(R.id.item_left_icon);
        TextLineView title = (TextLineView) holder.findView(R.id.order_item_title);
        TextView date = (TextView) holder.findView(R.id.order_item_date);
        TextView price = (TextView) holder.findView(R.id.order_item_price);
        MIconfontTextView rightIcon = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        holder.findView(R.id.item_right_text);

        // Presale rows get badge type 1 and coupon rows get type 2; any other bizType leaves the
        // badge view untouched.
        if (BizOrdersMo.BizType.PRESALE.type.equals(data.bizType)) {
            TicketUtils.setTypeBadge(left, 1, false);
        } else if (BizOrdersMo.BizType.COUPON.type.equals(data.bizType)) {
            TicketUtils.setTypeBadge(left, 2, false);
        }

        String status = data.fullTicketStatus;

        // The refunded icon appears only for the FAILED status. It is hidden in every other case,
        // so a reused row view doesn't keep it.
        if (ProductFullStatus.FAILED.status.equals(status)) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setText(holder.getContext().getString(R.string.iconf_refunded));
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        int p = data.amount;
        price.setText(PaymentToolUtils.formatCount(p));

        // A count mark is shown only for coupon orders with a positive count. For example, a
        // coupon with count 3 gives 3, while a presale order or a count of 0 gives -1.
        int amount = data.count > 0 && BizOrdersMo.BizType.COUPON.type.equals(data.bizType) ? data.count : -1;

        TicketUtils.setAmountMark(title, data.title, amount);

        // An expireTime of zero or less hides the date line. The 1000L factor makes the product a
        // long before it is formatted.
        if (data.expireTime > 0) {
            date.setText(holder.getContext().getString(R.string.expire_date, DateUtils.formatDate(data.expireTime * 1000L)));
            date.setVisibility(View.VISIBLE);
        } else {
            date.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_presale_item_disallow;
    }

    @Override
    public void onClick(View v) {
        // The H5 page is used only when the remote value is exactly "true" (it defaults to "false"
        // when unset), the order is a coupon and its detail URL is non-empty.
        if ("true".equals(RemoteConfigUtil.getConfigOrDefault("mergedGroupbuyEnable", "false"))
                && BizTicketMo.BizType.COUPON.type.equals(data.bizType)
                && !StringUtils.isEmpty(data.h5DetailUrl)) {
            MovieNavigator.handleUrlWithTitleFlag(fragment.getActivity(), data.h5DetailUrl, v.getContext().getString(R.string.product_detail_gp_title), false);
        } else {
            Intent intent = new Intent();
            // Setting the package limits intent resolution to this app's own components. If
            // starting the activity fails, the exception is logged and swallowed.
            intent.setPackage(MovieSdk.getInstance().getApplication().getPackageName());
            intent.setAction("orderdetail");
            Bundle bundle = new Bundle();
            bundle.putString("action", "orderdetail");
            bundle.putString("orderId", data.tbOrderId);
            bundle.putString("biztype", data.bizType);
            intent.putExtras(bundle);
            try {
                fragment.startActivityForResult(intent, 101);
            } catch (Exception e) {
                LogUtils.logWarn("OrderPresaleItemDisallow", e.getMessage());
            }
        }
    }
}
