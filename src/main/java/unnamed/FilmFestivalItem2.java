/*
 * Shows one film-festival row in a recycler list, bound to a SimpleVO. It supplies the row layout,
 * fills its text from the item's name, and turns a tap on that text into an item event. Each
 * method first checks whether the surgeon flag supports its method id. If so, the call is
 * dispatched there and the rest of the method is skipped; getLayoutId then returns the dispatched
 * value cast to Integer.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.SimpleVO;

public class FilmFestivalItem2 extends RecyclerExtDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    public FilmFestivalItem2(SimpleVO data, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Without a dispatch, the layout is always the film-festival ticket item.
        return R.layout.fragment_mytickets_filmfestvial_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        CustomRecyclerViewHolder holder = (CustomRecyclerViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }

        // The view found under film_festival must be an MIconfontTextView, otherwise this cast
        // throws. It is then used only through TextView methods.
        TextView festivalTextView = (MIconfontTextView) holder.findViewById(R.id.film_festival);
        // The name is inserted into the product_ticket_festival format string, and data is cast to
        // SimpleVO as the constructor requires.
        festivalTextView.setText(festivalTextView.getResources().getString(R.string.product_ticket_festival, ((SimpleVO) data).name));
        // Only the text view is made clickable, not the whole row.
        festivalTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Sends event code 8193 to the listener given at construction, with this item as its
        // source.
        onEvent(8193);
    }

}
