package com.velnotor.onearch.adapter.view;

import android.view.View;

import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.velnotor.oneservice.ut.UserTrackProviderProxy;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.view.IContract;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Joins the model and the view of an item. The model and view are made from their class names
 * (the model by its no-arg constructor, the view from the item view). A tap on the item view goes
 * to onItemClick, which by default tracks and opens the "item" action.
 */
public class AbsPresenter<I extends IItem<ItemValue>, M, V> implements IContract.Presenter<I, M> {

    protected M model;

    protected V view;

    protected I item;

    protected EventHandler eventHandler;

    protected String extra;

    @SuppressWarnings("unchecked")
    public AbsPresenter(String mClassName, String vClassName, View view, EventHandler eventHandler, String extra) {
        this.eventHandler = eventHandler;
        this.extra = extra;
        // set before the view is made, so a listener the view sets on its root wins
        if (view != null) {
            view.setOnClickListener(this::onItemClick);
        }
        try {
            this.model = (M) Class.forName(mClassName).newInstance();
            Constructor<?> constructor = Class.forName(vClassName).getConstructor(View.class);
            this.view = (V) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot make model " + mClassName + " or view " + vClassName, e);
        }
        if (this.view instanceof IContract.View) {
            ((IContract.View<Object>) this.view).setPresenter(this);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init(I item) {
        this.item = item;
        if (model instanceof IContract.Model) {
            ((IContract.Model<I>) model).parseModel(item);
        }
        if (enableAutoExposeTrack()) {
            Action action = getItemAction();
            View renderView = view instanceof IContract.View ? ((IContract.View<?>) view).getRenderView() : null;
            if (action != null && renderView != null) {
                UserTrackProviderProxy.expose(renderView, action.getTrackInfo());
            }
        }
    }

    @Override
    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public I getItem() {
        return item;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    @Override
    public boolean onMessage(String type, Map<String, Object> params) {
        return false;
    }

    public Map<String, Action> getActions() {
        return model instanceof AbsModel ? ((AbsModel<?, ?>) model).getActions() : null;
    }

    public Action getAction(String key) {
        Map<String, Action> actions = getActions();
        return actions == null ? null : actions.get(key);
    }

    public Action getItemAction() {
        return getAction("item");
    }

    /** A long press on view: handled by onItemLongClick. */
    public static boolean handleLongClick(AbsPresenter<?, ?, ?> presenter, View view, View pressed) {
        return presenter.onItemLongClick(view);
    }

    /** Long press on the item; not handled (false) unless a subclass says otherwise. */
    public boolean onItemLongClick(View view) {
        return false;
    }

    /** True for the first item of its component. */
    public boolean isFirstChild() {
        return item != null && item.getIndex() == 0;
    }

    /** True for the last item of its component. */
    public boolean isLastChild() {
        return item != null && item.getIndex() == item.getComponent().getChildCount() - 1;
    }

    /** True when the item is the only one of its component. */
    public boolean isOnlyChild() {
        return item != null && item.getComponent().getChildCount() == 1;
    }

    /**
     * Whether the page came degraded (its node's comboDegrade "true", as the action parser reads it): cards then
     * leave out what moves by the minute, such as a sale countdown.
     */
    public boolean isDegrade() {
        Node node = item == null ? null : item.getProperty();
        for (int i = 0; i < 3 && node != null; i++) {
            node = node.getParent();
        }
        return node != null && node.getData() != null && "true".equals(node.getData().getString("comboDegrade"));
    }

    /** Whether the item's rank is counted over the whole page rather than its component; not here. */
    public boolean enableRankInAll() {
        return false;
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

    public void responsiveLayoutStateChanged(boolean responsive) {
    }

    public boolean responsiveScreenChanged() {
        return false;
    }
}
