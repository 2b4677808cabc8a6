package com.youku.arch.v3.adapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.youku.arch.v3.core.IContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The adapter of one component inside the page's ContentAdapter: it lays out its data with its
 * LayoutHelper and binds each datum to a holder. A render count of -1 shows all the data;
 * otherwise only that many, from renderStart on.
 */
public abstract class VBaseAdapter<DATA, VH extends VBaseHolder<DATA, ?>> extends DelegateAdapter.Adapter<VH> {

    protected IContext pageContext;
    protected List<DATA> data = new ArrayList<>();
    protected LayoutHelper layoutHelper;
    protected ViewTypeSupport viewTypeSupport;
    protected final AtomicInteger renderCount = new AtomicInteger(-1);
    protected int renderStart;
    protected int dataCount = -1;
    protected VBaseAdapter innerAdapter;

    public VBaseAdapter(IContext pageContext) {
        this.pageContext = pageContext;
    }

    public IContext getPageContext() {
        return pageContext;
    }

    public List<DATA> getData() {
        return data;
    }

    public void setData(List<DATA> data) {
        this.data = data != null ? data : new ArrayList<DATA>();
    }

    /**
     * The number of data to show: the one set, else the size of the data.
     */
    public int getDataCount() {
        return dataCount >= 0 ? Math.min(dataCount, data.size()) : data.size();
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public AtomicInteger getRenderCount() {
        return renderCount;
    }

    public void setRenderCount(int count) {
        renderCount.set(count);
    }

    /** The same, from a counter: its current value is taken over. */
    public void setRenderCount(AtomicInteger count) {
        renderCount.set(count.get());
    }

    public int getRenderStart() {
        return renderStart;
    }

    public void setRenderStart(int renderStart) {
        this.renderStart = renderStart;
    }

    /**
     * The adapter of the nested list this adapter's row holds (a horizontal row, for one), if any.
     */
    public VBaseAdapter getInnerAdapter() {
        return innerAdapter;
    }

    public void setInnerAdapter(VBaseAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    public LayoutHelper getLayoutHelper() {
        return layoutHelper;
    }

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public ViewTypeSupport getViewTypeSupport() {
        return viewTypeSupport;
    }

    public void setViewTypeSupport(ViewTypeSupport viewTypeSupport) {
        this.viewTypeSupport = viewTypeSupport;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        int count = renderCount.get();
        return count < 0 ? getDataCount() : Math.max(0, Math.min(count, getDataCount()));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (position >= 0 && position < data.size()) {
            holder.setPageContext(pageContext);
            holder.setData(data.get(position));
            holder.bindData(data.get(position));
        }
    }
}
