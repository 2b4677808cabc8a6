/*
 * Shows a row of type tabs for a video list, with a "全部" (all) tab first and then one tab per
 * entry of data.videoTypes, and remembers which tab was chosen. Tab clicks arrive in onItemClick,
 * which stores the index and forwards it to an optional outer listener. The stored index is
 * selected again on the next bind after the tabs are rebuilt.
 */
package com.taobao.movie.android.app.common.recycleritem;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.common.widget.TypeTabPageIndicator;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

public class VideoListTypeItem extends StickyItem<ShowVideoMo> implements TypeTabPageIndicator.OnItemClickListener {
    /**
     * Optional; while it is null, clicks are only recorded in selectedIndex.
     */
    private TypeTabPageIndicator.OnItemClickListener itemClickListener;

    public VideoListTypeItem(ShowVideoMo data, int total, boolean isTop) {
        super(data, total, isTop);

    }

    /**
     * Counts the leading all tab, so 0 is that tab and i + 1 is videoTypes.get(i); it starts at 0.
     */
    private int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.video_list_type_item;
    }

    @Override
    protected void onItemBind(ComboViewHolder holder) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        final TypeTabPageIndicator tabIndicator = (TypeTabPageIndicator) holder.findView(R.id.tab_indicator);
        if (data != null) {
            // The condition also passes an empty list when the indicator already has tabs; then
            // only the listener is reattached and the existing tabs stay as they are.
            if (data.videoTypes != null && (data.videoTypes.size() > 0 || tabIndicator.getTabCount() != 0)) {
                tabIndicator.setOnItemClickListener(this);
                if (data.videoTypes != null && data.videoTypes.size() > 0) {
                    // Each tab is 100 dp wide, converted to pixels with the display metrics, e.g.
                    // 300 px at a density of 3.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, holder.getContext().getResources().getDisplayMetrics());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
                    // Old tabs are removed before adding the new ones, so repeated binds do not
                    // duplicate them.
                    tabIndicator.removeAllTabView();
                    tabIndicator.addTabView("全部", lp);
                    for (int i = 0; i < data.videoTypes.size(); i++) {
                        tabIndicator.addTabView(data.videoTypes.get(i), lp);
                    }
                    // A remembered index past the rebuilt tab count falls back to the first tab.
                    // For example, index 5 with three types (four tabs) selects tab 0.
                    if (selectedIndex < tabIndicator.getTabCount()) {
                        tabIndicator.setCurrentItem(selectedIndex);
                    } else {
                        tabIndicator.setCurrentItem(0);
                    }
                    tabIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setItemClickListener(TypeTabPageIndicator.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onItemClick(int i) {
        selectedIndex = i;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(i);
        }
    }
}
