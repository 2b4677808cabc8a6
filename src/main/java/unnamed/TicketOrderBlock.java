/*
 * Fills the ticket order section from a TicketDetailMo: paid amount or refund text, order id and
 * creation time, buyer phone, snack pickup codes and provider. setupView must run first, since it
 * builds the ViewHolder that bindData and addSaleInfoItem read through holder. bindData can run
 * again on the same holder: snack rows are removed before new ones are added, and the other views
 * are overwritten. Every method outside ViewHolder can instead be served by $surgeonFlag's
 * dispatch.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.annimon.stream.Optional;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TicketOrderBlock extends BaseBlock {
    private static transient ISurgeon $surgeonFlag;


    /**
     * Finds each child view once per setupView and gives the copy button a solid tpp_gray_5
     * background with a 3 dp corner radius; the block reaches the fields only through the static
     * getters.
     */
    public static class ViewHolder {
        private TextView ticketAmount;
        private TextView phoneLabel;
        private TextView phone;
        private TextView orderId;
        private TextView orderTime;
        private TextView provider;
        private LinearLayout saleGoodsBlock;
        private LinearLayout detailZone;
        private TextView copyButton;
        public ViewHolder(View view) {
            ticketAmount = view.findViewById(R.id.ticket_amount);
            phoneLabel = view.findViewById(R.id.phone_label);
            phone = view.findViewById(R.id.phone);
            orderId = view.findViewById(R.id.order_id);
            orderTime = view.findViewById(R.id.order_time);
            provider = view.findViewById(R.id.provider);
            saleGoodsBlock = view.findViewById(R.id.sale_goods_block);
            detailZone = view.findViewById(R.id.detail_zone);
            copyButton = view.findViewById(R.id.tv_copy);

            ShapeBuilder.create().solid(ResourceUtils.getColor(R.color.tpp_gray_5)).radius(DensityUtil.dp(3.0F)).apply(copyButton);
        }

        static TextView getTicketAmount(ViewHolder holder) {
            return holder.ticketAmount;
        }

        static TextView getCopyButton(ViewHolder holder) {
            return holder.copyButton;
        }

        static LinearLayout getDetailZone(ViewHolder holder) {
            return holder.detailZone;
        }

        static TextView getOrderId(ViewHolder holder) {
            return holder.orderId;
        }

        static TextView getOrderTime(ViewHolder holder) {
            return holder.orderTime;
        }

        static TextView getPhone(ViewHolder holder) {
            return holder.phone;
        }

        static TextView getPhoneLabel(ViewHolder holder) {
            return holder.phoneLabel;
        }

        static TextView getProvider(ViewHolder holder) {
            return holder.provider;
        }

        static LinearLayout getSaleGoodsBlock(ViewHolder holder) {
            return holder.saleGoodsBlock;
        }
    }

    /**
     * Null until setupView runs; bindData and addSaleInfoItem dereference it without a check.
     */
    private ViewHolder holder;

    @Override
    protected void setupView(final View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        holder = new ViewHolder(view);
    }

    @Override
    protected void bindData(Object data) {
        // The cast comes before the dispatch check, so data that is not a TicketDetailMo throws
        // ClassCastException even when the call would be dispatched.
        final TicketDetailMo ticketDetailMo = (TicketDetailMo)data;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ticketDetailMo});
            return;
        }
        view.getResources();

        // A refund description under the key ticketRefundAmountDesc, when present and non-empty,
        // is shown instead of the computed amount; a missing key gives null, which
        // TextUtils.isEmpty treats as empty.
        String couponDesc ="";
        if(ticketDetailMo.endorseDetail != null && ticketDetailMo.endorseDetail.endorseDescMap != null){
            couponDesc = ticketDetailMo.endorseDetail.endorseDescMap.get("ticketRefundAmountDesc");
        }
        // 0.## keeps at most two decimals and drops trailing zeros: amount 3000 plus
        // onlineSalePrice 550 gives 3550 / 100.0F = 35.5, shown after ¥ as 35.5, while a total of
        // 3500 shows as 35.
        DecimalFormat df = new DecimalFormat("0.##");
        String amountStr = "";

        // The member-card item amount and the coupon item amount are each added to amount plus
        // onlineSalePrice only when that item is non-null; the Optional test is a plain null
        // check.
        if(ticketDetailMo.ticketDetailMCardOrderItem != null &&
           ticketDetailMo.ticketDetailCouponOrderItem != null){
            amountStr = StringBuilderUtil2.createBuilder("¥").append(df.format((ticketDetailMo.amount + ticketDetailMo.onlineSalePrice +
                                                          ticketDetailMo.ticketDetailMCardOrderItem.amount +
                                                          ticketDetailMo.ticketDetailCouponOrderItem.amount) / 100.0F))
                .toString();

        } else if (Optional.ofNullable(ticketDetailMo.ticketDetailMCardOrderItem).isPresent()) {
            amountStr = StringBuilderUtil2.createBuilder("¥").append(df.format((ticketDetailMo.amount + ticketDetailMo.onlineSalePrice +
                                                          ticketDetailMo.ticketDetailMCardOrderItem.amount) /
                 100.0F)).toString();
        } else if (ticketDetailMo.ticketDetailCouponOrderItem != null) {
            amountStr = StringBuilderUtil2.createBuilder("¥")
                .append(df.format((ticketDetailMo.amount + ticketDetailMo.onlineSalePrice + ticketDetailMo.ticketDetailCouponOrderItem.amount) /
                    100.0F))
                .toString();
        } else {
            amountStr = StringBuilderUtil2.createBuilder("¥").append(df.format((ticketDetailMo.amount+ticketDetailMo.onlineSalePrice)/100.0f)).toString();
        }

        // The detail zone passes the whole order with event 28674, while the copy button only
        // raises 28675 through onEvent.
        ViewHolder.getDetailZone(holder).setOnClickListener(v -> dispatchEvent(28674, ticketDetailMo, null));
        ViewHolder.getTicketAmount(holder).setText(TextUtils.isEmpty(couponDesc) ? amountStr : couponDesc);

        ViewHolder.getOrderId(holder).setText(String.valueOf(ticketDetailMo.tbOrderId));
        ViewHolder.getCopyButton(holder).setOnClickListener(v -> onEvent(28675));
        // gmtCreate is scaled by 1000L into the value passed to the formatter; the long literal
        // keeps the product from overflowing int.
        ViewHolder.getOrderTime(holder).setText(DateUtils.formatFullDateTimeChinese(ticketDetailMo.gmtCreate*1000L));
        if(!TextUtils.isEmpty(ticketDetailMo.buyerPhone)) {
            ViewHolder.getPhoneLabel(holder).setVisibility(View.VISIBLE);
            ViewHolder.getPhone(holder).setVisibility(View.VISIBLE);
            // The lookarounds insert a space at each position after a digit where the rest of the
            // string is whole groups of four digits, so 12345678901 becomes 123 4567 8901; the
            // pattern is compiled on every bind.
            Pattern p = Pattern.compile("(?<=\\d)(?=(\\d{4})+$)");
            Matcher m = p.matcher(ticketDetailMo.buyerPhone);
            String phoneFormat = m.replaceAll(" ");
            ViewHolder.getPhone(holder).setText(phoneFormat);
        } else {
            ViewHolder.getPhoneLabel(holder).setVisibility(View.GONE);
            ViewHolder.getPhone(holder).setVisibility(View.GONE);
        }

            // Cleared first so that binding again does not stack rows from the earlier data.
            ViewHolder.getSaleGoodsBlock(holder).removeAllViews();
        // Group-sale orders with buys and no QR codes shown get one id and password pair per buy,
        // with labels numbered from i + 1 only when there are several buys; every other order uses
        // the order-level onlineSaleExtId and onlineSaleExtPass.
        if (ticketDetailMo.isGroupSaleOrder && !CollectionUtils.isEmpty(ticketDetailMo.onlineSaleBuys) && !ticketDetailMo.isShowOnlineSaleQrCodes) {
            int buySize = ticketDetailMo.onlineSaleBuys.size();
            for (int i = 0; i < buySize; i++) {
                if (buySize > 1) {
                    addSaleInfoItem(StringBuilderUtil2.createBuilder("小食编码").append(i + 1).append("：").toString(),
                                    ticketDetailMo.onlineSaleBuys.get(i).onlineSaleExtId,
                                    StringConcat4.concat("取货密码", (i + 1), "："),
                                    ticketDetailMo.onlineSaleBuys.get(i).onlineSaleExtPass);
                } else {
                    addSaleInfoItem("小食编码：",
                            ticketDetailMo.onlineSaleBuys.get(i).onlineSaleExtId,
                            "取货密码：",
                            ticketDetailMo.onlineSaleBuys.get(i).onlineSaleExtPass);
                }
            }
        } else {
            addSaleInfoItem("小食编码：",
                    ticketDetailMo.onlineSaleExtId,
                    "取货密码：",
                    ticketDetailMo.onlineSaleExtPass);
        }

        Spanned providerInfo = null;
        // The provider line reads providerName from data, not from ticketDetailMo, and is hidden
        // when that name is empty.
        if(!TextUtils.isEmpty(((TicketDetailMo) data).providerName)) {
            // product_detail_tk_seller is formatted with the name and parsed by Html.fromHtml, so
            // markup in the resource or the name is rendered as styled text.
            providerInfo = Html.fromHtml(view.getResources().getString(R.string.product_detail_tk_seller, ((TicketDetailMo) data).providerName));
        }

        if(providerInfo == null) {
            ViewHolder.getProvider(holder).setVisibility(View.GONE);
        }else{
            ViewHolder.getProvider(holder).setVisibility(View.VISIBLE);
            ViewHolder.getProvider(holder).setText(providerInfo);
        }
    }

    /**
     * Adds up to two rows, each only when its value is non-empty. Only the id goes through
     * CollectionUtils6.formatCode; the password is shown as given.
     */
    private void addSaleInfoItem(String leftStr, String rightStr, String leftStr2, String rightStr2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, leftStr, rightStr, leftStr2, rightStr2});
            return;
        }
        if (!TextUtils.isEmpty(rightStr)) {
            // Each row is inflated against the snack block for its layout parameters with
            // attachToRoot false and then added explicitly, so the id row, when present, always
            // comes before the password row.
            View view = LayoutInflater.from(this.view.getContext()).inflate(
                    R.layout.product_detail_ticket_order_sale_info_item, ViewHolder.getSaleGoodsBlock(holder), false);
            TextView tvLeft = view.findViewById(R.id.sale_goods_title);
            TextView tvRight = view.findViewById(R.id.sale_goods_num);
            tvLeft.setText(leftStr);
            tvRight.setText(CollectionUtils6.formatCode(rightStr));
            ViewHolder.getSaleGoodsBlock(holder).addView(view);
        }
        if (!TextUtils.isEmpty(rightStr2)) {
            View view = LayoutInflater.from(this.view.getContext())
                    .inflate(R.layout.product_detail_ticket_order_sale_info_item, ViewHolder.getSaleGoodsBlock(holder), false);
            TextView tvLeft = view.findViewById(R.id.sale_goods_title);
            TextView tvRight = view.findViewById(R.id.sale_goods_num);
            tvLeft.setText(leftStr2);
            tvRight.setText(rightStr2);
            ViewHolder.getSaleGoodsBlock(holder).addView(view);
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return 18;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return R.layout.product_detail_ticket_order_block;
    }


}
