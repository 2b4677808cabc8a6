/*
 * Turns each item of a component into a row. getItemViewType takes the item's own type, and
 * onCreateViewHolder looks that type up in a ViewTypeSupport, whose ViewTypeConfig gives the
 * layout to inflate and the holder class to build by reflection. The config's names are then
 * copied into a GenericRenderConfig set on the holder, which also gets the page context and
 * finally its onCreate call.
 */
package com.youku.arch.v3.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.render.DefaultViewHolder;
import com.youku.arch.v3.view.render.GenericRenderConfig;

import java.lang.reflect.Constructor;

/**
 * The adapter of a component's items: the view type of an item is its type, and the page's view
 * type config gives the layout, the holder class (DefaultViewHolder when none) and the render
 * config of each type.
 */
public class VDefaultAdapter<DATA extends IItem<ItemValue>, VH extends VBaseHolder<DATA, GenericRenderConfig>>
        extends VBaseAdapter<DATA, VH> {

    private static final String TAG = "VDefaultAdapter";

    public VDefaultAdapter(IContext pageContext) {
        super(pageContext);
    }

    @Override
    public int getItemViewType(int position) {
        // Throws when the position is outside data; RecyclerView only asks for positions below
        // getItemCount, which never exceeds data.size().
        return data.get(position).getType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's own support wins; the page context's is used only when none is set on the
        // adapter, and it is null when there is no page context either.
        ViewTypeSupport support = viewTypeSupport != null ? viewTypeSupport
                : pageContext == null ? null : pageContext.getViewTypeSupport();
        ViewTypeConfig config = support == null ? null : support.getViewTypeConfig(viewType);
        Context context = parent.getContext();
        if (config == null) {
            // A type the page's component config does not know is drawn as an empty row.
            Log.e(TAG, "no view type config for type " + viewType);
            VH empty = (VH) new VBaseHolder<DATA, GenericRenderConfig>(new View(context));
            empty.setPageContext(pageContext);
            return empty;
        }
        // A numeric layout id wins; only when it is null is the layout looked up by name in the
        // app's own package.
        int layoutId = config.layoutResId != null ? config.layoutResId
                : context.getResources().getIdentifier(config.layoutResString, "layout", context.getPackageName());
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        VH holder;
        try {
            Class<?> holderClass = config.viewHolderClass != null ? config.viewHolderClass : DefaultViewHolder.class;
            // The holder class must have a public constructor taking a single View; any reflection
            // failure ends in the IllegalStateException below, with the cause kept.
            Constructor<?> constructor = holderClass.getConstructor(View.class);
            holder = (VH) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make holder for type " + viewType, e);
        }
        GenericRenderConfig renderConfig = new GenericRenderConfig();
        renderConfig.type = String.valueOf(viewType);
        renderConfig.mClassName = config.model;
        renderConfig.mClassNameOpt = config.modelOpt;
        renderConfig.vClassName = config.view;
        renderConfig.vClassNameOpt = config.viewOpt;
        renderConfig.pClassName = config.presenter;
        renderConfig.pClassNameOpt = config.presenterOpt;
        renderConfig.layoutId = config.layoutResId;
        renderConfig.layoutIdOpt = config.layoutResIdOpt;
        renderConfig.layoutStr = config.layoutResString;
        renderConfig.layoutStrOpt = config.layoutResStringOpt;
        // wrapParams receives the render config's current extra, and its result replaces it.
        renderConfig.extra = config.wrapParams(renderConfig.extra);
        ((VBaseHolder) holder).setConfig(renderConfig);
        holder.setPageContext(pageContext);
        // onCreate runs last, so it can already read the config and page context set above.
        holder.onCreate();
        return holder;
    }
}
