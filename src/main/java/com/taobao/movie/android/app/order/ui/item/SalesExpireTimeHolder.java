/*
 * Holds the text view for a sales order's expiry description and fills it from a
 * CinemaSalesOrderVO, unless the static hook object supports key 1 and takes the call.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;

public class SalesExpireTimeHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private TextView expireTimeTV;

    public SalesExpireTimeHolder(View view) {
        super(view);
        this.expireTimeTV = view.findViewById(R.id.sales_order_expire_time);
    }

    /**
     * A null order leaves the text as it was, so a recycled view keeps its previous value. A null
     * or empty expireTimeDesc instead clears the text to an empty string.
     */
    public void renderData(CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaSalesOrderVO});
        } else if (cinemaSalesOrderVO != null) {
            if (!TextUtils.isEmpty(cinemaSalesOrderVO.expireTimeDesc)) {
                this.expireTimeTV.setText(cinemaSalesOrderVO.expireTimeDesc);
            } else {
                this.expireTimeTV.setText("");
            }
        }
    }
}
