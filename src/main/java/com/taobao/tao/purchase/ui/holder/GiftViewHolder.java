/*
 * Shows an ActivityComponent's gift row, driven by the Pair from getGiftStatus. The first value is
 * read as a Boolean saying whether a gift can be picked, and the second is read as the text to
 * show when it cannot. When a gift can be picked, the row is enabled, titled 选择赠品, and shows the
 * chosen gift with its arrow. Otherwise the row is disabled, titled with that text, and the
 * description and arrow are hidden.
 */
package com.taobao.tao.purchase.ui.holder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

/**
 * 赠品UI.
 * <ol>
 * <li> 若赠品不可选, 赠品组件UI灰化并显示对应原因. </li>
 * <li> 若赠品可选, 赠品组件UI高亮并显示已选赠品名. </li>
 * </ol>
 * 此类持有赠品展示{@link #giftView}.
 */
@ScanEvent
public class GiftViewHolder extends PurchaseViewHolder {

    @BindEvent("selectGift")
    public View giftView;
    protected TextView titleView;
    protected TextView descView;
    protected View arrowView;

    public GiftViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        giftView = View.inflate(context, R.layout.purchase_select, null);
        titleView = (TextView) giftView.findViewById(R.id.tv_title);
        descView = (TextView) giftView.findViewById(R.id.tv_desc);
        arrowView = giftView.findViewById(R.id.iv_arrow);
        return giftView;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        ActivityComponent component = (ActivityComponent) this.component;
        Pair pair = component.getGiftStatus();

        // Visibility of the description and arrow is set in both branches, so a reused row
        // switches fully between the two states.
        if ((Boolean) pair.first) {
            giftView.setEnabled(true);
            String gift = component.getSelectedGift();
            titleView.setText("选择赠品");
            // A null selected gift shows as empty text under the title.
            descView.setText(gift == null ? "" : gift);
            descView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        } else {
            giftView.setEnabled(false);
            // pair.second is cast to CharSequence and becomes the whole title, replacing the fixed
            // one.
            titleView.setText((CharSequence) pair.second);
            descView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }
    }
}
