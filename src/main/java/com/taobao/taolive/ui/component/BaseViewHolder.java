/*
 * Abstract base for list rows: each holder keeps its host activity, binds one TypedObject, and
 * lets callers pause or resume its bitmap loading.
 */
package com.taobao.taolive.ui.component;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.live.business.common.TypedObject;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set once in the constructor and used by subclasses to open pages from click handlers.
     */
    protected Activity mHostActivity;

    public BaseViewHolder(View itemView,Activity hostActivity) {
        super(itemView);
        mHostActivity = hostActivity;
    }

    public abstract void bindData(TypedObject object);

    public abstract void resumeBmpLoading();

    public abstract void pauseBmpLoading();
}
