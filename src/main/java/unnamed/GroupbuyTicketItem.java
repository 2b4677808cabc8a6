/*
 * Binds one group-buy ticket into a list row and sends taps either to an H5 detail page or to
 * ProductDetailActivity. The path depends on a remote config switch, the ticket's biz type and
 * whether an H5 URL is present. The native path reports back to the fragment through
 * startActivityForResult.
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
import com.taobao.movie.android.commonui.widget.TextLineView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.common.scheme.MovieNavigator;

public class GroupbuyTicketItem extends BaseItem2<BizTicketMo> implements View.OnClickListener {
    private final Fragment fragment;

    public GroupbuyTicketItem(Fragment fragment, BizTicketMo mo) {
        super(mo);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_groupbuy_item_allow;
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);
        TextLineView des = (TextLineView) holder.findView(R.id.groupbuy_item_title);
        TextView date = (TextView) holder.findView(R.id.groupbuy_item_date);
        TextView badge = (TextView) holder.findView(R.id.item_left_icon);

        TicketUtils.setTypeBadge(badge, 2, true);
        // expireTime is in seconds and is scaled to milliseconds; the 1000L makes the product a
        // long, so large second values do not overflow int.
        date.setText(holder.itemView.getContext().getString(R.string.expire_date, DateUtils.formatDate(data.expireTime * 1000L)));
        // A count of zero or less is passed on as -1.
        int count = data.count > 0 ? data.count : -1;
        TicketUtils.setAmountMark(des, data.title, count);
    }

    @Override
    public void onClick(View v) {

        // The H5 page is used only when the remote config mergedGroupbuyEnable is exactly "true"
        // (it defaults to "false" when unset), the ticket is a COUPON and h5DetailUrl is
        // non-empty; any other combination falls back to the native screen.
        if ("true".equals(RemoteConfigUtil.getConfigOrDefault("mergedGroupbuyEnable","false")) &&  BizTicketMo.BizType.COUPON.type.equals(data.bizType) && !StringUtils.isEmpty(data.h5DetailUrl)) {
            MovieNavigator.handleUrlWithTitleFlag(fragment.getActivity(), data.h5DetailUrl,v.getContext().getString(R.string.product_detail_gp_title), false);
        } else {
            Intent intent = new Intent(v.getContext(), ProductDetailActivity.class);
            intent.putExtra("orderId", data.tbOrderId);
            intent.putExtra("biztype", data.bizType);

            // valueOf throws IllegalArgumentException when fullTicketStatus is not a
            // ProductFullStatus name; only an empty value is skipped here.
            if (!TextUtils.isEmpty(data.fullTicketStatus)) {
                intent.putExtra("KEY_ORDER_STATUS", ProductFullStatus.valueOf(data.fullTicketStatus));
            }

            // Only the first code is passed; when there are no codes, itemcode is left out.
            if (data.codes != null && data.codes.size() > 0) {
                intent.putExtra("itemcode", data.codes.get(0).code);
            }
            intent.putExtra("couponid", data.couponInstanceId);
            intent.putExtra("coupontype", data.couponInstanceType);
            // Request code 102 lets the fragment's onActivityResult tell this screen's result
            // apart from others.
            fragment.startActivityForResult(intent, 102);
        }
    }
}
