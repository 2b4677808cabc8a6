/*
 * Keeps a floating copy of a header row pinned above a linear list. On first bind with a container
 * set, loadData inflates a second view into that container, builds its holder by reflection, tags
 * the container with it under the layout id and registers a scroll listener. On each scroll the
 * listener rebinds that holder from the sticky or grouped item at the top and slides it up as the
 * next sticky row arrives. Items sharing a container and layout id reuse one floating view.
 */
package com.taobao.listitem.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.core.GroupableItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import unnamed.Logger4;

/**
 * 特性：可在List布局最上层，顶层别按的view会自动遮住，当前item的view，
 * 有多个StickDataItem的时候，自动遮住更上层的StickDataItem
 */
public abstract class StickDataItem<T extends CustomRecyclerViewHolder, D> extends RecyclerExtDataItem<T,D> {

    public static final int DEFAULT = 0;

    public StickDataItem(D data) {
        super(data);
    }

    protected T holder;
    protected ViewGroup container;
    protected View contentView;
    private StickScrollListener scrollListener;

    /**
     * 新数据加载
     */
    @Override
    public void loadData(T holder) {
        super.loadData(holder);
        //构建ViewHolder
        if (container != null && container.getTag(getLayoutId())==null ) {
            try {
                Class viewHolderType = CustomRecyclerAdapter.resolveViewHolderClass(getClass());
                if (viewHolderType != null) {
                    Constructor constructor = viewHolderType.getConstructor(View.class);
                    contentView = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container,false);
                    // The add is posted, so the view joins the container on a later pass while the
                    // holder is created and bound at once.
                    container.post(new Runnable() {
                        @Override
                        public void run() {
                            container.addView(contentView);
                        }
                    });
                    this.holder = (T) constructor.newInstance(contentView);
                    container.setTag(getLayoutId(),this.holder);
                }else{
                    throw new IllegalArgumentException("item must extended from DataItem or implement RecycleItem");
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            //添加scroller事件监听
            if(scrollListener==null && adapter.getRecyclerView()!=null){
                scrollListener = new StickScrollListener();
                adapter.getRecyclerView().addOnScrollListener(scrollListener);
            }
        }

        //数据刷新，此处调用多次只需要绑定，不需额外调用onScroll事件
        if (this.holder != null) {
            // Refreshes the floating copy with this item's data on every load, not only the first.
            onBindViewHolder(this.holder);
            container.invalidate();
        }
    }

    @Override
    public void remove() {
        super.remove();
        if(this.holder!=null){
            // Also rebinds the floating copy right away, alongside the list row update.
            onBindViewHolder(this.holder);
        }
    }

    /**
     * 设置承载悬浮View的容器
     */
    public StickDataItem setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    public class StickScrollListener extends RecyclerView.OnScrollListener{
        private LinearLayoutManager layoutManager;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if(recyclerView ==null) return;
            // The layout manager is cached on the first scroll; with a layout manager that is not
            // a LinearLayoutManager the listener does nothing.
            if (layoutManager==null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                layoutManager =(LinearLayoutManager) recyclerView.getLayoutManager();
            }
            if(layoutManager==null) return;
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            //首个可见View对应的dataitem对象
            RecycleItem topDataItem  = adapter.getItem(topPosition);
            CustomRecyclerViewHolder topHolder = null;
            //首个可见View的下一个DataItem
            RecyclerDataItem nextDataItem = adapter.getItem(topPosition+1);

            //取出容器中悬浮的ViewHolder
            if(container!=null && container.getTag(getLayoutId())!=null){
                topHolder = (CustomRecyclerViewHolder)container.getTag(getLayoutId());
            }

            //纠正悬浮Item的位置
            if(nextDataItem instanceof StickDataItem){
                View nextView = layoutManager.findViewByPosition(topPosition+1);
                if(nextView!=null && topHolder!=null){
                    // Once the next sticky row's top enters the floating view, the view moves up
                    // by the overlap. Example: height 100 and next top 40 give Y = -60, while a
                    // top of 120 resets Y to 0.
                    if(nextView.getTop()<=topHolder.itemView.getHeight()){
                        topHolder.itemView.setY(nextView.getTop()-topHolder.itemView.getHeight());
                    }else{
                        topHolder.itemView.setY(0);
                    }
                }
            }


            //判断当前的Item是否是悬浮Item绘制View（StickDataItem只接受和自身绑定的View）
            if(topDataItem instanceof StickDataItem && topHolder!=null){
                topHolder.itemView.setY(0);
                topDataItem.onBindViewHolder(topHolder);
            }

            //分组Item绑定到悬浮View
            if(topDataItem !=null && topDataItem instanceof GroupableItem && topHolder!=null){
                if(((GroupableItem) topDataItem).getGroupItem()!=null){
                    RecyclerDataItem groupItem = (RecyclerDataItem) ((GroupableItem) topDataItem).getGroupItem();
                    groupItem.onBindViewHolder(topHolder);
                }
            }

            // Logs the scroll deltas, the top position and this item's adapter index on each
            // scroll.
            if (DEFAULT == 0)
                Logger4.log("StickDataItem",new StringBuilder().append("onScrolled:").append(dx).append(",").append(dy).append(",").append(topPosition).append(",").append(adapter.indexOfRecycleItem(StickDataItem.this)).toString());

        }
    }


}
