/*
 * Coupon list item that supplies a fixed blank layout and does no binding unless a patch takes
 * over.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

public class CinemaDetailBlankItem extends BaseCouponItem<Void> {
    public CinemaDetailBlankItem(Void data) {
        // The data argument is ignored, so the item always carries null.
        super(null);
    }

    /**
     * When PatchInstaller sets this field reflectively, each method whose id the patch supports is
     * routed to the patch instead of its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"2")){
            return (int)surgeon.surgeon$dispatch("2",new Object[]{this});
        }
        return R.layout.cinema_detail_blank_item;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if(InstrumentAPI.support(surgeon,"1")){
            surgeon.surgeon$dispatch("1",new Object[]{this,holder});
            return;
        }
    }
}
