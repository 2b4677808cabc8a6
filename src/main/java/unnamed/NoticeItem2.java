/*
 * List item holding a notice string, shown in an ExpandableTextView inside its own layout. Each
 * method defers to the surgeon dispatch when that hook supports its call id.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.ExpandableTextView;
import com.taobao.movie.android.home.R;

public class NoticeItem2 extends BaseCouponItem<String> {
    private static transient ISurgeon $surgeonFlag;

    public NoticeItem2(String data) {
        super(data);
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        } else {
            ((ExpandableTextView) holder.findViewById(R.id.notice)).setText(this.data);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        // The layout id returned here must contain the notice view that bindView looks up.
        return (Integer) (InstrumentAPI.support(surgeon, "2") ? surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.oscar_cinema_activity_cinemadetail_amap_notice_list_item);
    }
}
