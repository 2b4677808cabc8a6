package com.velnotor.onearch.adapter.view;

import android.view.View;

import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.render.DefaultViewHolder;

import java.util.Map;

/**
 * The holder of an item that binds the item itself, with its data read as a T bean (value) and
 * its actions by key. A tap on the item view goes to onItemClick, which by default tracks and opens
 * the "item" action; binding and attaching expose it.
 */
public abstract class BaseViewHolder<T> extends DefaultViewHolder {

    private T value;

    private IItem<ItemValue> valueItem;

    private Map<String, Action> actions;

    private IItem<ItemValue> actionsItem;

    private IItem<ItemValue> historyItem;

    private boolean preload;

    private boolean visible;

    private boolean recycled;

    private OnRenderListener onRenderListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this::onItemClick);
    }

    /** The item this holder is bound to next; the one bound before becomes the history item. */
    @Override
    public void setData(IItem<ItemValue> item) {
        historyItem = data;
        recycled = false;
        super.setData(item);
    }

    @Override
    public void bindData(IItem<ItemValue> item) {
        if (data != item) {
            setData(item);
        }
        recycled = false;
        super.bindData(item);
        initData();
        if (enableAutoExposeTrack()) {
            exposeItem();
        }
    }

    /** Reads the bean of the bound item again. */
    public void initData() {
        parseModelImpl(data);
    }

    @SuppressWarnings("unchecked")
    public void parseModelImpl(IItem<ItemValue> item) {
        value = (T) ItemDataParser.value(item, ItemDataParser.typeArgument(this, BaseViewHolder.class, 0));
        valueItem = item;
    }

    public IItem<ItemValue> getItem() {
        return data;
    }

    /** The bound item's data as T; read on first use after each bind. */
    public T getValue() {
        if (valueItem != data) {
            parseModelImpl(data);
        }
        return value;
    }

    /** The bound item's actions by key ("item", "more", ...). */
    public Map<String, Action> getActions() {
        if (actionsItem != data) {
            actions = ItemDataParser.actions(data);
            actionsItem = data;
        }
        return actions;
    }

    public Action getAction(String key) {
        Map<String, Action> map = getActions();
        return map == null ? null : map.get(key);
    }

    public Action getItemAction() {
        return getAction("item");
    }

    /** This holder, which answers for the card drawn in it. */
    public BaseViewHolder<T> getViewCard() {
        return this;
    }

    public boolean enableAutoAction() {
        return true;
    }

    public boolean enableAutoClickTrack() {
        return true;
    }

    public boolean enableAutoExposeTrack() {
        return true;
    }

    /** Tracks the tap and opens the "item" action, as far as the enableAuto switches allow. */
    public void onItemClick(View view) {
        Action action = getItemAction();
        if (action == null) {
            return;
        }
        if (enableAutoClickTrack()) {
            UserTrackProviderProxy.click(view, action.getTrackInfo(), true);
        }
        if (enableAutoAction()) {
            NavProviderProxy.toUri(view.getContext(), action);
        }
    }

    /** A long press on view: handled by onItemLongClick. */
    public static boolean handleLongClick(BaseViewHolder<?> holder, View view, View pressed) {
        return holder.onItemLongClick(view);
    }

    /** Long press on the item; not handled (false) unless a subclass says otherwise. */
    public boolean onItemLongClick(View view) {
        return false;
    }

    /** The item bound before the current one (null before the second bind). */
    public IItem<ItemValue> getHistoryItem() {
        return historyItem;
    }

    /** True when the bound item was read from the page's cache (its extra "isCache"). */
    public boolean isCache() {
        return data != null && data.getExtra().getBoolean("isCache", false);
    }

    /** True for the first item of its component. */
    public boolean isFirstChild() {
        return data != null && data.getIndex() == 0;
    }

    /** True for the last item of its component. */
    public boolean isLastChild() {
        return data != null && data.getIndex() == data.getComponent().getChildCount() - 1;
    }

    /** True for a holder made ahead of time, before the list asked for it. */
    public boolean isPreload() {
        return preload;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    /** True while the item view is attached to the window. */
    public boolean isVisible() {
        return visible;
    }

    /** True after the list recycled this holder, until it is bound again. */
    public boolean isRecycled() {
        return recycled;
    }

    /** Told when the holder has drawn its card (holders that draw late say so themselves). */
    public OnRenderListener getOnRenderListener() {
        return onRenderListener;
    }

    public void setOnRenderListener(OnRenderListener onRenderListener) {
        this.onRenderListener = onRenderListener;
    }

    public void onViewAttachedToWindow() {
        visible = true;
        if (enableAutoExposeTrack()) {
            exposeItem();
        }
    }

    public void onViewDetachedFromWindow() {
        visible = false;
    }

    public void onRecycled() {
        recycled = true;
    }

    public void responsiveLayoutStateChanged(boolean responsive) {
    }

    public boolean responsiveScreenChanged() {
        return false;
    }

    private void exposeItem() {
        Action action = getItemAction();
        if (action != null) {
            UserTrackProviderProxy.expose(itemView, action.getTrackInfo());
        }
    }

    /** Hears that a holder's card is drawn: the renderer (null for native cards), its view and size. */
    public interface OnRenderListener {
        void onRenderSuccess(Object renderer, View view, int width, int height);
    }
}
