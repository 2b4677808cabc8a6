/*
 * Opens a map page for the cinema named in a chat reminder message. Clicks arrive through
 * onClicked, the hook of the debounce base class. It reads the cinema id from the
 * MessageSystemReminder payload of the item's CacheEntry and asks a cinema service for that
 * cinema's details. Only the success callback acts: it packs the returned detail into a bundle and
 * navigates to the "map" action, using the holder's item view as the context. The pre-execute,
 * cache-hit and failure callbacks do nothing unless a patch handles them.
 */
package com.taobao.movie.android.app.chat.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.chart.model.MessageSystemReminder;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.AppEntry;
import unnamed.CacheEntry;

public class ReminderSetoutClickListener extends DebounceClickListener {
    // hot-patch hook: when a patch supports a method key, it replaces that method's body
    private static transient ISurgeon $surgeonFlag;

    final ChatReminderSetoutMessageItem item;
    final ChatReminderSetoutMessageItem.ViewHolder holder;

    ReminderSetoutClickListener(ChatReminderSetoutMessageItem item, ChatReminderSetoutMessageItem.ViewHolder holder) {
        this.item = item;
        this.holder = holder;
    }

    @Override
    protected void onClicked(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // A new service instance is made on every click. The listener's own hashCode is passed as
        // the first argument. The cast assumes the item's payload is a MessageSystemReminder; any
        // other payload type throws ClassCastException.
        CinemaExtServiceImpl cinemaService = new CinemaExtServiceImpl();
        cinemaService.queryCinemaDetail(hashCode(), ((MessageSystemReminder) ((CacheEntry) item.data).data).cinemaId, true,
                new MtopResultListener<CinemaDetailInfo>() {
                    // The anonymous callback has its own patch hook, separate from the outer
                    // class's. Keys 1 to 4 map to its four callbacks.
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            // There is no return after dispatch here because there is no default
                            // body to skip.
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        }
                    }

                    @Override
                    public void onSuccess(@Nullable CinemaDetailInfo cinemaDetailInfo) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "3")) {
                            surgeon.surgeon$dispatch("3", new Object[]{this, cinemaDetailInfo});
                            return;
                        }
                        Bundle bundle = new Bundle();
                        // The map page receives the cinema detail under KEY_OSCAR_CINEMA_MO, plus
                        // the flag KEY_OSCAR_CINEMA_AMAP_FROMDETAIL set to true.
                        bundle.putSerializable("KEY_OSCAR_CINEMA_MO", cinemaDetailInfo.cinemaDetail);
                        bundle.putBoolean("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
                        // Navigation goes through the session from AppEntry, takes its Context
                        // from the holder's itemView, and passes null to toPage.
                        AppEntry.getSession().from(((RecyclerView.ViewHolder) holder).itemView.getContext()).withAction("map", INavigator.ActionBizType.TPP).withParams(bundle).toPage(null);
                    }

                    @Override
                    public void onFail(int errType, int errCode, String errorMessage) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "4")) {
                            // As in onPreExecute, a failure is ignored unless a patch takes key
                            // "4".
                            surgeon.surgeon$dispatch("4", new Object[]{this, errType, errCode, errorMessage});
                        }
                    }

                    @Override
                    public void hitCache(boolean hasData, @Nullable CinemaDetailInfo cinemaDetailInfo) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, hasData, cinemaDetailInfo});
                        }
                    }
                });
    }
}
