/*
 * Binds a list of image URLs to a grid of square PinterestImageView cells, each one third of the
 * screen width. A tap opens the "imageViewer" route with the whole URL list and the tapped
 * position, plus the id, source and subsource taken from the hosting activity's intent, then sends
 * two click events. The adapter itself is the click listener for every cell and finds the tapped
 * index through the view tag. setImageUrls only swaps the list reference and calls no notify
 * method. The click tracking casts the activity to BaseActivity.
 */
package com.taobao.movie.android.app.common.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.app.oscar.ui.film.widget.PinterestImageView;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.BooleanUtil;
import unnamed.BundleFactory2;
import unnamed.DensityUtil4;
import unnamed.StringConcat;

public class PinterestAdapter extends RecyclerView.Adapter<PinterestAdapter.SimpleViewHolder>
        implements View.OnClickListener{
    protected ArrayList<String> imageUrls;
    protected final Activity activity;
    private int thumbnailSize = 0;
    public PinterestAdapter(Activity activity) {
        this.activity = activity;
        // Computed once at construction: a 1080 px wide screen gives 360 px per side, so three
        // cells fill a row.
        thumbnailSize = DensityUtil4.getScreenWidth() / 3;
    }

    @Override
    public PinterestAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PinterestImageView pinterestImageView = new PinterestImageView(activity);
        pinterestImageView.setCanPaly(true);
        return new PinterestAdapter.SimpleViewHolder(pinterestImageView);
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(PinterestAdapter.SimpleViewHolder holder, int position) {
        // With no list there is nothing to bind; getItemCount also reports 0 in that case.
        if(imageUrls == null) {
            return;
        }
        holder.pinterestImageView.setImageUrl(imageUrls.get(position));
        // Existing params are reused when present, otherwise new ones are created; either way
        // width and height are then forced to the same size, so every cell is square. The cast
        // requires FrameLayout params on the image view.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)holder.pinterestImageView.getImageView().getLayoutParams();
        if(layoutParams == null) {
            layoutParams =  new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize);
        }
        layoutParams.width = layoutParams.height = thumbnailSize;
        holder.pinterestImageView.getImageView().setLayoutParams(layoutParams);
        // The adapter position stored here is unboxed in onClick; a recycled holder gets its tag
        // overwritten on each bind, so it always matches the current item.
        holder.pinterestImageView.setTag(position);
        holder.pinterestImageView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return imageUrls == null? 0: imageUrls.size();
    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public final PinterestImageView pinterestImageView;
        public SimpleViewHolder(PinterestImageView view) {
            super(view);
            pinterestImageView = view;
        }
    }

    @Override
    public void onClick(View view) {
        if(view instanceof PinterestImageView) {
            final int pos = (int)view.getTag();
            Bundle bundle = BundleFactory2.create("position", pos);
            bundle.putStringArrayList("imgUrls", imageUrls);
            // Stays "" only when the activity has no intent; getStringExtra returns null when the
            // "id" extra is missing.
            String filmId = "";
            Intent intent = activity.getIntent();
            if(intent != null) {
                filmId = intent.getStringExtra("id");
                // When the intent has no extras, source defaults to -1 and subsource to 0, and the
                // same defaults apply when those keys are missing.
                bundle.putInt("source", intent.getExtras() != null? BooleanUtil.getInt(intent.getExtras(), "source", -1): -1);
                bundle.putInt("subsource", intent.getExtras() == null? 0: BooleanUtil.getInt(intent.getExtras(), "subsource", 0));
                bundle.putString("id", filmId);
            }
            AppEntry.getSession().handleUrl(activity, "movieapp://app.example/imageViewer", bundle);
            // The tapped image's URL is sent as "item_id" in the still-click event, falling back
            // to "" when the cell has no image view.
            MoImageView moImageView = ((PinterestImageView)view).getImageView();
            String arg3 = moImageView!= null?moImageView.getUrl() : "";
            ((BaseActivity)activity).onUTButtonClick("Pinterest_Item", new String[]{"trailers", "" + imageUrls});
            ((BaseActivity)activity).onUTButtonClick("Click_Still", new String[]{"show_id", filmId, "index", StringConcat.concat(pos, ""), "item_id", arg3});
        }
    }
}
