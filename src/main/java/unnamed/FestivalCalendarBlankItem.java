/*
 * Shows a text-only calendar cell: bindView writes data into the content TextView and sets that
 * view's height, and getLayoutId supplies festival_calendar_blank_item; both first hand the call
 * to $surgeonFlag when InstrumentAPI supports their key.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.home.R;

public class FestivalCalendarBlankItem extends BaseScheduleItem<String> {
    private transient static ISurgeon $surgeonFlag;

    /**
     * Pixel height for the content view; 0 or less means bindView uses its default.
     */
    private int itemHeight = 0;

    public FestivalCalendarBlankItem(String object, long timeInMillis, int itemHeight, int themeColor,
                                     boolean selected, FcItemClickListener clickListener) {
        super(object, timeInMillis, themeColor, selected, clickListener);
        this.itemHeight = itemHeight;
    }

    @Override
    protected void bindView(ItemViewHolder holder) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        TextView contentTv = (TextView) holder.findViewById(R.id.content);
        contentTv.setText(data);
        // The default is DensityUtil4.dp2px(90.0f) truncated to int; an itemHeight of 120 replaces
        // it with 120, while 0 keeps the default.
        int fontSize = (int) DensityUtil4.dp2px(90.0f);
        if(itemHeight > 0){
            fontSize = itemHeight;
        }
        // The cast requires a LinearLayout parent's params, or it throws ClassCastException; when
        // there are no params, new ones get MATCH_PARENT width.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = fontSize;
        } else {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, fontSize);
        }
        contentTv.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (int) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.festival_calendar_blank_item;
    }
}
