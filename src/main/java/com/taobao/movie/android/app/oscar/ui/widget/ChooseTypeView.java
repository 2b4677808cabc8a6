/*
 * Builds a row of selectable text tabs from a PlayShowFilter. It inflates a layout and keeps one
 * TextView per filter item, both in the container and in itemViews. The tab whose value matches
 * filter.currentItem is styled as selected. Each tab gets a TypeItemClickListener that restyles
 * the tabs, writes the tapped item into filter.currentItem and notifies the listener; the
 * package-private fields and getters exist for that listener. setFilter can be called again with
 * new data, and the existing tab views are reused.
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

import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.NaughtyVideoVo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.ArrayList;
import java.util.List;

public class ChooseTypeView {

    /**
     * Kept in the same order as the container's children. The click listener looks tabs up here by
     * position, so every add or remove in the container is mirrored in this list.
     */
    List<TextView> itemViews = new ArrayList<>();

    View rootView;

    LinearLayout container;
    LayoutInflater inflater;

    NaughtyVideoVo.PlayShowFilter filter;
    private ChooseTypeViewControl.OnTypeViewClickListener listener;

    private int selectedColor;
    private int unselectedColor;

    /**
     * Index of the tab matching filter.currentItem, set at the last refresh or click. A click
     * compares its position with this value to decide whether the listener is notified.
     */
    private int selectedIndex;

    public ChooseTypeView(Context context, NaughtyVideoVo.PlayShowFilter filter,
                          ChooseTypeViewControl.OnTypeViewClickListener listener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the caller must add getRootView() to its own view
        // hierarchy.
        rootView = inflater.inflate(R.layout.oscar_layout_type_view, null);

        this.filter = filter;
        this.listener = listener;
        if (this.filter != null && this.filter.itemList != null) {
            refreshItems();
        }
    }

    /**
     * 更新列表
     */
    private void refreshItems() {
        selectedColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.tpp_primary_red);
        unselectedColor = ContextCompat.getColor(MovieAppInfo.getInstance().getApplication(), R.color.color_tpp_primary_black);
        if (rootView != null) {
            container = rootView.findViewById(R.id.type_container_ll);
            if (!filter.itemList.isEmpty()) {
                int count = filter.itemList.size();
                // With no current item, the first entry becomes the default selection and the
                // index is reset to 0.
                if(filter.currentItem == null){
                    filter.currentItem = filter.itemList.get(0);
                    selectedIndex = 0;
                }
                // 创建view
                boolean needdelete = container.getChildCount() > count;
                // Only the difference in count is added or removed, so existing TextViews are
                // reused. For example, 5 children and 3 items gives needdelete true and n = 2, so
                // the last two are dropped; 2 children and 4 items inflates two more.
                int n = Math.abs(container.getChildCount() - count);
                for (int i = 0; i < n; i++) {
                    if (needdelete) {
                        int last = container.getChildCount() - 1;
                        container.removeViewAt(last);
                        // Removing the same index from itemViews keeps the list aligned with the
                        // container.
                        itemViews.remove(last);
                    } else {
                        // 添加view
                        TextView itemview = (TextView) inflater.inflate(R.layout.oscar_type_item_view, container, false);
                        itemview.setGravity(Gravity.CENTER);
                        container.addView(itemview);
                        itemViews.add(itemview);

                    }
                }
                // 绑定数据显示和选中状态
                for (int i = 0; i < count; i++) {
                    TextView itemview = itemViews.get(i);
                    NaughtyVideoVo.PlayShowFilterItem item = filter.itemList.get(i);
                    // A null entry leaves its TextView with whatever text and style it had before.
                    if (item != null) {
                        itemview.setText(item.title);
                        itemview.setGravity(Gravity.CENTER);
                        // Matching is by value string, not by object, so a currentItem that is a
                        // different instance with the same value still selects the tab.
                        if (TextUtils.equals(item.value, filter.currentItem.value)) {
                            selectedIndex = i;
                            itemview.setTextColor(selectedColor);
                            itemview.setBackgroundResource(R.drawable.oscar_type_select_tv_bg);
                            itemview.getPaint().setFakeBoldText(true);
                        } else {
                            itemview.setTextColor(unselectedColor);
                            itemview.setBackgroundResource(R.drawable.oscar_type_no_seclect);
                            itemview.getPaint().setFakeBoldText(false);
                        }
                    }
                }

            }
        }
        // 设置点击事件
        if (itemViews != null && !itemViews.isEmpty()) {
            int count = itemViews.size();
            for (int i = 0; i < count; i++) {
                TextView itemview = itemViews.get(i);
                itemview.setOnClickListener(new TypeItemClickListener(this, count, i, itemview));
            }

        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 填充数据
     *
     * @param pPlayShowFilter 分类数据
     */
    public void setFilter(NaughtyVideoVo.PlayShowFilter pPlayShowFilter) {
        // A null filter, or one without an item list, is only stored; the tabs already shown are
        // left unchanged.
        this.filter = pPlayShowFilter;
        if (filter != null && filter.itemList != null) {
            refreshItems();
        }
    }

    int getSelectedColor() {
        return selectedColor;
    }

    int getUnselectedColor() {
        return unselectedColor;
    }

    ChooseTypeViewControl.OnTypeViewClickListener getListener() {
        return listener;
    }

    int getSelectedIndex() {
        return selectedIndex;
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
