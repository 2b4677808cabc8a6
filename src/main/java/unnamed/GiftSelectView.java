/*
 * Shows a gift-selection row driven by the component's gift-state pair. When the first value is
 * true, the row is enabled and shows a fixed title, the description and the arrow. Otherwise the
 * row is disabled and shows the second value as its title. The row raises selectGift through its
 * annotation.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.taobao.android.magic.event.BindEvent;
import com.taobao.android.magic.event.ScanEvent;
import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

@ScanEvent
public class GiftSelectView extends ComponentView {

    @BindEvent("selectGift")
    public View giftView;

    protected TextView titleView;

    protected TextView descView;

    protected View arrowView;

    public GiftSelectView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        // The inflated root is also the clickable row, so the bound event covers the whole layout.
        giftView = View.inflate(context, R.layout.purchase_select, null);

        titleView = (TextView) giftView.findViewById(R.id.tv_title);
        descView = (TextView) giftView.findViewById(R.id.tv_desc);
        arrowView = giftView.findViewById(R.id.iv_arrow);
        return giftView;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        ActivityComponent componentData = (ActivityComponent) data;
        Pair<Boolean, String> result = componentData.getGiftState();
        if (result.first) { // 有赠品
            giftView.setEnabled(true);
            String desc = componentData.getDesc();
            desc = desc == null ? "" : desc;
            titleView.setText("选择赠品");
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
        } else { // 无赠品
            // Disabling the row stops it from reacting to taps while no gift is available.
            giftView.setEnabled(false);
            titleView.setText(result.second);
            descView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }
    }
}
