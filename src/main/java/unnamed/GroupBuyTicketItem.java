/*
 * Renders one group-buy ticket as a list row and opens its details when tapped. onItemBind fills a
 * type badge, the expiry date and the title with a count mark. It also shows an icon or a text on
 * the right, picked by the ticket's fullTicketStatus. onClick opens the H5 page through
 * MovieNavigator when a remote switch is on, the ticket is a coupon and it has an H5 detail URL.
 * Otherwise it starts ProductDetailActivity from the held fragment with the order's extras.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.common.scheme.MovieNavigator;

/**
 * 卡券
 */

public class GroupBuyTicketItem extends BaseItem2<BizTicketMo> implements View.OnClickListener {

    /**
     * Used to start the detail activity so the result comes back to this fragment, and to supply
     * the activity for H5 navigation.
     */
    private final Fragment fragment;

    public GroupBuyTicketItem(Fragment fragment, BizTicketMo orderMoData) {
        super(orderMoData);

        this.fragment = fragment;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        // Set on every bind, so a recycled row view always opens the item it currently shows.
        holder.itemView.setOnClickListener(this);
        TextLineView title = (TextLineView) holder.findView(R.id.groupbuy_item_title);
        TextView startDate = (TextView) holder.findView(R.id.groupbuy_item_date);
        MIconfontTextView gRightIcon = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        TextView gRightText = (TextView) holder.findView(R.id.item_right_text);

        // Each item class passes its own badge code and flag to TicketUtils; this row uses 2 with
        // false.
        TicketUtils.setTypeBadge((TextView) holder.findView(R.id.item_left_icon), 2, false);

        // expireTime is in seconds and the formatter takes milliseconds; the 1000L literal keeps
        // the product in long range, where a value such as 2,000,000,000 times int 1000 would
        // overflow.
        startDate.setText(holder.getContext().getString(R.string.expire_date,
                DateUtils.formatDate(data.expireTime * 1000L)));

        // A count of 3 stays 3, while 0 or any negative count reaches setAmountMark as the single
        // value -1.
        int count = data.count > 0 ? data.count : -1;
        TicketUtils.setAmountMark(title, data.title, count);

        // A null or empty status hides both right-side views; a non-empty status must match a
        // ProductFullStatus constant name exactly for valueOf to succeed.
        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            // Each branch sets the visibility of both right-side views, because a recycled row may
            // still show the icon or text of an earlier item.
            switch (ProductFullStatus.valueOf(data.fullTicketStatus)) {
                case USED:
                    gRightText.setVisibility(View.GONE);
                    gRightIcon.setVisibility(View.VISIBLE);
                    gRightIcon.setText(R.string.iconf_used);
                    break;
                // Refunding is the one state shown as plain text instead of an icon glyph.
                case REFUNDING:
                    gRightIcon.setVisibility(View.GONE);
                    gRightText.setVisibility(View.VISIBLE);
                    gRightText.setText("退款中");
                    break;
                case REFUNDED:
                    gRightText.setVisibility(View.GONE);
                    gRightIcon.setVisibility(View.VISIBLE);
                    gRightIcon.setText(R.string.iconf_refunded);
                    break;
                case EXPIRED:
                    gRightText.setVisibility(View.GONE);
                    gRightIcon.setVisibility(View.VISIBLE);
                    gRightIcon.setText(R.string.iconf_overdue);
                    break;
                default:
                    gRightText.setVisibility(View.GONE);
                    gRightIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            gRightText.setVisibility(View.GONE);
            gRightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_groupbuy_item_disallow;
    }

    @Override
    public void onClick(View view) {
        // All three conditions must hold; with no remote value the default "false" keeps the
        // native detail screen, and only the exact string "true" enables the H5 path.
        if("true".equals(RemoteConfigUtil.getConfigOrDefault("mergedGroupbuyEnable", "false"))
                && BizTicketMo.BizType.COUPON.type.equals(data.bizType)
                            && !StringUtils.isEmpty(this.data.h5DetailUrl)) {
            MovieNavigator.handleUrlWithTitleFlag(fragment.getActivity(),data.h5DetailUrl, view.getContext()
                    .getString(R.string.product_detail_gp_title), false);
        } else {
            // Native path: the order id, business type, status and coupon fields travel as intent
            // extras.
            Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
            intent.putExtra("orderId", data.tbOrderId);
            intent.putExtra("biztype", data.bizType);
            if (!TextUtils.isEmpty(data.fullTicketStatus)) {
                intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(data.fullTicketStatus));
            }
            // Only the first code is passed; with a null or empty list the extra is omitted.
            if(data.codes != null && data.codes.size() > 0){
                intent.putExtra("itemcode",data.codes.get(0).code);
            }
            intent.putExtra("couponid",data.couponInstanceId);
            intent.putExtra("coupontype",data.couponInstanceType);
            // The fragment receives the result with request code 102, the same code every ticket
            // item here uses.
            fragment.startActivityForResult(intent, 102);
        }
    }
}
