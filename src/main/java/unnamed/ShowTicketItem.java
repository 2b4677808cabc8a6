/*
 * Renders a screening ticket that can still be used, on the common_ticket_item_allow layout. A
 * ShowInfoHolder is cached in each row view's tag when the view is made. On bind, the holder's
 * bindAllowed fills in the show details, and an optional special-schedule tag is toggled. Tapping
 * starts ProductDetailActivity through the held fragment, with the order and coupon extras and
 * request code 102.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class ShowTicketItem extends BaseItem2<BizTicketMo>
        implements View.OnClickListener {

    private final Fragment fragment;

    public ShowTicketItem(Fragment fragment, BizTicketMo orderMoData) {
        super(orderMoData);

        this.fragment = fragment;
    }

    /**
     * Stores the holder once per view; onItemBind reads it back from the tag, so this must run
     * first for every row view.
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
        // The holder saves repeated view lookups across binds of a recycled row.
        ShowInfoHolder showHolder = (ShowInfoHolder) holder.itemView.getTag();

        // Screening badge code 0 with true, marking the usable variant.
        TicketUtils.setTypeBadge((TextView) holder.findView(R.id.item_left_icon), 0, true);
        // The allowed variant of the holder binding, matching the usable layout; there is no
        // right-side status here.
        showHolder.bindAllowed(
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
        // Hidden unless a special schedule with non-empty tag text exists, so recycled rows drop
        // an earlier tag.
        if(data.specialSchedule != null && !TextUtils.isEmpty(data.specialSchedule.tag)){
            specialSchedule.setText(data.specialSchedule.tag);
            specialSchedule.setVisibility(View.VISIBLE);
        }else{
            specialSchedule.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_ticket_item_allow;
    }

    @Override
    public void onClick(View view) {
        // The status extra is added only for a non-empty status, and the code extra only when at
        // least one code exists.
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
