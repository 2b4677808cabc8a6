/*
 * Binds one coupon that can no longer be used into a list row and opens its detail page on tap.
 * onItemBind sets the price in color_6, the title, the expiry date, the source platform, a status
 * icon text and a disabled corner image. onClick sends the model and the description given at
 * construction to DiscountDetailActivity.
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

public class UnavailableCouponItem extends BaseItem2<BizCouponsMo> implements View.OnClickListener {
    private static final String TAG = UnavailableCouponItem.class.getSimpleName();
    private final String description;

    public UnavailableCouponItem(BizCouponsMo bizCouponsMo, String description) {
        super(bizCouponsMo);
        this.description = description;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_coupon_item_disallow;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);

        TextView price = (TextView) holder.findView(R.id.coupon_item_price);
        TextView des = (TextView) holder.findView(R.id.coupon_item_des);
        TextView date = (TextView) holder.findView(R.id.coupon_item_date);
        TextView platform = (TextView) holder.findView(R.id.coupon_item_platform);
        ImageView info = (ImageView) holder.findView(R.id.coupon_item_info);
        MIconfontTextView statusView = (MIconfontTextView) holder.findView(R.id.coupon_item_status);

        price.setText(StringUtils4.formatPrice(data.costPrice));
        // The price is recolored with color_6, which the usable coupon row does not do.
        price.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_6));
        des.setText(data.title);
        // The date is shown only when both gmtCreate and gmtExpire are non-empty; otherwise its
        // text is cleared.
        if (!TextUtils.isEmpty(data.gmtCreate) && !TextUtils.isEmpty(data.gmtExpire)) {
            String[] creates = data.gmtCreate.split(" ");
            String[] expires = data.gmtExpire.split(" ");
            // Only the part of gmtExpire before its first space is shown, so a value written as a
            // date, a space and a time shows just the date; a value with no space is shown whole.
            date.setText(holder.itemView.getResources().getString(R.string.coupns_expire_date,
                    expires[0]));
        } else {
            date.setText("");
        }
        // 优惠券来源平台
        if (!TextUtils.isEmpty(data.couponTag)) {
            platform.setText(data.couponTag);
            platform.setVisibility(View.VISIBLE);
        } else {
            platform.setVisibility(View.GONE);
        }

        //处理券状态
        if (!TextUtils.isEmpty(data.status)) {
            BizCouponsMo.FcodeStatus fcodeStatus;
            try {
                // An unknown status string makes valueOf throw; the icon is then hidden and the
                // method returns, which skips the corner image below.
                fcodeStatus = BizCouponsMo.FcodeStatus.valueOf(data.status);
            } catch (IllegalArgumentException e) {
                LogUtils.logException(TAG, e);
                statusView.setVisibility(View.GONE);
                return;
            }
            switch (fcodeStatus) {
                case EXPIRE:
                    statusView.setText(R.string.iconf_overdue);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case INVALID:
                    statusView.setText(R.string.iconf_invalid);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                case APPROVED:
                    statusView.setText(R.string.iconf_used);
                    statusView.setVisibility(View.VISIBLE);
                    break;
                default:
                    statusView.setText(R.string.iconf_overdue);
                    statusView.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            statusView.setText(R.string.iconf_overdue);
            statusView.setVisibility(View.VISIBLE);
        }
        info.setImageResource(R.drawable.coupon_disable_corner);
    }

    @Override
    public void onClick(View v) {
        // Uses the same extras as the usable coupon row, so DiscountDetailActivity receives both
        // kinds of item the same way.
        Intent intent = new Intent(v.getContext(), DiscountDetailActivity.class);
        intent.putExtra("KEY_COUPONSMO", data);
        intent.putExtra("KEY_COUPON_DESCRIPTION", description);
        v.getContext().startActivity(intent);
    }
}
