package com.youku.arch.v3.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.view.render.AbsRenderPlugin;

import java.util.Map;

/**
 * A view holder that keeps the data it was bound to and the config of its view type, and takes
 * page messages.
 */
public class VBaseHolder<DATA, CONFIG> extends RecyclerView.ViewHolder implements EventHandler {

    protected DATA data;
    protected CONFIG config;
    protected IContext pageContext;
    protected Context context;
    protected AbsRenderPlugin renderPlugin;

    public VBaseHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public DATA getData() {
        return data;
    }

    /**
     * The data this holder is bound to; the adapter sets it before bindData, so a holder whose
     * bindData does not hand on to this class's still reads the item it is bound to.
     */
    public void setData(DATA data) {
        this.data = data;
    }

    public CONFIG getConfig() {
        return config;
    }

    public void setConfig(CONFIG config) {
        this.config = config;
    }

    public IContext getPageContext() {
        return pageContext;
    }

    public void setPageContext(IContext pageContext) {
        this.pageContext = pageContext;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The plugin that draws this holder's view type, when one is registered.
     */
    public AbsRenderPlugin getRenderPlugin() {
        return renderPlugin;
    }

    public void setRenderPlugin(AbsRenderPlugin renderPlugin) {
        this.renderPlugin = renderPlugin;
    }

    /**
     * Called once after the holder is made, before the first bind.
     */
    public void onCreate() {
    }

    public void bindData(DATA data) {
        this.data = data;
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        return false;
    }
}
