/*
 * Presents a section footer item by handing its binding and click handling to a delegate chosen by
 * page context and component id. init has to run first. It merges the fragment's tracking data
 * into each action's track arguments, parses the component id and fetches the delegate array that
 * onItemClick reads later. If no delegate is registered for the id, binding and clicks do nothing
 * beyond the base class.
 */
package com.taobao.movie.android.onearch.component.footer;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnotor.onearch.adapter.view.AbsPresenter;
import com.velnotor.oneservice.nav.Action;
import com.taobao.movie.android.onearch.ut.IUTFeature;
import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;
import com.youku.arch.v3.event.EventHandler;
import com.youku.arch.v3.page.GenericFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.NumberUtil;

public class SectionFooterPresent extends AbsPresenter<GenericItem<ItemValue>, SectionFooterModel, SectionFooterView> implements SectionFooterContract.Presenter{

    private int componentId;
    private SparseArray<SectionFooterDelegate> sectionFooterDelegates;

    public SectionFooterPresent(String containerType, String bizType, View view, EventHandler eventHandler, String s) {
        super(containerType, bizType, view, eventHandler, s);
    }

    @Override
    public void init(@NonNull GenericItem<ItemValue> item){
        super.init(item);
        initTrackInfo();
        // The parsed id keys the delegate array both here and in onItemClick, so both calls
        // resolve to the same delegate.
        componentId = NumberUtil.toInt(getModel().getComponentId());
        IContext context = item.getPageContext();
        // delegates are registered per page context
        this.sectionFooterDelegates = SectionFooterDelegateRegistry.getInstance().getDelegates(context.toString());
        // A missing registry entry, or no delegate for this id, leaves the view without delegate
        // binding.
        if (sectionFooterDelegates != null && sectionFooterDelegates.get(componentId) != null) {
            sectionFooterDelegates.get(componentId).onBindView(getView(), getModel());
        }
    }

    private void initTrackInfo() {
        Map<String, Action> actions = this.getActions();
        if (actions != null && !actions.isEmpty()) {
            GenericFragment fragment = this.getItem().getPageContext().getFragment();
            // Arguments are merged only when the hosting fragment supplies them through
            // IUTFeature.
            if (fragment instanceof IUTFeature) {
                for(String key : actions.keySet()) {
                    Action action = actions.get(key);
                    if (action == null) {
                        continue;
                    }

                    // putAll needs an existing map, so an empty one is created when args is null.
                    if (action.getTrackInfo().getArgs() == null) {
                        action.getTrackInfo().setArgs(new HashMap<String, String>());
                    }

                    action.getTrackInfo().getArgs().putAll(((IUTFeature)fragment).getTrackInfo());
                    // Removing the page name after the merge keeps that key out of every action's
                    // args, even one the action already held.
                    action.getTrackInfo().getArgs().remove("ut_page_name");
                }
            }
        }
    }

    @Override
    public void onItemClick(View view) {
        // The delegate array is assigned only in init, so before init it is null and clicks are
        // ignored.
        if (sectionFooterDelegates != null && sectionFooterDelegates.get(componentId) != null) {
            sectionFooterDelegates.get(componentId).onClick(getItem(), getModel(), getEventHandler());
        }
    }

    @Override
    public boolean enableAutoAction() {
        return false;
    }

    @Override
    public boolean enableAutoTrack() {
        return false;
    }
}
