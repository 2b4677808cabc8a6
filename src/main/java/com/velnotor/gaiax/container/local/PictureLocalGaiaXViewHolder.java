package com.velnotor.gaiax.container.local;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.velnotor.gaiax.container.gaiax.PictureGaiaXDelegate;
import com.velnotor.gaiax.container.gaiax.PictureGxTemplate;

/**
 * List row for one GaiaX card in a full-width frame. No GaiaX engine is in this build: renderGaiaX
 * leaves the frame empty and only hands a tap on the row to the delegate.
 */
public class PictureLocalGaiaXViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public PictureLocalGaiaXViewHolder(Context context) {
        super(createContainer(context));
        this.context = context;
    }

    private static FrameLayout createContainer(Context context) {
        FrameLayout container = new FrameLayout(context);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    public Context getContext() {
        return context;
    }

    public void renderGaiaX(PictureGxTemplate template, JSONObject data, float heightDiv, int position,
            PictureGaiaXDelegate delegate) {
        FrameLayout container = (FrameLayout) itemView;
        container.removeAllViews();
        container.setOnClickListener(v -> delegate.onItemViewClick(v, data, position));
    }
}
