package com.velnotor.gaiax.container.gaiax;

import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the events of a rendered GaiaX card.
 */
public interface PictureGaiaXDelegate {
    /** A tap on the card (or one of its parts) at position, with the part's data. */
    void onItemViewClick(View itemView, @Nullable JSONObject data, int position);
}
