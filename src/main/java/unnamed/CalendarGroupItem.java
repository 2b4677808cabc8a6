/*
 * A schedule row whose data is a plain string, shown in the layout's content text view. Each
 * method first asks InstrumentAPI whether $surgeonFlag handles that method's id, and if it does,
 * hands the call to the dispatcher instead of running its own body.
 */
package unnamed;

import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.home.R;

public class CalendarGroupItem extends BaseScheduleItem<String> {
    private static transient ISurgeon $surgeonFlag;

    public CalendarGroupItem(String str, long j, int i, boolean z, FcItemClickListener fcItemClickListener) {
        super(str, j, i, z, fcItemClickListener);
    }

    @Override
    protected void bindView(ItemViewHolder itemViewHolder) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
        } else {
            ((TextView) itemViewHolder.findViewById(R.id.content)).setText(this.data);
        }
    }

    @Override
    public int getLayoutId() {
        // The dispatcher supplies the layout id when id 2 is supported; otherwise the fixed
        // group-item layout is used.
        return InstrumentAPI.support($surgeonFlag, "2") ? ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue() : R.layout.festival_calendar_group_item;
    }
}
