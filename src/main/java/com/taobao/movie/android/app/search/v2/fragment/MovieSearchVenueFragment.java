/*
 * Venue search tab built on SearchVenueFragment. It supplies the empty-page text and the page
 * name. After the base view setup, it registers a SearchStateViewFactory under movie_dm_search,
 * the same string getPageName returns. Each method first forwards to the $surgeonFlag hook when it
 * supports that method's key.
 */
package com.taobao.movie.android.app.search.v2.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.bricks.search.SearchVenueFragment;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.state.StateViewManager;

import unnamed.SearchStateViewFactory;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils6;

public class MovieSearchVenueFragment extends SearchVenueFragment {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected String getEmptyPageDes() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Joins a fixed lead, the tab suffix from getEmptyPageDesSuffix and a fixed tail into one
        // line.
        return StringUtils6.concat(StringBuilderUtil2.createBuilder("没有找到相关"), getEmptyPageDesSuffix(), "哦~");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        super.onViewCreated(view, bundle);
        // Runs after super, on every view creation, and each time registers a new factory instance
        // under the same key.
        StateViewManager.Companion.getInstance().register("movie_dm_search", new SearchStateViewFactory());
    }

    @Override
    @NonNull
    public String getPageName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "movie_dm_search";
    }
}
