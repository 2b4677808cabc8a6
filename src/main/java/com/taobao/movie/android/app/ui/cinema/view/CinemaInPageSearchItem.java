/*
 * A card cinema row shown in search results. Binding runs the parent bind, then rewrites the name
 * and address with the keyword highlighted and registers an exposure track. A debounced click
 * handler is installed only when an event listener was given. A click either toasts the cinema's
 * special reminder and stops, or dispatches ITEM_CLICK_EVENT with the adapter position and then
 * sends a simple search-result click track.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.HighlightUtil;
import unnamed.SearchTrackUtils;
import unnamed.ToastHelper2;

public class CinemaInPageSearchItem extends CinemaInPageItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Search keyword used for highlighting and as a tracking field; when it is empty, highlighting
     * is skipped but tracking still runs.
     */
    private String keyword2;
    /**
     * Position supplied by the caller for tracking; the dispatched click event uses getPosition()
     * instead.
     */
    private int position;
    int resultType;
    private int sourceIndex;
    private String trackParam;

    /**
     * Of the arguments after the listener, the int and the four String arguments named ignored are
     * not stored; keyword, position, trackParam, sourceIndex and resultType are kept.
     */
    public CinemaInPageSearchItem(PageCinameMo pageCinameMo, String keyword, RecyclerExtDataItem.OnItemEventListener onItemEventListener, int ignoredType, String ignoredArg, String ignoredArg2, String ignoredArg3, String ignoredArg4, int position, String trackParam, int sourceIndex, int resultType) {
        super(pageCinameMo, onItemEventListener, CinemaInPageItem.CinemaInPageItemStyle.Card);
        this.keyword2 = keyword;
        this.position = position;
        this.trackParam = trackParam;
        this.sourceIndex = sourceIndex;
        this.resultType = resultType;
    }

    @Override
    public void onBindViewHolder(CinemaInPageItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onBindViewHolder(viewHolder);
            // Runs after the parent bind so the highlighted text replaces the plain title and
            // address set there.
            if (!TextUtils.isEmpty(this.keyword2)) {
                viewHolder.cinemaTitle.setText(HighlightUtil.highlight(((PageCinameMo) this.data).cinemaName, this.keyword2));
                viewHolder.cinemaAddress.setText(HighlightUtil.highlight(((PageCinameMo) this.data).address, this.keyword2));
            }
            // Exposure is registered on every bind, with or without a keyword; the literal 2 is
            // passed unchanged here and in the click track.
            SearchTrackUtils.trackExposure(viewHolder.itemView, String.valueOf(((PageCinameMo) this.data).cinemaId), this.position, this.sourceIndex, this.resultType, 2, this.keyword2, null, this.trackParam);
            // With no event listener, this method installs no click handler on itemView.
            if (this.eventListener != null) {
                viewHolder.itemView.setOnClickListener(new DebounceClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    protected void onClicked(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // A non-empty special reminder blocks the click: the toast is shown and
                        // neither the event nor the click track is sent.
                        if (!TextUtils.isEmpty(((PageCinameMo) CinemaInPageSearchItem.this.data).specialRemind)) {
                            ToastHelper2.showToast(0, ((PageCinameMo) CinemaInPageSearchItem.this.data).specialRemind, false);
                            return;
                        }
                        // The event goes out before tracking; trackSimpleClick sends fewer fields
                        // than the exposure track (no trackParam).
                        CinemaInPageSearchItem.this.dispatchEvent(CinemaInPageItem.ITEM_CLICK_EVENT, CinemaInPageSearchItem.this.getPosition());
                        SearchTrackUtils.trackSimpleClick("SearchResultClick", String.valueOf(((PageCinameMo) CinemaInPageSearchItem.this.data).cinemaId), CinemaInPageSearchItem.this.position, CinemaInPageSearchItem.this.sourceIndex, CinemaInPageSearchItem.this.resultType, 2, CinemaInPageSearchItem.this.keyword2);
                    }
                });
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
    }
}
