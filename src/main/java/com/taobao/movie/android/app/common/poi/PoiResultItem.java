/*
 * A recycler row for one AMap PoiItem, built from the community_poi_item layout. Binding shows the
 * POI title and snippet, hiding each view when its text is empty. When the row's title equals the
 * currentTitle passed in, it marks the row selected with a red title and a visible current marker.
 * A tap logs a SelectPoi event with the row position and calls the base onEvent with 0.
 * NoLocationItem extends this class and replaces the selection rule and the label.
 */
package com.taobao.movie.android.app.common.poi;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.services.core.PoiItem;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

import unnamed.UtTracker2;

public class PoiResultItem extends RecyclerExtDataItem<PoiResultItem.ViewHolder, PoiItem> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Title of the place already chosen; each row compares its own title against it to decide
     * whether it is selected.
     */
    protected String currentTitle;

    /**
     * Holds the name, address and current-marker views, looked up once per inflated row.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        protected TextView address;
        protected View current;
        protected TextView name;

        public ViewHolder(View view) {
            super(view);
            this.name = view.findViewById(R.id.name);
            this.address = view.findViewById(R.id.address);
            this.current = view.findViewById(R.id.current);
        }
    }

    public PoiResultItem(PoiItem poiItem, String str, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(poiItem, onItemEventListener);
        this.currentTitle = str;
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.community_poi_item;
    }

    public boolean isSelected() {
        ISurgeon iSurgeon = $surgeonFlag;
        // TextUtils.equals treats two nulls as equal, so a row with a null title counts as
        // selected when currentTitle is also null.
        return InstrumentAPI.support(iSurgeon, "1") ? ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue() : TextUtils.equals(this.data.getTitle(), this.currentTitle);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // An empty title hides the name view rather than leaving it blank; a non-empty one makes
        // it visible again, since a recycled view may arrive hidden.
        if (TextUtils.isEmpty(this.data.getTitle())) {
            viewHolder.name.setVisibility(View.GONE);
        } else {
            viewHolder.name.setVisibility(View.VISIBLE);
            viewHolder.name.setText(this.data.getTitle());
        }
        Resources resources = viewHolder.itemView.getContext().getResources();
        // Goes through the overridable isSelected, so a subclass such as NoLocationItem changes
        // both the colour and the current marker.
        if (isSelected()) {
            viewHolder.name.setTextColor(resources.getColor(R.color.tpp_primary_red));
        } else {
            viewHolder.name.setTextColor(resources.getColor(R.color.color_tpp_primary_main_title));
        }
        viewHolder.current.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
        // The same rule applies to the snippet: a row with no snippet shows only its title.
        if (TextUtils.isEmpty(this.data.getSnippet())) {
            viewHolder.address.setVisibility(View.GONE);
        } else {
            viewHolder.address.setVisibility(View.VISIBLE);
            viewHolder.address.setText(this.data.getSnippet());
        }
        // A fresh listener is set on every bind and replaces the one left by the view's previous
        // item; it reads getPosition at tap time, not at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                UtTracker2.trackControl("SelectPoi", "index", "" + PoiResultItem.this.getPosition());
                PoiResultItem.this.onEvent(0);
            }
        });
    }
}
