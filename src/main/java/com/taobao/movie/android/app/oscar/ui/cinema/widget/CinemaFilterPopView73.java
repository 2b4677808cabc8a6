/*
 * Shows cinema filter choices as an overlay popup placed on top of the hosting activity's content
 * view. Construction inflates a container that holds a RecyclerView and a background view, and
 * tapping that background dismisses the popup. show attaches the view at a pixel offset, and it
 * needs mContext to be an Activity. updateData records the filter type and rebuilds the content
 * from a map of group titles to items. Item views carry their filterable as a tag and share one
 * click listener, which reports the choice and then dismisses; dismiss hides the view and notifies
 * the OnDismissListener.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.integration.oscar.model.CinemaFilter;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 该View用来展示筛选的弹窗效果
 */
public class CinemaFilterPopView73 extends RelativeLayout {

    public static final String TAG = "CinemaFilterPopView";

    private CustomRecyclerAdapter adapter;
    private RecyclerView contentContainer;
    private View bgView;
    private Context mContext;
    private OnDismissListener onDismissListener;
    /**
     * Assigned only by updateData and returned by getType, so it stays null until updateData first
     * gets a non-empty map.
     */
    private CinemaFilterContainer.FilterType type;
    private onFilterItemClick clickListener;
    /**
     * Set by the flexbox addItems to the last regular item whose value matches select[0].
     */
    private TextView lastFocusView; //最新选中的Item
    /**
     * Top margin applied by the last show call, measured relative to the content root, that is dy
     * minus the root's window y.
     */
    private int currentDy = 0;//当前的顶部偏移

    private static final int ROW_COUNT = 4;


