/*
 * Feeds a list of InFieldCommentsBean items into a horizontal RecyclerView, using one of two card
 * holders chosen once by strategyMode at construction. updateData supplies the items and a page
 * source. Each bind stamps the item's position onto the bean and lets the holder draw it with the
 * shared click listener. It then registers tracking for the card under that page source.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.ProjectStrategyItemHolder;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.CollectionUtils5;
import unnamed.ProductDetailTracker;
import unnamed.TrackHelper;

public class HorizontalDiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static transient ISurgeon $surgeonFlag;

    private Context context;
    private List<InFieldCommentsBean> beans;
    private View.OnClickListener clickListener;
    /**
     * Fixed for the adapter's life, so every row uses the same holder class and the casts in
     * onBindViewHolder hold.
     */
    private final boolean strategyMode;//是否是攻略模式
    private String pageSource;

    public HorizontalDiscoverAdapter(Context context, View.OnClickListener listener, boolean strategyMode) {
        this.context = context;
        this.clickListener = listener;
        this.strategyMode = strategyMode;
    }

    /**
     * pageSource is always updated, but the list is replaced and the view refreshed only for a
     * non-empty list. A null or empty list leaves the previous items on screen.
     */
    public void updateData(List<InFieldCommentsBean> beans, String pageSource) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, beans, pageSource});
            return;
        }
        this.pageSource = pageSource;
        if (CollectionUtils5.sizeOf(beans) > 0) {
            this.beans = beans;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // Zero until updateData first receives items, so binding never reads from a null list.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, parent, viewType});
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // viewType is ignored; the holder class depends only on strategyMode.
        return strategyMode ? new ProjectStrategyItemHolder(layoutInflater) : new DiscoverItemHolder(layoutInflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder, position});
            return;
        }
        if (holder == null) {
            return;
        }
        InFieldCommentsBean bean = beans.get(position);
        if (bean == null) {
            return;
        }
        // The position is written into the bean itself, which is the same object held in the list
        // passed to updateData.
        bean.index = position;
        // Each branch passes the full list size so the holder can place its edge spacers, then
        // hands the card view to the matching tracker.
        if (strategyMode) {
            ((ProjectStrategyItemHolder) holder).handlerView(bean, position, beans.size(), clickListener);
            ProductDetailTracker.instance.trackTipsClick(holder.itemView, position, pageSource, bean);
        } else {
            ((DiscoverItemHolder) holder).handlerView(bean, position, beans.size(), clickListener);
            TrackHelper.instance.trackDiscoverItemClick(holder.itemView, pageSource, bean, position);
        }
    }

}
