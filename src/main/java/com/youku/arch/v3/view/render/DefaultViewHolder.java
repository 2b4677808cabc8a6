package com.youku.arch.v3.view.render;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.adapter.VBaseHolder;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.view.IContract;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * The holder of an item drawn by a presenter: on create it makes the presenter named by its render
 * config (with the model and view class names, the item view, itself as event handler and the
 * config's extra as json); each bind gives the presenter the item.
 */
public class DefaultViewHolder extends VBaseHolder<IItem<ItemValue>, GenericRenderConfig> {

    protected IContract.Presenter presenter;

    public DefaultViewHolder(View itemView) {
        super(itemView);
    }

    public IContract.Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate() {
        if (config == null || config.pClassName == null) {
            return;
        }
        try {
            Class<?> clazz = Class.forName(config.pClassName);
            Constructor<?> constructor = clazz.getConstructor(String.class, String.class, View.class,
                    EventHandler.class, String.class);
            String extra = config.extra == null ? null : JSON.toJSONString(config.extra);
            presenter = (IContract.Presenter) constructor.newInstance(config.mClassName, config.vClassName,
                    itemView, this, extra);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make presenter " + config.pClassName, e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void bindData(IItem<ItemValue> item) {
        super.bindData(item);
        if (presenter != null) {
            presenter.init(item);
        }
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        return presenter != null && presenter.onMessage(type, params);
    }
}
