/*
 * Binds one usable coupon (a BizCouponsMo) into a list row and opens its detail page on tap.
 * onItemBind fills price, title, expiry, source platform and a lock icon from the model's fields,
 * and registers the item itself as the row's click listener. onClick then passes the same model
 * and the description given at construction to DiscountDetailActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.ui.activity.DiscountDetailActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

import java.text.ParseException;
import java.util.Date;

public class AvailableCouponItem extends BaseItem2<BizCouponsMo> implements View.OnClickListener {
    private static final String TAG = AvailableCouponItem.class.getSimpleName();
    /**
     * Passed unchanged to the detail screen as KEY_COUPON_DESCRIPTION; it is not shown in the row.
     */
    private final String description;

    public AvailableCouponItem(BizCouponsMo bizTicketMo, String description) {
        super(bizTicketMo);
        this.description = description;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_coupon_item_allow;
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);

        TextView price = (TextView) holder.findView(R.id.coupon_item_price);
        TextView des = (TextView) holder.findView(R.id.coupon_item_des);
        TextView date = (TextView) holder.findView(R.id.coupon_item_date);
        TextView platform = (TextView) holder.findView(R.id.coupon_item_platform);
        ImageView info = (ImageView) holder.findView(R.id.coupon_item_info);
        MIconfontTextView statusView = (MIconfontTextView) holder.findView(R.id.coupon_item_status);

        price.setText(StringUtils4.formatPrice(data.costPrice));
        des.setText(data.title);
        // gmtExpire must match yyyy-MM-dd HH:mm:ss; an unparsable value leaves exp null, and the
        // date view is then not updated.
        Date exp = null;
        try {
            exp = DateUtils.getFormat("yyyy-MM-dd HH:mm:ss").parse(data.gmtExpire);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (null != exp) {
            String expireStr = holder.itemView.getResources().getString(R.string.ordering_selector_expire_date);
            PaymentToolUtils.bindExpireDate(date, expireStr, exp);
        }
        // 优惠券来源平台
        if (!TextUtils.isEmpty(data.couponTag)) {
            platform.setText(data.couponTag);
            platform.setVisibility(View.VISIBLE);
        }else {
            platform.setVisibility(View.GONE);
        }
        //处理锁定状态
        if (!TextUtils.isEmpty(data.status)) {
            BizCouponsMo.FcodeStatus fcodeStatus;
            // valueOf throws IllegalArgumentException for a string that is not an FcodeStatus
            // name; the icon is then hidden and the method returns early, so the corner image
            // below is not set on that bind.
            try {
                fcodeStatus = BizCouponsMo.FcodeStatus.valueOf(data.status);
            } catch (IllegalArgumentException e) {
                LogUtils.logException(TAG, e);
                statusView.setVisibility(View.GONE);
                return;
            }
            switch (fcodeStatus) {
                case NORMAL:
                    statusView.setVisibility(View.GONE);
                    break;
                case LOCKED:
                    statusView.setVisibility(View.VISIBLE);
                    break;
                default:
                    statusView.setVisibility(View.GONE);
                    break;
            }
        } else {
            statusView.setVisibility(View.GONE);
        }
        info.setImageResource(R.drawable.coupon_corner);
    }

    @Override
    public void onClick(View v) {
        // Starts the detail screen from the clicked view's context, with the coupon model and the
        // description as extras.
        Intent intent = new Intent(v.getContext(), DiscountDetailActivity.class);
        intent.putExtra("KEY_COUPONSMO", data);
        intent.putExtra("KEY_COUPON_DESCRIPTION", description);
        v.getContext().startActivity(intent);
    }
}
