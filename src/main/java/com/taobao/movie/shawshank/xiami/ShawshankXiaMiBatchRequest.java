/*
 * Holds a list of requests sent together, the type the task reports through getType, whether
 * cancel may stop the batch, and the listener that performs each request and receives the outcome.
 */
package com.taobao.movie.shawshank.xiami;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class ShawshankXiaMiBatchRequest {
    public ArrayList<ShawshankXiaMiRequest> requests;

    public int type;

    public boolean autoCancel = true;

    public ShawshankXiaMiListener listener;

    public ShawshankXiaMiBatchRequest(@NonNull ArrayList<ShawshankXiaMiRequest> requests, int type, boolean isAutoCancel, @NonNull ShawshankXiaMiListener listener) {
        this.requests = requests;
        this.type = type;
        this.autoCancel = isAutoCancel;
        this.listener = listener;
    }
}
