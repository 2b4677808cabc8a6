/*
 * Holds the header views shared by every ticket row and colours them by ticket kind. The
 * constructor calls initView, which subclasses override and extend by calling super first, so the
 * header fields are resolved before theirs. Items call initHeader during bind to pick the
 * serration image and header background.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.View;
import android.widget.ImageView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizTicketMo;

import unnamed.ItemViewHolder;

public class MyTicketBaseViewHolder extends ItemViewHolder {
    public MIconfontTextView headerInfo;

    public ImageView serration;

    public View headView;

    public MyTicketBaseViewHolder(View itemView) {
        super(itemView);
        initView();
    }

    protected void initView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        headerInfo = itemView.findViewById(R.id.my_header_item_info);
        serration = itemView.findViewById(R.id.my_header_sawtooth);
        headView = itemView.findViewById(R.id.my_header_item);
    }

    /**
     * null selects the disallowed drawables and hides headerInfo. Otherwise bizType is matched
     * against the SEAT, PRESALE and COUPON types; it must be non-null or equals throws
     * NullPointerException. Any other value leaves both images, and headerInfo's visibility, as
     * they were.
     */
    public void initHeader(BizTicketMo data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (data == null) {
            serration.setImageResource(R.drawable.disallow_item_serration);
            headView.setBackgroundResource(R.drawable.disallow_serration_header);
            headerInfo.setVisibility(View.GONE);
        } else {
            if (data.bizType.equals(BizTicketMo.BizType.SEAT.type)) {
                serration.setImageResource(R.drawable.ticket_item_serration);
                headView.setBackgroundResource(R.drawable.ticket_serration_header);
            } else if (data.bizType.equals(BizTicketMo.BizType.PRESALE.type)) {
                serration.setImageResource(R.drawable.presale_item_serration);
                headView.setBackgroundResource(R.drawable.presale_serration_header);
            } else if (data.bizType.equals(BizTicketMo.BizType.COUPON.type)) {
                serration.setImageResource(R.drawable.groupbuy_item_serration);
                headView.setBackgroundResource(R.drawable.groupbuy_serration_header);
            }
        }
    }
}
