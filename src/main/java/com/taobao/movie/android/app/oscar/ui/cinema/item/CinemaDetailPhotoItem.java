/*
 * Shows a cinema's photos as a horizontal strip inside the cinema detail combo list. Each bind
 * makes sure the nested RecyclerView uses this item's own adapter. It then hands that adapter the
 * comma-separated photo string, split into parts, together with the photo meta list, and refreshes
 * it.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.item;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.ui.cinema.view.adapter.CinemaDetailRecyclerAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.combolist.component.ComboItem;
import com.taobao.movie.combolist.component.ComboViewHolder;

public class CinemaDetailPhotoItem extends ComboItem<CinemaMo> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created on first bind and kept for the item's lifetime, so later binds reuse it.
     */
    private CinemaDetailRecyclerAdapter adapter;

    public CinemaDetailPhotoItem(CinemaMo cinemaMo) {
        super(cinemaMo);
    }

    @Override
    protected void onBindView(ComboViewHolder comboViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, comboViewHolder});
            return;
        }
        RecyclerView recyclerView = (RecyclerView) comboViewHolder.findViewById(R.id.oscar_cinema_detail_map_recycler);
        // Setup runs whenever the bound list view does not yet show this item's adapter.
        if (this.adapter == null) {
            this.adapter = new CinemaDetailRecyclerAdapter();
        }
        // A recycled view may still show another adapter, so the layout manager and adapter are
        // replaced only then; rebinding the same view skips that work.
        if (recyclerView.getAdapter() != this.adapter) {
            // Orientation 0 is horizontal, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(comboViewHolder.getContext(), 0, false));
            recyclerView.setAdapter(this.adapter);
        }
        // A null cinemaPhoto passes null; otherwise "a,b" becomes ["a", "b"].
        this.adapter.setData(comboViewHolder.getContext(), ((CinemaMo) this.data).cinemaPhoto == null ? null : ((CinemaMo) this.data).cinemaPhoto.split(","), ((CinemaMo) this.data).cinemaPhotoMetaList);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinema_activity_cinemadetail_amap_footer;
    }
}
