/*
 * bindData empties the frame container and takes a root view from the engine result for the
 * template model. It adds that view, then passes the view and the JSON data back to the engine.
 */
package com.taobao.movie.android.common.item.feed;

import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dinamicx.y;
import com.taobao.android.dinamicx.template.download.i;
import com.taobao.movie.android.business.R;

public class FeedDXViewHolder extends FeedBaseNewItem.ViewHolder {
    private FrameLayout dxContainer;

    public FeedDXViewHolder(View paramView) {
        super(paramView);
        dxContainer = (FrameLayout) paramView.findViewById(R.id.fl_dx_container);
    }

    public void bindData(y engine, i templateModel, JSONObject data) {
        // Clearing first keeps a single root view in the container when the holder is rebound.
        dxContainer.removeAllViews();
        DXRootView dxRootView = (DXRootView) engine.a(dxContainer.getContext(), templateModel).a;
        dxContainer.addView(dxRootView);
        engine.a(dxRootView, data);
    }
}
