/*
 * Coupon list item whose model is always an empty string and whose layout is a line resource.
 * Binding does nothing locally, so unless the surgeon hook takes over, the item only draws its
 * layout.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class TitleItem extends BaseCouponItem<String> {
    private static transient ISurgeon $surgeonFlag;

    public TitleItem() {
        // Nothing in this class reads the empty model.
        super("");
    }

    @Override
    protected void bindView(ItemViewHolder mBaseViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // No return follows the dispatch, but the method body has nothing after it, so the
            // result is the same.
            surgeon.surgeon$dispatch("1", new Object[]{this, mBaseViewHolder});
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.line;
    }
}
