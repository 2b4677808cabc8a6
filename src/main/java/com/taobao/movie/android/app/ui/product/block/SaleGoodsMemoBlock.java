/*
 * Shows a memo section whose body text is the bound String and whose title is a fixed string. No
 * views are cached; onBind looks up the container and both text views on each bind and clears the
 * container's margins.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import unnamed.ViewBlock;

public class SaleGoodsMemoBlock extends ViewBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void setupView(final View itemView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView});
        }
    }

    @Override
    protected void onBind(final Object object) {
        // The bound object must be a String or null; the cast happens before the dispatch check.
        String detailContent = (String) object;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, detailContent});
            return;
        }
        // The container's layout params are cast to LinearLayout.LayoutParams, so its parent must
        // be a LinearLayout; all four margins are then set to 0 and reapplied.
        LinearLayout memoLayout = (LinearLayout) findView(R.id.ticket_memo_linearlayout);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) memoLayout.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        memoLayout.setLayoutParams(lp);

        TextView tvMemoTitle = view.findViewById(R.id.memo_title);
        TextView tvMemoBody = view.findViewById(R.id.memo_body);
        // The title is a constant; only the body comes from the bound value.
        tvMemoTitle.setText("\u4f7f\u7528\u987b\u77e5");
        // A null body shows as empty text.
        tvMemoBody.setText(detailContent);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.ticket_detail_memo_block;
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Order value 11.
        return 11;
    }
}
