/*
 * Renders a screening ticket that is refunded, refunding or used, with show details bound through
 * ShowInfoHolder. onViewCreated stores a ShowInfoHolder in the row view's tag. onItemBind reads
 * that tag back and calls bindDisallowed with the show, cinema, hall, time, version, goods, seats
 * and count. It then toggles a special-schedule tag and a right-side status icon or label. Tapping
 * opens ProductDetailActivity for a result through the held fragment.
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
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class ShowRefundTicketItem extends BaseItem2<BizTicketMo>
        implements View.OnClickListener {

    /**
     * The fragment that starts the detail activity and gets its result.
     */
    private final Fragment fragment;

    public ShowRefundTicketItem(Fragment fragment, BizTicketMo orderMoData) {
        super(orderMoData);

        this.fragment = fragment;
    }

    /**
     * Runs when the row view is made, and creates the holder only when the tag is empty, so a
     * reused view keeps its holder and its looked-up child views.
     */
    @Override
    public void onViewCreated(View v) {
        if ((ShowInfoHolder) v.getTag() == null) {
            v.setTag(new ShowInfoHolder(v));
        }
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);
        // Depends on onViewCreated having put a ShowInfoHolder in the tag of this same view.
        ShowInfoHolder showHolder = (ShowInfoHolder) holder.itemView.getTag();

        TextView leftIcon = (TextView) holder.findView(R.id.item_left_icon);
        MIconfontTextView rRightIcon = (MIconfontTextView) holder.findView(R.id.item_right_icon);
        TextView rRightText = (TextView) holder.findView(R.id.item_right_text);

		// Screening badge code 0 with false, the flag the redeemable screening row sets to true.
		TicketUtils.setTypeBadge(leftIcon, 0, false);
        // The disallowed binding variant fits this row's common_ticket_item_disallow layout.
        showHolder.bindDisallowed(
                data.showName,
                data.cinemaName,
                data.hallName,
                data.showTime,
                data.version,
                data.saleGoods,
                data.hasOnlineSales,
                data.seatList,
                data.count);

        RoundedTextView specialSchedule = (RoundedTextView)holder.findView(R.id.special_schedule);
        // The tag shows only when a special schedule exists with non-empty text; otherwise it is
        // hidden, so a recycled row never shows an old tag.
        if(data.specialSchedule != null && !TextUtils.isEmpty(data.specialSchedule.tag)){
            specialSchedule.setText(data.specialSchedule.tag);
            specialSchedule.setVisibility(View.VISIBLE);
        }else{
            specialSchedule.setVisibility(View.GONE);
        }

        // A null or empty status hides both right views; a non-empty one must be an exact
        // ProductFullStatus constant name.
        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            switch(ProductFullStatus.valueOf(data.fullTicketStatus)) {
                case REFUNDED:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_refunded);
                    break;
                // Refunding is shown as text, the others as icon glyphs.
                case REFUNDING:
                    rRightIcon.setVisibility(View.GONE);
                    rRightText.setVisibility(View.VISIBLE);
                    rRightText.setText("退款中");
                    break;
                // A used screening ticket gets the shown glyph, unlike the used glyphs of the
                // coupon and presale rows.
                case USED:
                    rRightText.setVisibility(View.GONE);
                    rRightIcon.setVisibility(View.VISIBLE);
                    rRightIcon.setText(R.string.iconf_shown);
                    break;
                // Every other status hides both views, clearing what a recycled row may show.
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
        return R.layout.common_ticket_item_disallow;
    }

    @Override
    public void onClick(View view) {
        // Sends the order id, business type, enum status, first code and coupon fields, then
        // expects the result with request code 102.
        Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
        intent.putExtra("orderId", data.tbOrderId);
        intent.putExtra("biztype", data.bizType);
        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(data.fullTicketStatus));
        }
        if(data.codes != null && data.codes.size() > 0){
            intent.putExtra("itemcode",data.codes.get(0).code);
        }
        intent.putExtra("couponid",data.couponInstanceId);
        intent.putExtra("coupontype",data.couponInstanceType);
        fragment.startActivityForResult(intent, 102);
    }
}
