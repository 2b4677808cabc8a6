/*
 * Renders a presale ticket that can no longer be redeemed, using the common_presale_item_disallow
 * layout. When bound, it sets a badge, the title and the expiry date. The right side shows a
 * status icon, a refund label or nothing, picked by fullTicketStatus. Tapping the row starts
 * ProductDetailActivity from the held fragment, passing the order id, business type, status, first
 * code and coupon fields.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class PresaleTicketItem extends BaseItem2<BizTicketMo>
        implements View.OnClickListener {
    /**
     * The fragment that starts the detail activity and receives its result.
     */
    private final Fragment fragment;
    public PresaleTicketItem(Fragment fragment, BizTicketMo orderMoData) {
        super(orderMoData);
        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        // Rebinding resets the listener, so a recycled view acts on the current ticket.
        holder.itemView.setOnClickListener(this);
        TextView title = (TextView) holder.findView(R.id.presale_item_title);
        TextView startDate = (TextView) holder.findView(R.id.presale_item_date);
        MIconfontTextView rRightIcon = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        TextView rRightText = (TextView) holder.findView(R.id.item_right_text);

        // Presale badge code 1 with false, unlike the true used by the redeemable presale row.
        TicketUtils.setTypeBadge((TextView) holder.findView(R.id.item_left_icon), 1, false);
        title.setText(data.title);
        // expireTime counts seconds; multiplying by 1000L yields the milliseconds the formatter
        // takes, without int overflow.
        startDate.setText(holder.getContext().getString(R.string.expire_date,
                DateUtils.formatDate(data.expireTime * 1000L)));
        // Null or empty status hides both right-side views; otherwise the string must name a
        // ProductFullStatus constant exactly.
        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            switch(ProductFullStatus.valueOf(data.fullTicketStatus)) {
                // For presale tickets, used is shown with the exchanged glyph rather than a plain
                // used glyph.
                case USED:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_exchanged);
                    break;
                // Refunding is the one case shown as text, so the icon is hidden first.
                case REFUNDING:
                    rRightIcon.setVisibility(View.GONE);
                    rRightText.setVisibility(View.VISIBLE);
                    rRightText.setText("退款中");
                    break;
                case REFUNDED:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_refunded);
                    break;
                case EXPIRED:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_overdue);
                    break;
                // INVALID has its own glyph in this row; the other ticket rows send it to default.
                case INVALID:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_invalid);
                    break;
                // Any other status shows nothing on the right, and both views are hidden
                // explicitly for recycled rows.
                default:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.GONE);
                    break;
            }
        } else {
            rRightText.setVisibility(View.GONE);
            rRightIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_presale_item_disallow;
    }

    @Override
    public void onClick(View view) {
        // Each extra is read by the detail screen; the status goes as the enum value, not the raw
        // string.
        Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
        intent.putExtra("orderId", data.tbOrderId);
        intent.putExtra("biztype", data.bizType);
        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(data.fullTicketStatus));
        }
        // Only the first code is sent, and only when the list is non-empty.
        if(data.codes != null && data.codes.size() > 0){
            intent.putExtra("itemcode",data.codes.get(0).code);
        }
        intent.putExtra("couponid",data.couponInstanceId);
        intent.putExtra("coupontype",data.couponInstanceType);
        // Request code 102 routes the result back to the fragment.
        fragment.startActivityForResult(intent, 102);
    }
}
