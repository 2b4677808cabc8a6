/*
 * Binds one coupon record (BizCouponsMo) into a row built from common_presale_item_disallow. The
 * row shows a title, an optional subtitle, an expiry line, and a right-hand icon chosen by the
 * record's status. Every click on the row goes to the item's listener through onEvent with code
 * 514, so the row holds no state beyond the record passed to the constructor.
 */
package com.taobao.movie.android.app.ui.product.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;
import com.taobao.movie.appinfo.util.DateUtil;
import com.taobao.movie.appinfo.util.LogUtil;

/**
 * 特权的无效的item
 */
public class MyPresaleItemDisallow extends RecyclerExtDataItem<CustomRecyclerViewHolder, BizCouponsMo>
        implements View.OnClickListener {
    /**
     * Keeps the record and listener in the base item; onBindViewHolder reads the record as data
     * each time a view holder is bound.
     */
    public MyPresaleItemDisallow(BizCouponsMo data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(CustomRecyclerViewHolder viewHolder) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The item itself is the click listener, so a recycled view reports clicks for the record
        // most recently bound to it.
        viewHolder.itemView.setOnClickListener(this);

        TextView title = (TextView) viewHolder.findViewById(R.id.title);
        TextView subtitle = (TextView) viewHolder.findViewById(R.id.subtitle);
        TextView validDate = (TextView) viewHolder.findViewById(R.id.valid_date);
        MIconfontTextView iconRight = (MIconfontTextView) viewHolder.findViewById(R.id.item_right_icon);

        title.setText(data.title);
        // The expiry timestamp gmtExpire is formatted by DateUtil.formatDate and passed as the
        // format argument of the expire_date string resource.
        validDate.setText(viewHolder.itemView.getContext().getString(R.string.expire_date, DateUtil.formatDate(data.gmtExpire)));

        // Visibility is set on both branches because a recycled row may still show a subtitle from
        // an earlier record.
        if (!TextUtils.isEmpty(data.subTitle)) {
            subtitle.setText(data.subTitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // An empty status hides the icon. A non-empty status must match a PresaleStatus constant
        // name exactly, because valueOf is case-sensitive and throws for anything else. That
        // exception is logged and the icon is hidden.
        if (!TextUtils.isEmpty(data.status)) {
            try {
                BizCouponsMo.PresaleStatus presaleStatus = BizCouponsMo.PresaleStatus.valueOf(data.status);

                // Only five statuses get an icon, each a different iconfont glyph; any other
                // constant that valueOf accepts falls to default and hides the icon.
                switch (presaleStatus) {
                    case EXPIRED:
                        iconRight.setVisibility(View.VISIBLE);
                        iconRight.setText(R.string.iconf_overdue);
                        break;
                    case USED:
                        iconRight.setVisibility(View.VISIBLE);
                        iconRight.setText(R.string.iconf_exchanged);
                        break;
                    case INVALID:
                        iconRight.setVisibility(View.VISIBLE);
                        iconRight.setText(R.string.iconf_invalid);
                        break;
                    case REFUNDED:
                        iconRight.setVisibility(View.VISIBLE);
                        iconRight.setText(R.string.iconf_refunded);
                        break;
                    case REFUNDING:
                        iconRight.setVisibility(View.VISIBLE);
                        iconRight.setText(R.string.iconf_refunding);
                        break;
                    default:
                        iconRight.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                iconRight.setVisibility(View.GONE);
                LogUtil.logException("MyPresaleItemDisallow", e);
            }
        } else {
            iconRight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout whose ids title, subtitle, valid_date and item_right_icon are looked
        // up during binding.
        return R.layout.common_presale_item_disallow;
    }

    @Override
    public void onClick(View v) {
        // Reports the click as event code 514 without checking which view was hit, since the whole
        // row is the only view given this listener.
        onEvent(514);
    }
}
