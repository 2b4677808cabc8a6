/*
 * Adapts one CinemaMo to a recycler row. getView inflates the child-item layout, and
 * onBindViewHolder passes the stored position, list mode, show date and click listener with the
 * data to CinemaInfoViewHolder.renderChildView. All four extra values are fixed at construction
 * and have no setters, so a row whose index or mode changes needs a new item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.ui.cinema.view.listener.CinemaListChildClickListener;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.trade.R;

public class CinemaChildItem extends RecyclerDataItem<CinemaInfoViewHolder, CinemaMo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Index given by the creator, not read back from the holder's adapter position at bind time.
     */
    private int position;
    private ICinemaListView.CinemaListMode listMode;
    private long showDate;
    private CinemaListChildClickListener clickListener;

    /**
     * data goes to RecyclerDataItem, which exposes it as the data field read in onBindViewHolder.
     */
    public CinemaChildItem(CinemaMo data, int p, ICinemaListView.CinemaListMode mode, long showDate, CinemaListChildClickListener clickListener) {
        super(data);
        position = p;
        this.listMode = mode;
        this.showDate = showDate;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, view, parent});
        }
        // parent must be non-null, because both its context and its layout params are used.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The incoming view is ignored and a new one is inflated on each call; attachToRoot false
        // lets parent supply layout params without adding the view to it.
        view = inflater.inflate(R.layout.oscar_cinema_group_listview_child_item, parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(CinemaInfoViewHolder holder) {
        CinemaInfoViewHolder cinemaViewHolder = (CinemaInfoViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, cinemaViewHolder});
            return;
        }
        // data is cast back to CinemaMo, so a different payload type would fail here with
        // ClassCastException.
        cinemaViewHolder.renderChildView(clickListener, position, (CinemaMo) data, listMode, showDate);
    }
}
