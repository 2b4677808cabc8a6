/*
 * Sets up the horizontal RecyclerView from the card layout. The constructor installs the animator,
 * spacing, decoration, horizontal layout manager and scroll listener. Presenters then swap
 * adapters in with setAdapter and call resetViewHolder to jump back to the first item.
 */
package com.taobao.movie.android.app.common.component.horizontal;

import android.app.Activity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.p;
import com.youku.arch.v2.adapter.VBaseAdapter;
import com.youku.arch.v2.view.AbsView;

public class HorizontalBaseView<P extends HorizontalBaseContract.Presenter> extends AbsView<P> implements HorizontalBaseContract.View<P> {

    private static final String TAG = "HorizontalContract.HorizontalBaseView";

    RecyclerView mRecyclerView;
    int mItemSpace;

    public HorizontalBaseView(View view) {
        super(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.common_horizontal_card_container);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Calls the overridable getItemSpace, so a subclass override sets the starting spacing,
        // and setItemSpace can replace it later.
        mItemSpace = getItemSpace();
        mRecyclerView.addItemDecoration(new a_2(this));
        LinearLayoutManager linearLayoutManager = new b(this, view.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        new d(mRecyclerView).a();
        mRecyclerView.addOnScrollListener(new c(this));
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public int getItemSpace() {
        return (int) p.a(5.0f);
    }

    @Override
    public void setAdapter(VBaseAdapter adapter, Activity activity) {
        // Passing false to swapAdapter leaves the current child views in place instead of removing
        // and recycling them before the new adapter binds.
        mRecyclerView.swapAdapter(adapter, false);
    }

    @Override
    public void resetViewHolder() {
        // Acts only while the list can still scroll left, meaning it is not already at its start.
        // Posting the jump defers it until the current layout work is done.
        if(mRecyclerView.canScrollHorizontally(-1)){
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void setItemSpace(int itemSpace) {
        mItemSpace = itemSpace;
    }
}
