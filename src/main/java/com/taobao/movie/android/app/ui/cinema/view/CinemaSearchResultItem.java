/*
 * A cinema search-result row built on BaseCinemaSearchItem. Binding runs the parent bind, then
 * rewrites the name and address with the keyword highlighted and registers an exposure track on
 * itemView. A debounced click handler is added only when an event listener exists. A click whose
 * cinema has a special reminder only shows it as a toast. Otherwise the click is tracked with the
 * full set of fields and ITEM_CLICK_EVENT is dispatched with the adapter position.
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

public class CinemaSearchResultItem extends BaseCinemaSearchItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Used for highlighting and both tracks; an empty keyword skips highlighting only.
     */
    private String keyword;
    /**
     * Position from the caller, sent in tracking; the dispatched event uses getPosition() instead.
     */
    private int position;
    int resultType;
    private int sourceIndex;
    private String trackParam;

    /**
     * The int and the four String arguments named ignored are dropped; only keyword, position,
     * trackParam, sourceIndex and resultType are stored.
     */
    public CinemaSearchResultItem(PageCinameMo pageCinameMo, String keyword, RecyclerExtDataItem.OnItemEventListener onItemEventListener, int ignoredType, String ignoredArg, String ignoredArg2, String ignoredArg3, String ignoredArg4, int position, String trackParam, int sourceIndex, int resultType) {
        super(pageCinameMo, onItemEventListener);
        this.keyword = keyword;
        this.position = position;
        this.trackParam = trackParam;
        this.sourceIndex = sourceIndex;
        this.resultType = resultType;
    }

    @Override
    public void onBindViewHolder(BaseCinemaSearchItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            super.onBindViewHolder(viewHolder);
            // Placed after super.onBindViewHolder so the highlighted text overwrites the plain
            // values the base item set.
            if (!TextUtils.isEmpty(this.keyword)) {
                viewHolder.cinemaTitle.setText(HighlightUtil.highlight(((PageCinameMo) this.data).cinemaName, this.keyword));
                viewHolder.cinemaAddress.setText(HighlightUtil.highlight(((PageCinameMo) this.data).address, this.keyword));
            }
            // Exposure is registered on each bind, whatever the keyword; the literal 2 and a null
            // argument are passed unchanged, matching the click track below.
            SearchTrackUtils.trackExposure(viewHolder.itemView, String.valueOf(((PageCinameMo) this.data).cinemaId), this.position, this.sourceIndex, this.resultType, 2, this.keyword, null, this.trackParam);
            // Without an event listener, this method sets no click handler.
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
                        // A non-empty specialRemind turns the click into a toast only; nothing is
                        // tracked or dispatched.
                        if (!TextUtils.isEmpty(((PageCinameMo) CinemaSearchResultItem.this.data).specialRemind)) {
                            ToastHelper2.showToast(0, ((PageCinameMo) CinemaSearchResultItem.this.data).specialRemind, false);
                            return;
                        }
                        // The tracking fields are copied from the outer item here and match those
                        // used for exposure, including trackParam.
                        String cinemaId = String.valueOf(((PageCinameMo) CinemaSearchResultItem.this.data).cinemaId);
                        int position = CinemaSearchResultItem.this.position;
                        int sourceIndex = CinemaSearchResultItem.this.sourceIndex;
                        CinemaSearchResultItem cinemaSearchResultItem = CinemaSearchResultItem.this;
                        SearchTrackUtils.trackClickWithInfo("SearchResultClick", cinemaId, position, sourceIndex, cinemaSearchResultItem.resultType, 2, cinemaSearchResultItem.keyword, null, CinemaSearchResultItem.this.trackParam);
                        // Unlike CinemaInPageSearchItem, tracking happens before the event is
                        // dispatched.
                        CinemaSearchResultItem.this.dispatchEvent(CinemaInPageItem.ITEM_CLICK_EVENT, CinemaSearchResultItem.this.getPosition());
                    }
                });
                return;
            }
            return;
        }
        surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
    }
}
