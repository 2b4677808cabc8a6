/*
 * Fills a horizontal row with the watched movies of a FocusedUserModel. Each bind tags the row,
 * sets its title and a count label from watchedNum, and makes a tap on that count report event
 * code 1. It then draws watchedShows through the base class's renderData.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.android.utils.ResHelper;

public class PersonalWatchedItem extends PersonBaseHorizonItem {
    private static transient ISurgeon $surgeonFlag;

    public PersonalWatchedItem(FocusedUserModel focusedUserModel, RecyclerExtDataItem.OnItemEventListener listener) {
        super(focusedUserModel, listener);

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(PersonBaseHorizonViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }

        // Base binding comes first; everything after it overrides or adds to what the base set.
        super.onBindViewHolder(viewHolder);
        viewHolder.setTypeTag("WATCHED_SHOWS");
        viewHolder.getTitleView().setText("看过的电影");
        // The count uses the same person_tab_all format as the wanted row, so the two rows differ
        // only in the number shown.
        viewHolder.getTitleNumView().setText(ResHelper.getFormattedString(R.string.person_tab_all, getData().watchedNum));
        viewHolder.getTitleNumView().setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Nothing happens, not even tracking, when no eventListener is set; errors from
                // tracking or from the listener are swallowed.
                if (eventListener != null) {
                    try {
                        UTFacade.trackControl("FilmMoreClick", "module", "watched");
                        // Code 1 here, against 0 in PersonalWantItem, lets one listener tell a tap
                        // on the watched row from one on the wanted row.
                        eventListener.onEvent(1, getData(), null);
                    } catch (Throwable e) {
                    }
                }
            }

        });
        // Rendering errors are logged under PersonalWatchedItem and dropped, so a bad watchedShows
        // list leaves the header intact.
        try {
            renderData(viewHolder, getData().watchedShows);
        } catch (Exception e) {
            LogUtil.logException("PersonalWatchedItem", e);
        }
    }
}
