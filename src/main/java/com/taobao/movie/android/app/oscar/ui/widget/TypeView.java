/*
 * Builds a row of selectable text tabs from a PlayShowFilter's items inside an inflated layout and
 * reports selection changes to a listener. The constructor and setFilter call refresh only when
 * the filter and its itemList are non-null. refresh resizes the container's children to the item
 * count, reusing existing views, styles as selected the tab whose value matches
 * filter.currentItem, and then attaches click handlers. typeViews mirrors the container's children
 * in order. selectedIndex together with filter.currentItem holds the selection state that clicks
 * change.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

public class TypeView {
    private static transient ISurgeon $surgeonFlag;
    NaughtyVideoVo.PlayShowFilter filter;
    LinearLayout containerLayout;
    View rootView;
    LayoutInflater inflater;
    /**
     * Kept the same size and order as containerLayout's children, because refresh indexes into it
     * by position and always adds or removes from both together.
     */
    List<TextView> typeViews = new ArrayList<TextView>();
    private int selectedColor;
    private int unselectedColor;
    private ChooseTypeViewControl.OnTypeViewClickListener clickListener;
    //当前选中的index
    private int selectedIndex;

    public TypeView(Context context, NaughtyVideoVo.PlayShowFilter filter,
                    ChooseTypeViewControl.OnTypeViewClickListener l) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent, so callers attach it through getRootView.
        rootView = inflater.inflate(R.layout.oscar_layout_type_view, null);
        this.filter = filter;
        this.clickListener = l;
        if (this.filter != null && this.filter.itemList != null) {
            refresh();
        }
    }

    private void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        selectedColor = ContextCompat.getColor(MovieAppInfo.getInstance().getContext(),R.color.tpp_primary_red);
        unselectedColor = ContextCompat.getColor(MovieAppInfo.getInstance().getContext(),R.color.color_tpp_primary_black);
        if (rootView != null) {
            containerLayout = rootView.findViewById(R.id.type_container_ll);

            // With an empty itemList the existing tabs are removed.
            if(!filter.itemList.isEmpty()){
                int size = filter.itemList.size();
                // With no current item, the first item is selected. This writes into the caller's
                // filter object.
                if (filter.currentItem == null) {
                    filter.currentItem = filter.itemList.get(0);
                    selectedIndex = 0;
                }
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(size)});
                } else {
                    //从多讲少
                    boolean isMore = false;
                    // For example, 5 existing tabs and 3 items give isMore true and a gap of 2, so
                    // the last two tabs are removed. 1 tab and 4 items add 3 new tabs.
                    if (containerLayout.getChildCount() > size) {
                        isMore = true;
                    }
                    //道具和数据的差值
                    int gap = Math.abs(containerLayout.getChildCount() - size);
                    //增加道具,或移除
                    for (int i = 0; i < gap; i++) {
                        if (isMore) {
                            int lastPos = containerLayout.getChildCount() - 1;
                            containerLayout.removeViewAt(lastPos);
                            // The same index is removed from typeViews so that the list keeps
                            // matching the container.
                            typeViews.remove(lastPos);
                        } else {
                            if (InstrumentAPI.support($surgeonFlag, "4")) {
                                $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                            } else {
                                TextView tv = (TextView) inflater.inflate(R.layout.oscar_type_item_view, containerLayout, false);
                                tv.setGravity(Gravity.CENTER);
                                containerLayout.addView(tv);
                                typeViews.add(tv);
                            }
                        }
                    }
                    //赋值
                    for (int i = 0; i < size; i++) {
                        TextView tv = typeViews.get(i);
                        NaughtyVideoVo.PlayShowFilterItem item = filter.itemList.get(i);
                        // A null item leaves the reused view's old text and style in place.
                        if (item != null) {
                            tv.setText(item.title);
                            tv.setGravity(Gravity.CENTER);
                            // Matching uses the value, not the reference. If no item matches,
                            // every tab is unselected and selectedIndex keeps its previous value.
                            if (filter.currentItem != null && TextUtils.equals(item.value, filter.currentItem.value)) {
                                selectedIndex = i;
                                tv.setTextColor(selectedColor);
                                tv.setBackgroundResource(R.drawable.oscar_type_select_tv_bg);
                                tv.getPaint().setFakeBoldText(true);
                            } else {
                                tv.setTextColor(unselectedColor);
                                tv.setBackgroundResource(R.drawable.oscar_type_no_seclect);
                                tv.getPaint().setFakeBoldText(false);
                            }
                        }
                    }
                }
            } else {
                // An empty list clears both the views and their mirror list.
                containerLayout.removeAllViews();
                typeViews.clear();
            }
        }
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The listeners are reattached on every refresh and replace the old ones. Each listener
        // captures size and its own position as they were at that refresh.
        if (typeViews != null && !typeViews.isEmpty()) {
            final int size = typeViews.size();
            for (int i = 0; i < size; i++) {
                final TextView view = typeViews.get(i);
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        // Every tab is restyled on a click: the clicked one gets the selected look
                        // and all the others get the unselected look.
                        for (int j = 0; j < size; j++) {
                            if (j == position) {
                                view.setTextColor(selectedColor);
                                view.setBackgroundResource(R.drawable.oscar_type_select_tv_bg);
                                view.getPaint().setFakeBoldText(true);
                                // currentItem is updated before notifying, so the listener
                                // receives the filter with the new selection already set.
                                TypeView.this.filter.currentItem = TypeView.this.filter.itemList.get(position);
                                // Clicking the tab that is already selected restyles the tabs but
                                // does not notify the listener.
                                if (clickListener != null && position != selectedIndex) {
                                    clickListener.onTypeViewClick(TypeView.this.filter);
                                }
                                selectedIndex = position;
                            } else {
                                typeViews.get(j).setTextColor(unselectedColor);
                                typeViews.get(j).setBackgroundResource(R.drawable.oscar_type_no_seclect);
                                typeViews.get(j).getPaint().setFakeBoldText(false);
                            }
                        }
                    }
                });
            }
        }
    }

    public View getRootView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (View) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return rootView;
    }

    public void setFilter(NaughtyVideoVo.PlayShowFilter filter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, filter});
            return;
        }
        // A null filter or a null itemList is stored but does not refresh, so the existing tabs
        // stay as they are.
        this.filter = filter;
        if (this.filter != null && this.filter.itemList != null) {
            refresh();
        }
    }
}
