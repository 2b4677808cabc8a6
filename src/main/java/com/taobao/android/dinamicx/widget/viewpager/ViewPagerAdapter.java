/*
 * Supplies DinamicX widget nodes to a ViewPager as pages and renders each page eagerly.
 * instantiateItem wraps the node at a position in a new DXNativeFrameLayout and renders it through
 * one DXViewRenderer per adapter. It then records the frame in viewCache and inserts it into the
 * container so that child index follows page position. setPager switches to a new pager and
 * re-renders every cached page at that pager's measured size. getCount, instantiateItem and
 * setPager all read widgetNodes, so setWidgetNodes changes what each of them sees from then on.
 */
package com.taobao.android.dinamicx.widget.viewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.taobao.android.dinamicx.DXError;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXViewRenderer;
import com.taobao.android.dinamicx.view.DXNativeFrameLayout;
import com.taobao.android.dinamicx.widget.DXTemplateWidgetNode;
import com.taobao.android.dinamicx.widget.DXViewPager;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import unnamed.ExceptionUtils2;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Created once in the constructor and shared by every page render, including the renders done
     * by the lazy subclass.
     */
    protected DXViewRenderer renderer;
    protected DXViewPager pager;
    /**
     * Maps each rendered page view to its position, in insertion order. No code here removes
     * entries, not even destroyItem, so setPager renders every position that was ever
     * instantiated.
     */
    protected LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<Integer, View>();
    /**
     * May be null. getCount then reports zero and instantiateItem returns null.
     */
    protected List<DXWidgetNode> widgetNodes;
    protected Context context;

    public ViewPagerAdapter(DXViewPager pager, List<DXWidgetNode> widgetNodes, Context context) {
        this.pager = pager;
        this.widgetNodes = widgetNodes;
        // Each adapter gets its own random identifier for its renderer.
        UUID uuid = UUID.randomUUID();
        // The engine context is read from the pager here, so the pager passed in must already
        // carry a runtime context.
        this.renderer = new DXViewRenderer(pager.getDXRuntimeContext().getEngineContext(), 3, uuid.toString());
        this.context = context;
    }

    /**
     * Keeps child index equal to page position. A lower position replaces a placeholder at that
     * index, otherwise it is inserted there.
     * Example: with 2 children and position 4, plain Views are added at 2 and 3, then the item at
     * 4.
     */
    protected void addItemView(ViewGroup container, int position, View itemView){
        if(position == container.getChildCount()){
            container.addView(itemView, position, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if(position < container.getChildCount()) {
            // Only an exact plain View, the placeholder type padded in below, is replaced. A real
            // page such as a DXNativeFrameLayout at that index is shifted one place right instead.
            if(container.getChildAt(position).getClass() == View.class){
                container.removeViewAt(position);
            }
            container.addView(itemView, position, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // pad with placeholder views so the item lands at its position
            int sub = position - container.getChildCount();
            for(int i = 0; i < sub; i++){
                container.addView(new View(context),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container.addView(itemView, position, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Rebinds the adapter to a new pager and re-renders each view in viewCache against it, without
     * adding views to any container again. Each cached position must still be a valid index into
     * widgetNodes.
     */
    public void setPager(DXViewPager pager) {
        this.pager = pager;
        getCount();
        for(Map.Entry<Integer,View> entry : viewCache.entrySet()){
            DXWidgetNode node = widgetNodes.get(entry.getKey());
            View itemView = entry.getValue();
            DXRuntimeContext cellContext = node.getDXRuntimeContext().cloneWithWidgetNode(node);

            // Taking the sizes from the new pager is what lets a pager change resize pages that
            // already exist.
            int widthSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredHeight(),
                    View.MeasureSpec.EXACTLY);

            if (node instanceof DXTemplateWidgetNode) {
                // template nodes match the pager's size
                node.setLayoutWidth(-1);
                node.setLayoutHeight(-1);
            }

            // Renders into the existing itemView, so a view that is already in a container updates
            // in place.
            renderer.renderWidget(node, null, itemView, cellContext, 2,
                    8, widthSpec, heightSpec);
        }
    }

    /**
     * Only swaps the list. Existing pages are not re-rendered until setPager runs, and this method
     * does not call notifyDataSetChanged.
     */
    public void setWidgetNodes(List<DXWidgetNode> widgetNodes) {
        this.widgetNodes = widgetNodes;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the View that instantiateItem returned. Its viewCache entry stays.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return widgetNodes != null ? widgetNodes.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        List<DXWidgetNode> list = widgetNodes;
        // With no nodes or no renderer, the pager receives null as its item object.
        if (list == null || renderer == null) {
            return null;
        }

        DXWidgetNode node = list.get(position);
        DXNativeFrameLayout itemView = new DXNativeFrameLayout(context);
        DXRuntimeContext runtimeContext = node.getDXRuntimeContext();
        // Each page gets its own cloned context carrying a fresh error record tied to the node's
        // template item, so pages never share error state.
        DXRuntimeContext cellContext = runtimeContext.cloneWithWidgetNode(node);
        DXError dxError = new DXError(cellContext.getBizType());
        dxError.dxTemplateItem = cellContext.getDxTemplateItem();
        cellContext.setDxError(dxError);

        // EXACTLY specs at the pager's measured size make one page fill the pager. Before the
        // pager is measured, these sizes are zero.
        int widthSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredWidth(),
                View.MeasureSpec.EXACTLY);
        int heightSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredHeight(),
                View.MeasureSpec.EXACTLY);

        if (node instanceof DXTemplateWidgetNode) {
            // template nodes match the pager's size
            node.setLayoutWidth(-1);
            node.setLayoutHeight(-1);
        }

        renderer.renderWidget(node, null, itemView, cellContext, 2,
                8, widthSpec, heightSpec);

        // The page is stored before insertion, so it stays in viewCache even when addItemView
        // fails.
        viewCache.put(position, itemView);
        try {
            // A failed insertion is passed to printOrThrow. If that returns, the frame is still
            // returned as the item.
            addItemView(container, position, itemView);
        }catch (Exception e){
            ExceptionUtils2.printOrThrow(e,true);
        }

        return itemView;
    }


}
