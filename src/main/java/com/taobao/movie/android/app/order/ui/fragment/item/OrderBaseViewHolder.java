/*
 * Styles the shared header of an order list row from an order record. The constructor looks up the
 * header views once through initView, which subclasses override to find their own views after
 * calling the base version. initHeader is then called on each bind to pick the serration, header
 * background and brand flag drawables: a greyed set for a missing or failed order, and a set per
 * business type otherwise.
 */
package com.taobao.movie.android.app.order.ui.fragment.item;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

import unnamed.ItemViewHolder;

public class OrderBaseViewHolder extends ItemViewHolder {

    public MIconfontTextView headerInfo;
    public ImageView        serration;
    public View headView;
    public ImageView branIcon;
    /**
     * Brand icon drawable as inflated from the layout, kept so a reused row can be restored after
     * it has shown the disallow flag.
     */
    private Drawable branIconDefault;

    /**
     * initView is called from here, so a subclass override runs its lookups during
     * super(itemView), before the subclass constructor body runs.
     */
    public OrderBaseViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    protected void initView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    	headerInfo = itemView.findViewById(R.id.my_header_item_info);
        serration = itemView.findViewById(R.id.my_header_sawtooth);
        headView = itemView.findViewById(R.id.my_header_item);
        branIcon=itemView.findViewById(R.id.brand_icon);
        branIconDefault = branIcon.getDrawable();
    }

    public void initHeader(BizOrdersMo bizOrdersMo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (bizOrdersMo == null || ProductFullStatus.FAILED.status.equals(bizOrdersMo.fullTicketStatus)) {
            serration.setImageResource(R.drawable.disallow_item_serration);
            headView.setBackgroundResource(R.drawable.disallow_serration_header);
            branIcon.setImageResource(R.drawable.brand_flag_disallow);
        } else {
            branIcon.setImageDrawable(branIconDefault);
            // A bizType that matches none of the three types leaves serration and header with
            // whatever a previous bind set.
            if (bizOrdersMo.bizType.equals(BizOrdersMo.BizType.SEAT.type)) {
                serration.setImageResource(R.drawable.ticket_item_serration);
                headView.setBackgroundResource(R.drawable.ticket_serration_header);
            } else if (bizOrdersMo.bizType.equals(BizOrdersMo.BizType.PRESALE.type)) {
                serration.setImageResource(R.drawable.presale_item_serration);
                headView.setBackgroundResource(R.drawable.presale_serration_header);
            } else if (bizOrdersMo.bizType.equals(BizOrdersMo.BizType.COUPON.type)) {
                serration.setImageResource(R.drawable.groupbuy_item_serration);
                headView.setBackgroundResource(R.drawable.groupbuy_serration_header);
            }
        }
    }
}
