/*
 * Fills a horizontal row with the wanted movies of a FocusedUserModel. On each bind it sets a type
 * tag, a title and a count label built from wantedNum. It makes a click on that count report event
 * code 0 to the item's event listener, then renders wantedShows through the base class.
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

public class PersonalWantItem extends PersonBaseHorizonItem {
    private static transient ISurgeon $surgeonFlag;

    public PersonalWantItem(FocusedUserModel focusedUserModel, RecyclerExtDataItem.OnItemEventListener listener) {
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

        // The base binding runs first, so the tag, title, count and click handler set below are
        // applied on top of it.
        super.onBindViewHolder(viewHolder);
        viewHolder.setTypeTag("WANTED_SHOWS");
        viewHolder.getTitleView().setText("想看的电影");
        viewHolder.getTitleNumView().setText(ResHelper.getFormattedString(R.string.person_tab_all, getData().wantedNum));
        // Each bind installs a fresh listener that replaces the previous one; it reads getData()
        // at click time, so it reports the item's current data.
        viewHolder.getTitleNumView().setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, v});
                    return;
                }
                // Without an eventListener the click does nothing, not even tracking; any
                // Throwable is swallowed, and a failure in tracking skips onEvent.
                if (eventListener != null) {
                    try {
                        UTFacade.trackControl("FilmMoreClick", "module", "want");
                        eventListener.onEvent(0, getData(), null);
                    } catch (Throwable e) {
                    }
                }
            }

        });
        // A failure while rendering wantedShows is logged under the PersonalWantItem tag and not
        // rethrown, so the title and count already set stay in place.
        try {
            renderData(viewHolder, getData().wantedShows);
        } catch (Exception e) {
            LogUtil.logException("PersonalWantItem", e);
        }


    }
}