    /**
     * Reports a choice only when the tapped view's tag is a filterable, but dismisses on every
     * tap, even with no listener or no tag.
     */
    private View.OnClickListener selecteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickListener != null && v.getTag() != null && v.getTag() instanceof CinemaFilter.filterable) {
                clickListener.onItemClick((CinemaFilter.filterable) v.getTag());
            }
            dismiss();
        }
    };

    public CinemaFilterPopView73(Context context) {
        super(context);
        initd(context);
    }

    public CinemaFilterPopView73(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public CinemaFilterPopView73(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * The layout must be inflated before the findViewById lookups. The FrameLayout params set at
     * the end are what show later casts to MarginLayoutParams, so replacing them with a non-margin
     * params type would break show.
     */
    private void initd(Context context) {
        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.cinema_filter_pop_container, this);
        contentContainer = findViewById(R.id.filter_content);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setSmoothScrollbarEnabled(true);

        adapter = new CustomRecyclerAdapter(mContext);
        // With no item animator, adapter refreshes appear without change animations.
        contentContainer.setItemAnimator(null);
        contentContainer.setLayoutManager(manager);
        contentContainer.setAdapter(adapter);
        contentContainer.addItemDecoration(new RecyclerView.ItemDecoration() {});

        bgView = findViewById(R.id.flex_bg_layout);

        // Tapping outside the content, on the background view, closes the popup the same way
        // choosing an item does.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Sort and brand groups get an inflated linear container filled by the LinearLayout addItems,
     * and that container is returned. Every other type returns null. Both paths log the elapsed
     * milliseconds.
     */
    private View addGroup(CinemaFilterContainer.FilterType type, String title, List<CinemaFilter.filterable> list, String... select) {
        long start = System.currentTimeMillis();
        if (type == CinemaFilterContainer.FilterType.TYPE_SORT
                || type == CinemaFilterContainer.FilterType.TYPE_BRAND) {
            //如果是排序或品牌，采用线性布局排列

            View groupLayout = LayoutInflater.from(mContext).inflate(R.layout.cinema_filter_pop_lineargroup_container, null);
            LinearLayout itemLayout = (LinearLayout) groupLayout.findViewById(R.id.group_items_container);
            addItems(itemLayout, list, select);
            LogUtil.logDebug(TAG, "addGroup:" + title + ";" + (System.currentTimeMillis() - start));
            return groupLayout;
        } else {
            //其他类型只复制数据，不生成布局
            ArrayList<CinemaFilter.filterable> filterList = new ArrayList<>();
            filterList.addAll(list);
            LogUtil.logDebug(TAG, "addGroup:" + title + ";" + (System.currentTimeMillis() - start));
            return null;
        }
    }

    /**
     * Returns without work when the layout is null, the list is empty, or there is no context.
     */
    private void addItems(LinearLayout itemsLayout, List<CinemaFilter.filterable> list, String... select) {
        if (itemsLayout == null)
            return;
        if (DataUtil.isEmpty(list))
            return;
        if (mContext == null)
            return;

        long start = System.currentTimeMillis();
        for (CinemaFilter.filterable filterable : list) {
        }
        LogUtil.logDebug(TAG, "addItems:" + (System.currentTimeMillis() - start));

    }

    /**
     * Builds one tagged, clickable view per non-null item. Null entries are skipped but still
     * advance the index i, and i is what decides where rows wrap. Member-exclusive items compare
     * against select[1]; regular items compare against select[0].
     */
    private void addItems(FlexboxLayout itemsLayout, List<CinemaFilter.filterable> list, String... select) {
        if (itemsLayout == null)
            return;
        if (mContext == null)
            return;
        if (DataUtil.isEmpty(list))
            return;

        for (int i = 0; i < list.size(); i++) {
            CinemaFilter.filterable filterable = list.get(i);
            if (filterable == null) continue;

            long startTime = System.currentTimeMillis();

            if (filterable instanceof CinemaFilter.MemberSupport) {
                //如果是会员专享，样式有所区别，这块单独来处理一下
                View dragView = LayoutInflater.from(mContext).inflate(R.layout.cinema_filter_member_item, null);
                TextView name = dragView.findViewById(R.id.name);
                TextView desc = dragView.findViewById(R.id.desc);
                if (name != null) {
                    if (!TextUtils.isEmpty(filterable.getName()))
                        name.setText(filterable.getName());
                    else
                        name.setVisibility(INVISIBLE);
                }
                if (desc != null) {
                    if (!TextUtils.isEmpty(filterable.getDesc()))
                        desc.setText(filterable.getDesc());
                    else
                        desc.setVisibility(INVISIBLE);
                }
                // Member items are highlighted only when at least two selection values are passed.
                // For example, with select = {"a", "b"}, a member item whose value equals "b" gets
                // the red background and red text.
                if (select != null && select.length > 1 && list.get(i).isEqualValue(select[1])) {
                    dragView.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    name.setTextColor(0xffff4d64);
                    desc.setTextColor(0xffff4d64);
                }

                FlexboxLayout.LayoutParams llParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Wrapping before every even index starts a new line at items 0, 2, 4 and so on,
                // so member items sit two per row.
                if ((i % 2) == 0) {
                    llParams.setWrapBefore(true);
                }
                //吧拖拽布局View添加到flexboxLayout中
                itemsLayout.addView(dragView, llParams);
                dragView.setTag(filterable);
                dragView.setOnClickListener(selecteListener);
            } else {
                TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flex_key_item_68, null);
                view.setText(filterable.getName());
                view.setGravity(Gravity.CENTER);
                // Regular items match against the first selection value. When several match, the
                // later one overwrites lastFocusView.
                if (select != null && list.get(i).isEqualValue(select[0])) {
                    lastFocusView = view;
                    view.setBackgroundResource(R.drawable.cinema_key_red_bg_68);
                    view.setTextColor(0xffff4d64);
                }

                // Each regular item takes a quarter of the remaining width. For example, if
                // getScreenWidth() gives 1080 and dpToPx(56.0f) gives 168, each item is
                // (1080 - 168) / 4 = 228 px wide.
                float w = DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(56.0f);
                int itemLen = (int) (w / 4.0f);

                FlexboxLayout.LayoutParams llParams = new FlexboxLayout.LayoutParams(itemLen, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Indices 0, 4, 8 and so on start new rows, so four items of the quarter width fit
                // on each line.
                if ((i % 4) == 0) {
                    llParams.setWrapBefore(true);
                }
                //吧拖拽布局View添加到flexboxLayout中
                itemsLayout.addView(view, llParams);
                view.setTag(filterable);
                view.setOnClickListener(selecteListener);
            }

            long endTime = System.currentTimeMillis();
            LogUtil.logDebug(TAG, "addItem:" + (endTime - startTime));
        }
    }


    /**
     * Returns false if the content root cannot be found. If this view is already a child of the
     * root at an index above 0 and dy equals currentDy, it is just made visible again. Otherwise
     * any attached copy is removed and the view is re-added with new margins.
     */
    public boolean show(int dx, int dy) {

        ViewGroup rootView = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        if (rootView == null) return false;
        if (rootView.indexOfChild(this) > 0) {

            if (currentDy == dy) {
                setVisibility(VISIBLE);
                return true;
            } else rootView.removeView(this);
        }
        // The offset is converted into root coordinates. For example, with dy = 400 and the root
        // at window y 75, the top margin becomes 325. dx is used unchanged as the left margin.
        int[] out = new int[2];
        rootView.getLocationInWindow(out);
        MarginLayoutParams ms = (MarginLayoutParams) getLayoutParams();
        ms.setMargins(dx, (currentDy = dy - out[1]), 0, 0);
        setLayoutParams(ms);
        rootView.addView(this);
        setVisibility(VISIBLE);

        return true;
    }

    /**
     * The view is hidden rather than detached, which lets show reuse it later without adding it
     * again.
     */
    public void dismiss() {
        setVisibility(GONE);
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    public void setOnItemClick(onFilterItemClick listener) {
        clickListener = listener;
    }

    /**
     * 更新筛选数据，并记录当前的筛选类型
     */
    public void updateData(CinemaFilterContainer.FilterType mType, LinkedHashMap<String, List<CinemaFilter.filterable>> mMap, String... select) {
        // When DataUtil.isMapEmpty(mMap) holds, the method returns before type or the adapter
        // change, so the previous content stays.
        if (DataUtil.isMapEmpty(mMap)) {
            return;
        }
        long start = System.currentTimeMillis();

        type = mType;

        // Groups are processed in the map's insertion order, and the same selection values are
        // passed to every group.
        adapter.clearItems();
        for (String i : mMap.keySet()) {
            addGroup(mType, i, mMap.get(i), select);
        }
        // The refresh is signalled once, after every group has been processed.
        adapter.notifyDataSetChanged();

        long end = System.currentTimeMillis();
        LogUtil.logDebug(TAG, "updateData:" + (end - start));
    }

    /**
     * INVISIBLE and GONE both count as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public CinemaFilterContainer.FilterType getType() {
        return type;
    }

    /**
     * Called from dismiss on every dismissal, whether it comes from a background tap or an item
     * click.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Receives the filterable taken from the tapped view's tag, just before the popup dismisses.
     */
    public interface onFilterItemClick {
        void onItemClick(CinemaFilter.filterable f);
    }
}
