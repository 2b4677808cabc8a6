/*
 * Renders a presale ticket that can still be redeemed, and handles both the row tap and the
 * exchange button. onItemBind picks what to show from fullTicketStatus. The options are an
 * exchange button, a status description, an "in progress" label, or nothing. Pressing the button
 * asks PresaleCodeManager to query the F-code with the ticket's first code. A
 * PresaleExchangeCallback is passed along, and it refreshes the fragment when a status is
 * selected. Any other click opens ProductDetailActivity for a result.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;
import com.taobao.movie.android.app.product.ui.fragment.MyTicketsFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class PresaleExchangeItem extends BaseItem2<BizTicketMo>
        implements View.OnClickListener {

    /**
     * Package-private so PresaleExchangeCallback can read it and call onRefresh.
     */
    MyTicketsFragment fragment;

    public PresaleExchangeItem(MyTicketsFragment fragment, BizTicketMo orderMoData) {
        super(orderMoData);

        this.fragment = fragment;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        // The same listener serves the row and the button; onClick tells them apart by view id.
        holder.itemView.setOnClickListener(this);
        TextView title = (TextView) holder.findView(R.id.presale_item_title);
        TextView startDate = (TextView) holder.findView(R.id.presale_item_date);
        TextView desView = (TextView) holder.findView(R.id.item_des);
        ViewGroup desContainer = (ViewGroup) holder.findView(R.id.item_des_container);
        TextView rightText = (TextView) holder.findView(R.id.item_right_text);
        Button rightBtn = (Button) holder.findView(R.id.item_right_btn);

        // Presale badge code 1, with the flag true that marks this redeemable layout.
        TicketUtils.setTypeBadge((TextView) holder.findView(R.id.item_left_icon), 1, true);

        title.setText(data.title);
        // Seconds are scaled to milliseconds with a long multiply, so large timestamps do not
        // overflow int.
        startDate.setText(holder.getContext().getString(R.string.expire_date,
                DateUtils.formatDate(data.expireTime * 1000L)));

        if (!TextUtils.isEmpty(data.fullTicketStatus)) {
            // Every branch sets the button, text and description container explicitly, because a
            // recycled row keeps whatever the previous item left visible.
            switch (ProductFullStatus.valueOf(data.fullTicketStatus)) {
                // Only this state shows the exchange button, and only here is the listener
                // attached to it, so button clicks reach onClick just for seatable tickets.
                case CAN_SEAT:
                    desContainer.setVisibility(View.GONE);
                    rightText.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.VISIBLE);
                    rightBtn.setText("兑换");
                    rightBtn.setOnClickListener(this);
                    break;
                // These three states share one layout: no action, just the server-supplied status
                // description.
                case NO_SCHEDULE:
                case NOT_OPEN:
                case CANNOT_USE:
                    rightText.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    // Clears any listener left from an earlier CAN_SEAT bind of this recycled
                    // button.
                    rightBtn.setOnClickListener(null);
                    desContainer.setVisibility(View.VISIBLE);
                    desView.setText(data.statusDes);
                    break;
                // An exchange already under way shows a label instead of the button, plus the
                // description.
                case LOCKING:
                    rightBtn.setVisibility(View.GONE);
                    rightBtn.setOnClickListener(null);
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText("兑换中");
                    desContainer.setVisibility(View.VISIBLE);
                    desView.setText(data.statusDes);
                    break;
                default:
                    desContainer.setVisibility(View.GONE);
                    rightBtn.setVisibility(View.GONE);
                    rightText.setVisibility(View.GONE);
                    break;
            }
        } else {
            desContainer.setVisibility(View.GONE);
            rightBtn.setVisibility(View.GONE);
            rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_presale_item_allow;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_right_btn) {
            // The query runs only with at least one show and one code; otherwise the tap does
            // nothing.
            if (data.showList != null && data.showList.size() > 0 && data.codes != null && data.codes.size() > 0) {
                String code = data.codes.get(0).code;
                // A null first code, or a context that is not a BaseActivity, also ends the tap
                // silently.
                if (code != null && view.getContext() instanceof BaseActivity) {
                    PresaleCodeManager presaleCodeManager = new PresaleCodeManager((BaseActivity) view.getContext());
                    // The callback holds this item, so after a status is chosen the fragment
                    // reloads the list.
                    presaleCodeManager.queryFCode(data.showList, data.activityid, code, new PresaleExchangeCallback(this));
                }
            }
        } else {
            // Row tap, and any view other than the button: open the detail screen with request
            // code 102.
            Intent intent = new Intent(view.getContext(), ProductDetailActivity.class);
            intent.putExtra("orderId", data.tbOrderId);
            intent.putExtra("biztype", data.bizType);
            if (!TextUtils.isEmpty(data.fullTicketStatus)) {
                intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(data.fullTicketStatus));
            }
            if (data.codes != null && data.codes.size() > 0) {
                intent.putExtra("itemcode", data.codes.get(0).code);
            }
            intent.putExtra("couponid", data.couponInstanceId);
            intent.putExtra("coupontype", data.couponInstanceType);
            fragment.startActivityForResult(intent, 102);
        }
    }
}
