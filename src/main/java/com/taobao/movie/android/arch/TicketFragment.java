/*
 * Displays order records in a vertical RecyclerView and hands paging to TicketPresenter. The
 * presenter calls bindData with the first page, which builds a new adapter and attaches it to the
 * list. It calls addData for later pages, which appends to that adapter's list. Reaching the
 * bottom of the list asks the presenter for another page, and pull-to-refresh is turned off.
 */
package com.taobao.movie.android.arch;

import android.os.Bundle;
import android.support.annotation.MainThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pnf.dex2jar0;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;

import java.util.List;

import unnamed.TicketContract;

@Deprecated
public class TicketFragment extends LceeFragment<TicketPresenter> implements TicketContract.View {

    RecyclerView recyclerView;
    SwipeRefreshLayout refresh_layout;
    RecyclerAdapter<BizOrdersMo> adapter;


    public void showToast(CharSequence charSequence) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        Toast.makeText(getContext().getApplicationContext(), charSequence, Toast.LENGTH_SHORT).show();
    }

    @Override
    @MainThread
    public void bindData(BizOrderInfo bizorderinfo) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        List<BizOrdersMo> list = bizorderinfo.orders;
        // Each bind replaces the adapter with a new one over the given list. Every row holder
        // wraps a plain new View from the parent's context.
        adapter = new RecyclerAdapter<BizOrdersMo>(list) {
            @Override
            public BindViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return new EmptyViewHolder(new View(parent.getContext()), this);
            }
        };
        adapter.attach(recyclerView);
    }

    @Override
    public void addData(BizOrderInfo bizorderinfo) {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        // Appends to the list held by the adapter built in bindData, then redraws every row.
        // bindData must have run first so that the adapter field is set.
        adapter.getListData().addAll(bizorderinfo.orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_recyclerview_fragment;
    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        // Both views are looked up by the component module's ids, which pull_recyclerview_fragment
        // must contain.
        this.recyclerView = (RecyclerView) view.findViewById(com.taobao.movie.android.component.R.id.combolist);
        this.refresh_layout = view.findViewById(com.taobao.movie.android.component.R.id.refresh_layout);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. Every
                // onScrolled callback in that state calls loadMore.
                if (recyclerView.canScrollVertically(1) == false) {
                    ((TicketPresenter) presenter).loadMore();
                }
            }
        });
        //暂无下拉刷新
        refresh_layout.setEnabled(false);

    }
}
