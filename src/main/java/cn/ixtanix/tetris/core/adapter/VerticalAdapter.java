/*
 * Feeds a RecyclerView with a list of layers, one row per layer. The row's view type is the
 * ConfigManager id of the layer's first section's component. onCreateViewHolder passes that type
 * to the factory. onBindViewHolder gives the layer to the holder and, when a presenter exists,
 * builds its model from the first section and initialises it. The layer list is shared state:
 * setData replaces it and appendLayers grows it, each followed by the matching change notice.
 */
package cn.ixtanix.tetris.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.tetris.core.BaseContext;
import cn.ixtanix.tetris.core.BaseLayer;
import cn.ixtanix.tetris.core.BaseNode;
import cn.ixtanix.tetris.core.config.ConfigManager;
import cn.ixtanix.tetris.core.holder.AbsViewHolder;
import cn.ixtanix.tetris.core.holder.BaseViewHolder;
import cn.ixtanix.tetris.core.holder.IViewHolderFactory;

import java.util.List;

public class VerticalAdapter extends AbsAdapter {

    public VerticalAdapter(BaseContext context, IViewHolderFactory factory) {
        super(context, factory);
    }

    /**
     * 追加节点
     * @param newLayers
     */
    public void appendLayers(List<BaseLayer> newLayers) {
        if (newLayers == null || newLayers.size() == 0) {
            return;
        }
        // The count is taken before the list grows so the insert notice starts at the first new
        // row; with 3 layers and 2 new ones it reports positions 3 and 4.
        int start = getItemCount();
        if (layers != null) {
            layers.addAll(newLayers);
        } else {
            // With no list yet the caller's list object is stored itself, so later appends add
            // into that same list.
            layers = newLayers;
        }
        notifyItemRangeInserted(start, newLayers.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= getRealCount()) {
            throw null;
        } else {
            BaseLayer layer = layers.get(position);
            if (layer == null) {
                return super.getItemViewType(position);
            } else {
                // ConfigManager hands out 0 for unknown names and 102 upward for known ones, so
                // type 1 keeps first-section-less layers in a type of their own.
                if (layer.getFirstSection() == null) {
                    return 1;
                }
                return ConfigManager.getInstance(context.getActivity()).getComponentTypeId(
                    layer.getFirstSection().getComponentId());
            }
        }
    }

    @Override
    public int getItemCount() {
        return getRealCount();
    }

    public int getRealCount() {
        return layers == null ? 0 : layers.size();
    }

    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (position < getRealCount() && holder instanceof AbsViewHolder) {
            AbsViewHolder myholder = (AbsViewHolder) holder;
            BaseLayer layer = layers.get(position);

            if (layer == null) {
                return;
            }
            final BaseNode first = layer.getFirstSection();
            // Without a presenter or a first section the holder still gets the layer, so its
            // padding and title are applied while no model is built.
            if (myholder.getPreseneter() == null || first == null) {
                //有占位符作用
                myholder.initLayer(layer);
                return;
            }
            myholder.initLayer(layer);
            // Order matters: the section gets its row position first, then the presenter builds
            // its model from it, then init runs.
            first.setOffset(position);
            myholder.getPreseneter().createModel(first);
            myholder.getPreseneter().init();

        } else {
            throw null;
        }

    }

    @NonNull
    public BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types below 50000 reach the factory; larger ones end in the NullPointerException
        // that throw null raises.
        if (viewType < 50000) {
            IViewHolderFactory factory = this.factory;
            return factory.createHolder(viewType, parent, context);
        }
        throw null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // RecyclerView's callbacks are routed to the BaseViewHolder overloads, so every holder the
        // factory returns must be a BaseViewHolder for these casts to pass.
        onBindViewHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createBaseViewHolder(parent, viewType);
    }

    private List<BaseLayer> layers;

    /**
     * Replaces the whole list and redraws every row; null leaves the adapter with zero items.
     */
    public void setData(List<BaseLayer> layers) {
        this.layers = layers;
        notifyDataSetChanged();
    }


}
