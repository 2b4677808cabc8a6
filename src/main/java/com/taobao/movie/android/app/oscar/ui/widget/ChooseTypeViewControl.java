/*
 * Builds one ChooseTypeView row per PlayShowFilter inside an inflated container, and keeps each
 * filter's current selection in step as rows are clicked or the filter list is replaced. Every row
 * holds one shared click handler. That handler writes the clicked selection back into the stored
 * filter list and then reports it through the item event listener. The container's children and
 * itemViews stay index-aligned, so setFilters can reuse existing rows and add or trim only the
 * difference. Each method first checks InstrumentAPI for a handler under its key and, when one
 * exists, forwards the call to $surgeonFlag instead of running its own body.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionUtil;
import unnamed.DensityUtil;

public class ChooseTypeViewControl {
    private static transient ISurgeon $surgeonFlag;
    /**
     * A single instance, created in the constructor, is passed to every row made by addItemView.
     */
    private OnTypeViewClickListener clickListener;
    private Context context;
    private View containerView;
    private LinearLayout container;
    /**
     * May be null; clicks then only update the stored filters and raise no events.
     */
    private RecyclerExtDataItem.OnItemEventListener eventListener;
    private List<NaughtyVideoVo.PlayShowFilter> filters;
    private LinearLayout.LayoutParams itemParams;
    /**
     * Parallel to the container's children: index i here is the row at child index i. setFilters
     * relies on this when it trims rows and rebinds them.
     */
    private ArrayList<ChooseTypeView> itemViews;

    public interface OnTypeViewClickListener {
        void onTypeViewClick(NaughtyVideoVo.PlayShowFilter playShowFilter);
    }

    private class TypeViewClickHandler implements OnTypeViewClickListener {
        private static transient ISurgeon $surgeonFlag;

        TypeViewClickHandler() {
        }

        /**
         * Copies the clicked selection into the stored filters first, so listeners see the updated
         * list. It then fires event 141 with the whole list and event 143 with the clicked filter,
         * in that order.
         */
        @Override
        public void onTypeViewClick(NaughtyVideoVo.PlayShowFilter playShowFilter) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, playShowFilter});
                return;
            }
            ChooseTypeViewControl chooseTypeViewControl = ChooseTypeViewControl.this;
            ChooseTypeViewControl.updateCurrentItem(chooseTypeViewControl, ChooseTypeViewControl.filtersOf(chooseTypeViewControl), playShowFilter);
            if (ChooseTypeViewControl.eventListenerOf(ChooseTypeViewControl.this) != null) {
                ChooseTypeViewControl.eventListenerOf(ChooseTypeViewControl.this).onEvent(141, null, ChooseTypeViewControl.filtersOf(ChooseTypeViewControl.this));
                ChooseTypeViewControl.eventListenerOf(ChooseTypeViewControl.this).onEvent(143, null, playShowFilter);
            }
        }
    }

    /**
     * Fields are assigned before the instrumentation check, so the container exists even when
     * construction is forwarded; in that case no rows are added. A null or empty list gives an
     * empty container.
     */
    public ChooseTypeViewControl(Context context2, List<NaughtyVideoVo.PlayShowFilter> list, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        this.itemViews = new ArrayList<>();
        this.clickListener = new TypeViewClickHandler();
        this.context = context2;
        this.containerView = ((LayoutInflater) context2.getSystemService("layout_inflater")).inflate(R.layout.oscar_layout_type_choose_container, null);
        this.container = this.containerView.findViewById(R.id.ll_container);
        this.filters = list;
        this.eventListener = onItemEventListener;
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else if (this.filters != null && !this.filters.isEmpty()) {
            int size = this.filters.size();
            for (int i = 0; i < size; i++) {
                addItemView(this.filters.get(i));
            }
        }
    }

    /**
     * Static, with the instance passed in, so the inner handler can call it. Every filter in the
     * list that equals the given one takes a copy of its currentItem, not just the first match. An
     * empty list or a null filter changes nothing.
     */
    static void updateCurrentItem(ChooseTypeViewControl chooseTypeViewControl, List list, NaughtyVideoVo.PlayShowFilter playShowFilter) {
        if (InstrumentAPI.support(chooseTypeViewControl.$surgeonFlag, "4")) {
            chooseTypeViewControl.$surgeonFlag.surgeon$dispatch("4", new Object[]{chooseTypeViewControl, list, playShowFilter});
        } else if (!CollectionUtil.isEmpty(list) && playShowFilter != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                NaughtyVideoVo.PlayShowFilter playShowFilter2 = (NaughtyVideoVo.PlayShowFilter) it.next();
                if (playShowFilter.equals(playShowFilter2)) {
                    playShowFilter2.setCurrentItemFromCopy(playShowFilter.currentItem);
                }
            }
        }
    }

    static List filtersOf(ChooseTypeViewControl chooseTypeViewControl) {
        return chooseTypeViewControl.filters;
    }

    static RecyclerExtDataItem.OnItemEventListener eventListenerOf(ChooseTypeViewControl chooseTypeViewControl) {
        return chooseTypeViewControl.eventListener;
    }

    /**
     * Returns the same LayoutParams object on every call: full width, content height, and 6dp
     * above and below each row.
     */
    private LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams;
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            return (LinearLayout.LayoutParams) this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        if (this.itemParams != null) {
            layoutParams = this.itemParams;
        } else {
            this.itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.itemParams.topMargin = DensityUtil.dp2px(6.0f);
            this.itemParams.bottomMargin = DensityUtil.dp2px(6.0f);
            layoutParams = this.itemParams;
        }
        return layoutParams;
    }

    /**
     * A null filter is passed when setFilters needs only a placeholder row; setFilters binds the
     * real filter right after.
     */
    private void addItemView(NaughtyVideoVo.PlayShowFilter playShowFilter) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, playShowFilter});
            return;
        }
        ChooseTypeView chooseTypeView = new ChooseTypeView(this.context, playShowFilter, this.clickListener);
        this.container.addView(chooseTypeView.getRootView(), getLayoutParams());
        this.itemViews.add(chooseTypeView);
    }

    /**
     * Detaches the container from any current parent before returning it, because Android refuses
     * to add a view that already has a parent. This lets callers place the same view in a new host
     * again and again.
     */
    public View getView() {
        if (InstrumentAPI.support(this.$surgeonFlag, "5")) {
            return (View) this.$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        View view = this.containerView;
        if (view != null && (view.getParent() instanceof ViewGroup)) {
            ((ViewGroup) this.containerView.getParent()).removeView(this.containerView);
        }
        return this.containerView;
    }

    /**
     * A null or empty list is ignored and the old rows stay. When a different list object arrives,
     * each new filter without a selection takes the selection of the first equal filter in the old
     * list, or null if none matches. Passing the same list object skips that step but still
     * rebinds the rows.
     */
    public void setFilters(List<NaughtyVideoVo.PlayShowFilter> list) {
        if (InstrumentAPI.support(this.$surgeonFlag, "6")) {
            this.$surgeonFlag.surgeon$dispatch("6", new Object[]{this, list});
        } else if (!CollectionUtil.isEmpty(list)) {
            if (this.filters != list) {
                for (NaughtyVideoVo.PlayShowFilter playShowFilter : list) {
                    if (playShowFilter != null && playShowFilter.currentItem == null) {
                        NaughtyVideoVo.PlayShowFilterItem playShowFilterItem = null;
                        if (InstrumentAPI.support(this.$surgeonFlag, "8")) {
                            playShowFilterItem = (NaughtyVideoVo.PlayShowFilterItem) this.$surgeonFlag.surgeon$dispatch("8", new Object[]{this, playShowFilter});
                        } else if (!CollectionUtil.isEmpty(this.filters)) {
                            // take the selection of the first matching old filter
                            Iterator<NaughtyVideoVo.PlayShowFilter> it = this.filters.iterator();
                            while (it.hasNext()) {
                                NaughtyVideoVo.PlayShowFilter next = it.next();
                                if (playShowFilter.equals(next)) {
                                    playShowFilterItem = next.currentItem;
                                    break;
                                }
                            }
                        }
                        playShowFilter.setCurrentItemFromCopy(playShowFilterItem);
                    }
                }
                this.filters = list;
            }
            List<NaughtyVideoVo.PlayShowFilter> list2 = this.filters;
            if (InstrumentAPI.support(this.$surgeonFlag, "7")) {
                this.$surgeonFlag.surgeon$dispatch("7", new Object[]{this, list2});
            } else if (!CollectionUtil.isEmpty(list2)) {
                // Reconciles the row count with the filter count. Example: 5 rows and 3 filters
                // give z true and abs 2, so rows 4 and then 3 are removed. 2 rows and 4 filters
                // add two placeholder rows. Afterwards every filter index has a row.
                boolean z = this.container.getChildCount() > list2.size();
                int abs = Math.abs(this.container.getChildCount() - list2.size());
                for (int i = 0; i < abs; i++) {
                    if (z) {
                        // Always removes the last row from both the container and itemViews, which
                        // keeps the two aligned.
                        int childCount = this.container.getChildCount() - 1;
                        this.container.removeViewAt(childCount);
                        this.itemViews.remove(childCount);
                    } else {
                        addItemView(null);
                    }
                }
                // Rebinds every row, reused ones included, to the filter at the same index.
                for (int i2 = 0; i2 < list2.size(); i2++) {
                    this.itemViews.get(i2).setFilter(list2.get(i2));
                }
            }
        }
    }
}
