/*
 * List row that shows a text string in a box of fixed height, using the height passed at
 * construction or a 90dp default.
 */
package com.taobao.movie.android.app.festival.ui.item;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class FcBlankItem extends FcBaseItem<String> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Raw pixel height from the constructor; zero or a negative value selects the 90dp default at
     * bind time.
     */
    private int height;

    public FcBlankItem(String data, long itemId, int fixedHeight, int position, boolean sticky, FcItemClickListener listener) {
        super(data, itemId, position, sticky, listener);
        this.height = 0;
        this.height = fixedHeight;
    }

    @Override
    protected void onBindView(ComboViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        TextView tv_content = (TextView) holder.findViewById(R.id.content);
        tv_content.setText(this.data);
        // Example: fixedHeight 0 or -5 keeps dpToPx(90); fixedHeight 240 gives exactly 240 px,
        // with no dp conversion.
        int height = (int) DisplayUtil.dpToPx(90.0f);
        int i = this.height;
        if (i > 0) {
            height = i;
        }
        // The content view's params must be LinearLayout params or this cast throws; null params
        // are replaced by new ones with MATCH_PARENT width and the chosen height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        if (lp != null) {
            lp.height = height;
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
        tv_content.setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Binds against the blank-item layout, which must contain a TextView with id content.
        return R.layout.festival_calendar_blank_item;
    }
}
