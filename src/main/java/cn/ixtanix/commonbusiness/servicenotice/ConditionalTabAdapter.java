/*
 * Shows a row of date tabs, one for each PerformRule, and keeps a single selected position. On
 * each bind the holder gets the theme, the rule's performDate and whether its position equals
 * selectedIndex. When the holder reports a tap, the adapter moves the selection, rebinds every
 * item and then tells the outside callback the new position.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.servicenotice.request.PerformRule;

import java.util.List;

import unnamed.CollectionUtils5;

public class ConditionalTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private int selectedIndex = 0;
    private List<PerformRule> performRules;
    private OnClickCallBack onClickCallBack;
    private boolean pioneerTheme = false;

    public ConditionalTabAdapter(Context context, List<PerformRule> performRules) {
        this.context = context;
        this.performRules = performRules;
    }

    public void setPioneerTheme(boolean pioneerTheme) {
        this.pioneerTheme = pioneerTheme;
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        this.onClickCallBack = onClickCallBack;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils5.size(performRules);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only positions inside the list size are bound; any other position leaves the holder as
        // it was.
        if (CollectionUtils5.size(performRules) > position) {
            ConditionalTabHolder conditionalTabHolder = (ConditionalTabHolder) holder;
            // The theme goes in before handlerView because the holder reads it while styling
            // itself.
            conditionalTabHolder.setPioneerTheme(pioneerTheme);
            conditionalTabHolder.handlerView(performRules.get(position).performDate, position == selectedIndex, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConditionalTabHolder conditionalTabHolder =  new ConditionalTabHolder(context, parent);
        conditionalTabHolder.setOnClickListener(new ConditionalTabHolder.OnClickListener() {
            @Override
            public void onClickTab(String content, int index) {
                // Tapping the tab that is already selected does nothing, so the callback fires
                // only on a real change. For example, with tab 0 selected, tapping tab 2 sets
                // selectedIndex to 2, rebinds the tabs so 0 loses its focused style and 2 gains
                // it, and then calls afterClickTab(2).
                if (selectedIndex != index) {
                    selectedIndex = index;
                    notifyDataSetChanged();
                    if (null != onClickCallBack) {
                        onClickCallBack.afterClickTab(index);
                    }
                }
            }
        });
        return conditionalTabHolder;
    }

    public interface OnClickCallBack{
        void afterClickTab(int pos);
    }
}
