/*
 * Search-result row for a cinema. After the base search item binds, it highlights the keyword in
 * the cinema's name and address and binds exposure tracking for the row. When an event listener
 * exists, it also installs a click handler. A click either shows the cinema's special notice as a
 * toast, or records a click with the same tracking fields as the exposure and raises
 * EVENT_CINEMA_CLICK with the item's data.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.cineaste.ui.util.CineasteUiUtil;
import com.taobao.movie.android.app.trade.TradeSearchUTKt;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.appinfo.util.ToastUtil;

public class CinemaSearchItem extends BaseCinemaSearchItem {
    private static transient ISurgeon $surgeonFlag;
    private String keyword;
    private String traceId;
    private int sourceType;
    int position;
    private int sourcePosition;

    public CinemaSearchItem(PageCinameMo pageCinameMo, String str, RecyclerExtDataItem.OnItemEventListener onItemEventListener, int i, String str2, String str3, String str4, String str5, int i2, String str6, int i3, int i4) {
        super(pageCinameMo, onItemEventListener);
        this.keyword = str;
        this.sourceType = i2;
        this.traceId = str6;
        this.sourcePosition = i3;
        this.position = i4;
    }

    @Override
    public void onBindViewHolder(BaseCinemaSearchItem.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        super.onBindViewHolder(viewHolder);
        // With an empty or null keyword, the title and address keep the text the superclass set.
        if (!TextUtils.isEmpty(this.keyword)) {
            viewHolder.cinemaTitle.setText(CineasteUiUtil.highlightText(((PageCinameMo) this.data).cinemaName, this.keyword));
            viewHolder.cinemaAddress.setText(CineasteUiUtil.highlightText(((PageCinameMo) this.data).address, this.keyword));
        }
        // Exposure is bound on every bind, keyed by the cinema id as a string; the literal 2 and
        // null here match the arguments passed to the click tracker below.
        TradeSearchUTKt.bindSearchResultExposure(viewHolder.itemView, String.valueOf(((PageCinameMo) this.data).cinemaId), this.sourceType, this.sourcePosition, this.position, 2, this.keyword, null, this.traceId);
        // Without an event listener this method leaves the row's click listener as it was.
        if (this.eventListener != null) {
            viewHolder.itemView.setOnClickListener(new ViewOnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onClicked(View view) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    } else if (!TextUtils.isEmpty(((PageCinameMo) CinemaSearchItem.this.data).specialRemind)) {
                        // cinema carries a special notice: show it instead of opening the cinema
                        ToastUtil.showToastMessage(0, ((PageCinameMo) CinemaSearchItem.this.data).specialRemind, false);
                    } else {
                        // Tracking fires only on this path; the special-notice path neither tracks
                        // nor raises the event.
                        TradeSearchUTKt.trackSearchResultClickWithTrace("SearchResultClick", String.valueOf(((PageCinameMo) CinemaSearchItem.this.data).cinemaId), CinemaSearchItem.this.sourceType, CinemaSearchItem.this.sourcePosition, CinemaSearchItem.this.position, 2, CinemaSearchItem.this.keyword, null, CinemaSearchItem.this.traceId);
                        CinemaSearchItem cinemaSearchItem = CinemaSearchItem.this;
                        cinemaSearchItem.triggerEvent(CinemaInPageItem.EVENT_CINEMA_CLICK, cinemaSearchItem.getData());
                    }
                }
            });
        }
    }
}
