/*
 * Draws divider drawables chosen by view type in a RecyclerView and reserves space for them. The
 * three add methods turn an item class into the adapter's numeric view type and append a
 * DecorationInfo rule to a shared list. For each item, getItemOffsets and drawVertical search that
 * list using the item's own type and its neighbours' types. They pick one rule for the leading
 * edge and one for the trailing edge. Rules flagged isOverDraw are painted by onDrawOver above the
 * items, and the rest by onDraw beneath them.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TypeDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rules are kept in the order they were added. Order matters: an exact neighbour match stops
     * the search at the first hit, while among wildcard rules the last one seen wins.
     */
    private List<DecorationInfo> decorationInfos;
    private CustomRecyclerAdapter adapter;

    public TypeDividerItemDecoration(CustomRecyclerAdapter adapter){
        this.adapter = adapter;
        decorationInfos = new ArrayList<>();
    }

    /**
     * -1 means the adapter does not know the class yet, so it is registered and looked up again.
     * This lets rules name classes before the adapter has met them.
     */
    private int getViewType(Class clazz){
        int viewType = adapter.getViewTypeId(clazz);
        if(viewType == -1){
            adapter.registerViewType(clazz);
            viewType = adapter.getViewTypeId(clazz);
        }
        return viewType;
    }

    /**
     * True when any rule, of either layer and either edge, targets the item's own type. Neighbour
     * types are not checked here, so a true result can still lead to nothing being drawn.
     */
    private boolean needDraw(RecyclerView parent, int position){
        int type = parent.getAdapter().getItemViewType(position);
        for (DecorationInfo decorationInfo : decorationInfos) {
            if (decorationInfo.type == type)
                return true;
        }
        return false;
    }

    /**
     * 添加item头/尾的divider装饰
     * @param viewType item的type对应的Class
     * @param preInfo 添加到itemview上侧的装饰，为null时不在上侧添加
     * @param nextInfo 添加到itemview下侧的装饰，为null时不在下侧添加
     */
    public void addCase(Class viewType, DecorationInfo preInfo, DecorationInfo nextInfo){
        if(viewType == null){
            return;
        }

        int type = getViewType(viewType);
        if (preInfo != null) {
            preInfo.type = type;
            preInfo.isForPreType = true;
            // A preType of -1 makes this a wildcard rule, used whatever item comes before.
            preInfo.preType = -1;
            decorationInfos.add(preInfo);
        }
        if(nextInfo != null){
            nextInfo.type = type;
            nextInfo.isForPreType = false;
            // A nextType of -1 makes this a wildcard rule, used whatever item comes after.
            nextInfo.nextType = -1;
            decorationInfos.add(nextInfo);
        }
    }

    /**
     * 添加一个当viewType对应的item之下是nextViewType的类型时生效的divider
     * @param viewType item的type对应的Class
     * @param nextViewType viewType对应的item下一个item的type对应的Class
     * @param info 装饰
     */
    public void addCaseWithNext(Class viewType,Class nextViewType, DecorationInfo info){
        if(viewType == null || info == null) {
            return;
        }

        int type = getViewType(viewType);
        int nextType = getViewType(nextViewType);
        info.type = type;
        info.isForPreType = false;
        // Unlike the -1 wildcard, this rule is used only when the following item has exactly this
        // type.
        info.nextType = nextType;
        decorationInfos.add(info);
    }

    /**
     * 添加一个当viewType对应的item之上是preViewType的类型时生效的divider
     * @param viewType item的type对应的Class
     * @param preViewType viewType对应的item上一个item的type对应的Class
     * @param info 装饰
     */
    public void addCaseWithPre(Class viewType,Class preViewType, DecorationInfo info){
        if(viewType == null || info == null){
            return;
        }

        int type = getViewType(viewType);
        int preType = getViewType(preViewType);
        info.type = type;
        info.isForPreType = true;
        info.preType = preType;
        decorationInfos.add(info);
    }

    /**
     * Strips are horizontal: full parent width inside padding, placed against the child's
     * top or bottom edge. In a horizontal linear list they are vertical: full parent height inside
     * padding, placed against the child's left or right edge.
     */
    public void drawVertical(Canvas c, RecyclerView parent,boolean isOverDraw) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // Only a LinearLayoutManager in horizontal orientation gives vertical strips. Every other
        // layout manager gets horizontal strips.
        final boolean horizontal = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == OrientationHelper.HORIZONTAL;
        final int parentTop = parent.getPaddingTop();
        final int parentBottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children whose type has no rule at all, avoiding the two searches below.
            if (!needDraw(parent, position)) {
                continue;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 精确匹配上一个item类型的优先，否则取不限定上一个类型的装饰
            DecorationInfo preInfo = null;
            int type = parent.getAdapter().getItemViewType(position);
            // The first item has no predecessor, so -1 is used. That equals a wildcard's preType,
            // so at position 0 the first wildcard rule in the list wins through the exact-match
            // branch.
            int preType = position > 0 ? parent.getAdapter().getItemViewType(position - 1) : -1;
            // Example: rules [wildcard A, wildcard B] with a predecessor that neither names give
            // B, because each later wildcard replaces the earlier one.
            for (DecorationInfo dItem : decorationInfos) {
                if (dItem.type == type && dItem.isForPreType && dItem.isOverDraw == isOverDraw) {
                    if (dItem.preType == preType) {
                        preInfo = dItem;
                        break;
                    } else if (dItem.preType == -1) {
                        preInfo = dItem;
                    }
                }
            }
            if (preInfo != null) {
                // Example for a vertical list: thickness 10, padding left 16 and the rest 0,
                // parent width 1080 with no padding, child top 200. The bounds come out as (16,
                // 190, 1080, 200), filling the gap that getItemOffsets reserved above the child.
                final int top = child.getTop() - preInfo.thickness;
                final int preBottom = child.getTop();
                if (horizontal) {
                    preInfo.drawable.setBounds(child.getLeft() - preInfo.thickness + (preInfo.padding == null ? 0 : preInfo.padding.left), parentTop + (preInfo.padding == null ? 0 : preInfo.padding.top),
                            child.getLeft() - (preInfo.padding == null ? 0 : preInfo.padding.right), parentBottom - (preInfo.padding == null ? 0 : preInfo.padding.bottom));
                } else {
                preInfo.drawable.setBounds(left + (preInfo.padding == null ? 0 : preInfo.padding.left), top + (preInfo.padding == null ? 0 : preInfo.padding.top),
                        right - (preInfo.padding == null ? 0 : preInfo.padding.right), (preBottom - (preInfo.padding == null ? 0 : preInfo.padding.bottom)));
                }
                preInfo.drawable.draw(c);
            }

            DecorationInfo nextInfo = null;
            int currentType = parent.getAdapter().getItemViewType(position);
            // The last item has no successor, so -1 is used; as with the leading edge, the first
            // wildcard rule then matches exactly.
            int nextType = position < parent.getAdapter().getItemCount()-1 ? parent.getAdapter().getItemViewType(position+1) : -1;
            for (DecorationInfo dItem : decorationInfos) {
                if (dItem.type == currentType && !dItem.isForPreType && dItem.isOverDraw == isOverDraw) {
                    if (dItem.nextType == nextType) {
                        nextInfo = dItem;
                        break;
                    } else if (dItem.nextType == -1) {
                        nextInfo = dItem;
                    }
                }
            }
            if (nextInfo != null) {
                final int preBottom = child.getBottom();
                // The trailing strip starts at the child's bottom edge, or its right edge in
                // horizontal lists, and reaches thickness outward into the space reserved by
                // outRect.
                final int bottom = preBottom + nextInfo.thickness;
                if (horizontal) {
                    nextInfo.drawable.setBounds(child.getRight() + (nextInfo.padding == null ? 0 : nextInfo.padding.left), parentTop + (nextInfo.padding == null ? 0 : nextInfo.padding.top),
                            child.getRight() + nextInfo.thickness - (nextInfo.padding == null ? 0 : nextInfo.padding.right), parentBottom - (nextInfo.padding == null ? 0 : nextInfo.padding.bottom));
                } else {
                nextInfo.drawable.setBounds(left + (nextInfo.padding == null ? 0 : nextInfo.padding.left), preBottom + (nextInfo.padding == null ? 0 : nextInfo.padding.top),
                        right - (nextInfo.padding == null ? 0 : nextInfo.padding.right), (bottom - (nextInfo.padding == null ? 0 : nextInfo.padding.bottom)));
                }
                nextInfo.drawable.draw(c);
            }
        }
    }

    /**
     * Runs after the children are drawn, so isOverDraw rules cover item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 绘制在item之上的info
        drawVertical(c, parent,true);
    }

    /**
     * Runs before the children are drawn, so these strips show only in gaps or through transparent
     * item areas.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // 绘制在item之下的info
        drawVertical(c, parent,false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state){
        super.getItemOffsets(outRect, view, parent, state);
        // Insets are reserved only for linear layouts and their subclasses. Other layouts keep the
        // zero insets set by the superclass, yet drawVertical still paints on them.
        if(!(parent.getLayoutManager() instanceof LinearLayoutManager)){
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (!needDraw(parent, position)) {
            return;
        }

        DecorationInfo preInfo = null;
        int type = parent.getAdapter().getItemViewType(position);
        int preType = position > 0 ? parent.getAdapter().getItemViewType(position - 1) : -1;
        // Unlike drawing, isOverDraw is not compared here, so a matching rule from either layer
        // can set the inset. The exact-then-wildcard choice is the same.
        for (DecorationInfo dItem : decorationInfos) {
            if (dItem.type == type && dItem.isForPreType) {
                if (dItem.preType == preType) {
                    preInfo = dItem;
                    break;
                } else if (dItem.preType == -1) {
                    preInfo = dItem;
                }
            }
        }
        DecorationInfo nextInfo = null;
        int currentType = parent.getAdapter().getItemViewType(position);
        int nextType = position < parent.getAdapter().getItemCount()-1 ? parent.getAdapter().getItemViewType(position+1) : -1;
        for (DecorationInfo dItem : decorationInfos) {
            if (dItem.type == currentType && !dItem.isForPreType) {
                if (dItem.nextType == nextType) {
                    nextInfo = dItem;
                    break;
                } else if (dItem.nextType == -1) {
                    nextInfo = dItem;
                }
            }
        }
        int orientation = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation();
        // Vertical lists get top and bottom insets, and horizontal lists get left and right
        // insets. These are the edges where drawVertical places the strips.
        if (orientation == OrientationHelper.VERTICAL) {
            outRect.top = preInfo == null ? 0 : preInfo.thickness;
            outRect.bottom = nextInfo == null ? 0 : nextInfo.thickness;
        } else {
            outRect.left = preInfo == null ? 0 : preInfo.thickness;
            outRect.right = nextInfo == null ? 0 : nextInfo.thickness;
        }
    }
}
