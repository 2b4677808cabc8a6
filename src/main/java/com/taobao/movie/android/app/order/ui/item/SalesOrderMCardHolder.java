/*
 * Fills the cinema-card row with a fixed title, the card's description, and a description colour
 * chosen by item status. Every non-null bind hides the right area and its button, so the row only
 * displays data; the shown body does not use the OrderEvent argument.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.order.model.MCardItemVO;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

public class SalesOrderMCardHolder extends CustomRecyclerViewHolder {
    private static transient ISurgeon $surgeonFlag;
    public TextView desc;
    public View rightArea;
    public Button rightButton;
    private TextView title;
    private int colorNormal = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
    /**
     * A fixed ARGB colour used for the description for any status other than 8.
     */
    private int colorRed = -45724;
    private int colorGray = ResourceUtils.getColor(R.color.color_tpp_primary_invalid);

    public SalesOrderMCardHolder(View view) {
        super(view);
        this.desc = (TextView) findViewById(R.id.open_mcard_desc);
        this.rightArea = findViewById(R.id.right_area);
        this.rightButton = (Button) findViewById(R.id.right_button);
        this.title = (TextView) findViewById(R.id.open_mcard_title);
    }

    public void renderData(MCardItemVO mCardItemVO, final OrderEvent orderEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, mCardItemVO, orderEvent});
        } else if (mCardItemVO != null) {
            this.title.setText("影城卡");
            this.rightArea.setVisibility(View.GONE);
            this.rightButton.setVisibility(View.GONE);
            this.desc.setText(mCardItemVO.description);
            Integer num = mCardItemVO.itemStatus;
            // A null status counts as not 8 and gets colorRed; only itemStatus 8 turns the
            // description gray. A null mCardItemVO leaves the row untouched.
            if (num == null || num.intValue() != 8) {
                this.desc.setTextColor(this.colorRed);
            } else {
                this.desc.setTextColor(this.colorGray);
            }
        }
    }
}
