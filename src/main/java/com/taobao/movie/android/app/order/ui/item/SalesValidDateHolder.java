/*
 * Holds the text view for a sales order's valid-date line and fills it from a CinemaSalesOrderVO,
 * unless the static hook object supports key 1 and takes the call.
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

public class SalesValidDateHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private TextView validDateTV;

    public SalesValidDateHolder(View view) {
        super(view);
        this.validDateTV = view.findViewById(R.id.sales_order_valid_date);
    }

    public void renderData(CinemaSalesOrderVO cinemaSalesOrderVO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaSalesOrderVO});
            return;
        }
        // A null order leaves the existing text in place, so a recycled row can still show an
        // earlier order's date.
        if (cinemaSalesOrderVO == null) {
            return;
        }
        // A null or empty validDate clears the view to an empty string.
        if (!TextUtils.isEmpty(cinemaSalesOrderVO.validDate)) {
            this.validDateTV.setText(cinemaSalesOrderVO.validDate);
        } else {
            this.validDateTV.setText("");
        }
    }
}
