/*
 * Shows a full-size overlay holding a RecyclerView list of filter options and places it in the
 * activity's content view at a given offset. updateData rebuilds the adapter rows from a grouped
 * map: each group becomes one flex row, or in LINEAR mode one row per option. The listener given
 * to every row reads a CinemaFilterMo from the tapped view's tag, passes it to the
 * ItemClickListener and dismisses; tapping the background only dismisses. dismiss hides the view
 * without detaching it, so a later show at the same top only makes it visible again. show casts
 * the context to Activity.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterFlexItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaFilterLinearItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaFilterMo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.CinemaFilterAdapter;
import unnamed.CollectionUtil;
import unnamed.FilterLogger;

/**
 * 影院筛选的popup窗口
 */
public class CinemaFilterPopupView extends RelativeLayout{

    public static final String TAG = "CinemaFilterPopView";

    private View flexBgLayout;
    private RecyclerView contentList;
    private CinemaFilterAdapter adapter;

    private Context context;
    /**
     * Offset inside the content parent from the last show; the next show compares against it to
     * decide whether the view can be reused where it is.
     */
    private int topMargin = 0;

    public CinemaFilterPopupView(Context context) {
        super(context);
        init(context);
    }

    public CinemaFilterPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CinemaFilterPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflating with this as root attaches the layout's children directly to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_pop_container, this);

        contentList = (RecyclerView) findViewById(R.id.filter_content);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        adapter = new CinemaFilterAdapter(context);
        contentList.setItemAnimator(null);
        contentList.setLayoutManager(manager);
        contentList.setAdapter(adapter);

        contentList.addItemDecoration(new RecyclerView.ItemDecoration(){});

        flexBgLayout = findViewById(R.id.flex_bg_layout);
        flexBgLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // These params are MarginLayoutParams, which show relies on when it casts getLayoutParams
        // to set margins.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
    }

    public interface ItemClickListener{
        void onItemClick(CinemaFilterMo data);
    }

    private ItemClickListener itemClickListener;

    public void setOnItemClick(ItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    /**
     * Clears the adapter only when the map has entries; when CollectionUtil reports it empty, the
     * old rows stay. Groups are added in the map's insertion order, and selectedValue goes to
     * every row. One notifyDataSetChanged after all groups refreshes the list once.
     */
    public void updateData(final ViewType viewType, LinkedHashMap<String, List<CinemaFilterMo>> data, String selectedValue){
        if (CollectionUtil.isEmpty(data)){
            return;
        }
        adapter.clear();
        for (String key : data.keySet()){
            addGroup(viewType, key, data.get(key), selectedValue);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Any viewType other than LINEAR takes the flex path. In LINEAR mode the inflated container is
     * only null-checked in addLinearItems and then returned, while the options become separate
     * adapter rows; updateData ignores the return value.
     */
    private View addGroup(final ViewType viewType, String name, List<CinemaFilterMo> items, String selectedValue){
        long start = System.currentTimeMillis();
        View ret = null;
        if (viewType == ViewType.LINEAR){
            ret = LayoutInflater.from(context).inflate(R.layout.cinema_filter_pop_lineargroup_container, null);
            LinearLayout itemLayout = (LinearLayout) ret.findViewById(R.id.group_items_container);
            addLinearItems(itemLayout, items, selectedValue);
        }else{
            // The flex item gets its own copy of the option list, so later changes to the caller's
            // list do not reach it.
            List<CinemaFilterMo> cinemaFilterMos = new ArrayList<>();
            cinemaFilterMos.addAll(items);
            adapter.addItem(new CinemaFilterFlexItem(cinemaFilterMos, name, itemTagClickListener, selectedValue));
        }
        FilterLogger.debug(TAG, "addGroup:"+name+";"+(System.currentTimeMillis() - start));
        return ret;
    }

    /**
     * The popup is dismissed even when the tag is missing or is not a CinemaFilterMo.
     */
    private View.OnClickListener itemTagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener != null && v.getTag() != null && v.getTag() instanceof CinemaFilterMo){
                itemClickListener.onItemClick((CinemaFilterMo) v.getTag());
            }
            dismiss();
        }
    };

    private void addLinearItems(LinearLayout layout, List<CinemaFilterMo> items, String selectedValue){
        // Skips the group when the container or context is null or CollectionUtil reports no
        // items.
        if (layout == null || CollectionUtil.isEmpty(items) || context == null){
            return;
        }
        for (CinemaFilterMo mo : items){
            adapter.addItem(new CinemaFilterLinearItem(mo, itemTagClickListener, selectedValue));
        }
    }

    public enum ViewType{
        CELL,
        LINEAR
    }

    private CinemaFilterMo.FilterType filterType;

    public CinemaFilterMo.FilterType getType() {
        return filterType;
    }

    public void setType(CinemaFilterMo.FilterType filterType) {
        this.filterType = filterType;
    }

    private DismissListener dismissListener;
    public interface DismissListener{
        void onDismiss();
    }

    public void setOnDismissListener(DismissListener listener){
        this.dismissListener = listener;
    }

    public void dismiss(){
        setVisibility(GONE);
        if (dismissListener != null)
            dismissListener.onDismiss();
    }

    public boolean isShowing(){
        return getVisibility() == VISIBLE;
    }

    /**
     * top is in window coordinates; the parent's window position is subtracted to get the margin
     * inside the content view. Example: top 300 with the parent at y 75 gives a topMargin of 225.
     * Returns false only when the content view is not found.
     */
    public boolean show(int left, int top){
        ViewGroup parent = (ViewGroup)((Activity)context).findViewById(android.R.id.content);
        if (parent == null){
            return false;
        }

        // 同样的位置，就不add了
        if (parent.indexOfChild(this) > 0 ){
            // With the same top as the last show the view is already placed and is just made
            // visible; a different top detaches it so it can be added again with new margins.
            if (topMargin == top){
                setVisibility(VISIBLE);
                return true;
            }
            else
                parent.removeView(this);
        }

        int[] location = new int[2];
        parent.getLocationInWindow(location);

        MarginLayoutParams params = (MarginLayoutParams) getLayoutParams();

        topMargin = top - location[1];
        params.setMargins(left, topMargin, 0, 0);
        setLayoutParams(params);

        parent.addView(this);
        setVisibility(VISIBLE);

        return true;
    }
}
