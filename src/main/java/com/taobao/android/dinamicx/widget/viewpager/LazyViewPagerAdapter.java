/*
 * Builds ViewPager pages lazily. instantiateItem returns an empty DXNativeFrameLayout and parks it
 * in cachedViews by position. The render happens when setPrimaryItem calls obtainItemView for the
 * page that becomes current. obtainItemView renders the node into that frame at the pager's
 * measured size, records it in the inherited viewCache, inserts it into the container at its
 * position and tags it with its position. It then drops the frame from cachedViews. Later calls
 * for that position find the tagged child in the container and skip the render.
 */
package com.taobao.android.dinamicx.widget.viewpager;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.taobao.android.dinamicx.DXError;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.view.DXNativeFrameLayout;
import com.taobao.android.dinamicx.widget.DXTemplateWidgetNode;
import com.taobao.android.dinamicx.widget.DXViewPager;
import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.util.List;

import unnamed.ExceptionUtils2;

/**
 * 懒加载模式
 */
public class LazyViewPagerAdapter extends ViewPagerAdapter {

    /**
     * Holds frames that have not been rendered yet, keyed by position. An entry lives from
     * instantiateItem until obtainItemView renders it. When instantiateItem has no nodes or
     * renderer it stores null, so hasCachedView reports false for that position.
     */
    protected SparseArray<View> cachedViews = new SparseArray<>();

    public LazyViewPagerAdapter(DXViewPager pager, List<DXWidgetNode> widgetNodes, Context context) {
        super(pager, widgetNodes, context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A page that was already rendered and attached is handed back as the item object, so
        // isViewFromObject matches the view that is really in the container.
        View renderedView = findItemView(container, position);
        if (renderedView != null) {
            return renderedView;
        }
        DXNativeFrameLayout itemView = null;
        List<DXWidgetNode> list = widgetNodes;
        if (list != null && renderer != null) {
            DXWidgetNode node = list.get(position);
            // an empty frame is created here; rendering is deferred to obtainItemView
            itemView = new DXNativeFrameLayout(context);
            DXRuntimeContext runtimeContext = node.getDXRuntimeContext();
            DXRuntimeContext cellContext = runtimeContext.cloneWithWidgetNode(node);
            DXError dxError = new DXError(cellContext.getBizType());
            dxError.dxTemplateItem = cellContext.getDxTemplateItem();
            cellContext.setDxError(dxError);
        }
        cachedViews.put(position, itemView);
        return itemView;
    }

    public boolean hasCachedView(int position){
        return cachedViews.get(position) != null;
    }

    /**
     * Matches children by the tag string that obtainItemView sets. Placeholder Views from
     * addItemView carry no tag, and a frame still waiting for its render is not in the container
     * yet, so both cases give null.
     */
    private View findItemView(ViewGroup container, int position) {
        String tag = "LazyViewPagerAdapter:" + position;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (tag.equals(child.getTag())) {
                return child;
            }
        }
        return null;
    }

    /**
     * Precondition: instantiateItem must already have run for this position. Otherwise cachedViews
     * gives null and the render receives a null root view.
     */
    public View obtainItemView(ViewGroup container, int position){
        View view = findItemView(container, position);
        if(view == null){
            view = cachedViews.get(position);

            // The specs take the pager's current measured size, so a call made before the pager is
            // measured passes zero sizes.
            int widthSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredWidth(),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = DXWidgetNode.DXMeasureSpec.makeMeasureSpec(pager.getMeasuredHeight(),
                    View.MeasureSpec.EXACTLY);

            DXWidgetNode node = this.widgetNodes.get(position);
            DXRuntimeContext cellContext = node.getDXRuntimeContext().cloneWithWidgetNode(node);
            DXError dxError = new DXError(cellContext.getBizType());
            dxError.dxTemplateItem = cellContext.getDxTemplateItem();
            cellContext.setDxError(dxError);

            if (node instanceof DXTemplateWidgetNode) {
                // template nodes match the pager's size
                node.setLayoutWidth(-1);
                node.setLayoutHeight(-1);
            }

            renderer.renderWidget(node, null, view, cellContext, 2,
                    8, widthSpec, heightSpec);


            // Recording the view in viewCache lets the inherited setPager re-render this page
            // along with eagerly built ones.
            viewCache.put(position, view);
            try {
                addItemView(container, position, view);
            }catch (Exception e){
                ExceptionUtils2.printOrThrow(e,true);
            }
            // findItemView matches on this tag, which is what lets later calls for this position
            // return early without rendering again.
            view.setTag("LazyViewPagerAdapter:" + position);
            cachedViews.remove(position);
        }
        return view;
    }

    /**
     * Left empty, so pages stay in the container and findItemView can reuse them when the pager
     * returns to that position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * ViewPager calls this whenever it sets the current page, which makes it the render trigger.
     * Repeated calls for a page that is already rendered only do the tag lookup.
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        obtainItemView(container, position);
    }

    /**
     * Both return paths of instantiateItem return the View itself, so an identity check is enough.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
