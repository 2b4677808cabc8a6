/*
 * Opens the picture viewer for one image of a cinema detail adapter, starting at the position
 * captured when the listener was created. On click it builds an intent with the source extra set
 * to 5, that position and a copy of the adapter's image URL array as an ArrayList, then starts the
 * activity from the adapter's context.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.view.adapter;

import android.content.Intent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.picviewer.PictureViewActivity;

import java.util.ArrayList;
import java.util.List;

public class PicturePreviewClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final CinemaDetailRecyclerAdapter adapter;
    final int position;

    PicturePreviewClickListener(CinemaDetailRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(InstrumentAPI.support($surgeonFlag,"1")){
            $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});
            return;
        }
        Intent intent = new Intent(CinemaDetailRecyclerAdapter.getContext(adapter), PictureViewActivity.class);
        // Lets startActivity run even when the adapter's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("source", 5);
        intent.putExtra("position", position);
        // Sized to the array length; the array is fetched again on each loop pass.
        List<String> urls = new ArrayList<String>(CinemaDetailRecyclerAdapter.getImageUrls(adapter).length);
        for (int i = 0; i < CinemaDetailRecyclerAdapter.getImageUrls(adapter).length; i++) {
            urls.add(CinemaDetailRecyclerAdapter.getImageUrls(adapter)[i]);
        }
        intent.putExtra("imgUrls", (ArrayList) urls);
        CinemaDetailRecyclerAdapter.getContext(adapter).startActivity(intent);
    }
}
