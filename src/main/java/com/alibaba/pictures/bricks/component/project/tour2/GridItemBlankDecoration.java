/*
 * Spaces the items of a grid-style RecyclerView and paints the gaps in one solid colour.
 * getItemOffsets splits horizontalSpacing across the columns of each row and adds verticalSpacing
 * under each item that is not on the edge. onDrawOver then fills those gaps over the laid-out
 * children, vertical strips first and horizontal strips second. Sizing and drawing both use
 * getSpanCount2 and isEdgeItem (which relies on isLastRow), so the two agree on span count and
 * edge items. Each method first passes its call to the ISurgeon in $surgeonFlag and returns that
 * result when InstrumentAPI.support accepts the method's key.
 */
package com.alibaba.pictures.bricks.component.project.tour2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 实现原理是通过 RecyclerView#addItemDecoration 为RecyclerView
 * 添加子项的间隔、位置等信息。
 * <p>
 * 其中间隔是固定一个子项之后的间隙大小，例如：
 * --------------------------------------------------------
 * |  |--------| |--------| |--------|  |
 * |  | item1  | | item2  | | item3  |  |
 * |  |--------| |--------| |--------|  |
 * |       |          |          |      |
 * |  |--------| |--------| |--------|  |
 * |  | item4  | | item5  | | item6  |  |
 * |  |--------| |--------| |--------|  |
 * --------------------------------------------------------
 * |----verticalSpacing----|
 * |--horizontalSpacing--|         |-horizontalSpacing--|
 * <p>
 * 其中位置只是指定是否要在纵、横方向上 {@link GridItemBlankDecoration#verticalSpacing },
 * {@link GridItemBlankDecoration#horizontalSpacing }， 如果不为0则会生效。需要注意
 * 的是一个RecyclerView中所有的子项都需要添加横向间隔，而并不是只像 item3需要添加相应
 * 间隔(相对的纵向间隔则只有非最后一行才需要限制间隔)。
 */
public class GridItemBlankDecoration extends RecyclerView.ItemDecoration {
  private static transient ISurgeon $surgeonFlag;
  /**
   * Gap in px added below each item that is not on the edge; it is also the height of each painted
   * vertical strip and the extra length of each horizontal strip.
   */
  private int verticalSpacing;
  /**
   * Total gap in px between neighbouring columns; getItemOffsets splits it between the two sides,
   * and drawHorizontal paints a strip this wide.
   */
  private int horizontalSpacing;
  /**
   * One drawable reused for every strip: its bounds are reset before each draw, so between calls
   * it holds only the colour.
   */
  private Drawable blankDrawable;

  private GridItemBlankDecoration(int verticalSpacing, int horizontalSpacing, int color) {
    this.verticalSpacing = verticalSpacing;
    this.horizontalSpacing = horizontalSpacing;
    blankDrawable = new ColorDrawable(color);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "4")) {
      surgeon.surgeon$dispatch("4", new Object[]{this, outRect, view, parent, state});
      return;
    }
    int spanCount = getSpanCount2(parent);
    // Needs an adapter set on parent; the total item count decides which items belong to the last
    // row.
    int itemCount = parent.getAdapter().getItemCount();
    // Position as of the latest layout pass; the offsets below take column = position % spanCount,
    // which matches the real column only when every item spans one column.
    int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

    // A negative position leaves outRect untouched. Otherwise the left inset is col*h/s and the
    // right is h-(col+1)*h/s, so two neighbours' insets add up to h. With s=3 and h=30, columns 0,
    // 1 and 2 get (0,20), (10,10) and (20,0), and each item loses h-h/s = 20 px of width.
    if (position < 0) {
      return;
    }

    // 设置边界。
    outRect.set(
            (position % spanCount) * horizontalSpacing / spanCount,
            0,
            horizontalSpacing - (position % spanCount + 1) * horizontalSpacing / spanCount,
            isEdgeItem(parent, position, spanCount, itemCount) ? 0 : verticalSpacing);
  }

  /**
   * Runs after the children are drawn, so the strips paint over the empty space made by
   * getItemOffsets.
   */
  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1")) {
      surgeon.surgeon$dispatch("1", new Object[]{this, c, parent, state});
      return;
    }
    drawVertical(c, parent);
    drawHorizontal(c, parent);
  }

  /**
   * 绘制纵向间隔
   */
  private void drawVertical(Canvas canvas, RecyclerView parent) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "2")) {
      surgeon.surgeon$dispatch("2", new Object[]{this, canvas, parent});
      return;
    }
    // Only the children currently attached are walked, not every adapter item.
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Edge items get no bottom offset, so they get no strip either; the span count and item
      // count are read again for each child.
      if (isEdgeItem(parent, params.getViewLayoutPosition(), getSpanCount2(parent),
              parent.getAdapter().getItemCount())) {
        continue;
      }

      // The strip covers the child's width including its side margins and sits right under its
      // bottom margin: a child at left 0, right 100, bottom 200 with no margins gets bounds (0,
      // 200, 100, 200+verticalSpacing).
      final int left = child.getLeft() - params.leftMargin;
      final int right = child.getRight() + params.rightMargin;
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + verticalSpacing;
      blankDrawable.setBounds(left, top, right, bottom);
      blankDrawable.draw(canvas);
    }
  }

  /**
   * 绘制横向间隔
   */
  private void drawHorizontal(Canvas canvas, RecyclerView parent) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "3")) {
      surgeon.surgeon$dispatch("3", new Object[]{this, canvas, parent});
      return;
    }
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);
      RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
      // Uses the adapter position: an item whose (position+1) is a multiple of spanCount is in the
      // last column and has no gap to its right. RecyclerView.NO_POSITION (-1) also gives 0 here,
      // so a view with no adapter position is skipped too.
      if (((holder.getAdapterPosition() + 1) % getSpanCount2(parent)) == 0) {
        continue;
      }
      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      final int top = child.getTop() - params.topMargin;
      // Reaches verticalSpacing past the child's bottom so it also fills the corner where it meets
      // the vertical strip below.
      final int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;
      // Starts at the child's outer right edge and is horizontalSpacing wide, which is the full
      // gap made by the two neighbours' insets.
      final int left = child.getRight() + params.rightMargin;
      final int right = left + horizontalSpacing;
      blankDrawable.setBounds(left, top, right, bottom);
      blankDrawable.draw(canvas);
    }
  }

  /**
   * 判断当前位置项是否是最后一行
   *
   * @param pos        目标项位置下标
   * @param spanCount  列数
   * @param childCount 总条目数
   * @return 如果是最后一行则返回 true
   */
  private boolean isLastRow(int pos, int spanCount, int childCount) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "7")) {
      return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, pos, spanCount, childCount});
    }
    // With 7 items in 3 columns, lastCount is 1, so only position 6 is in the last row. With 6
    // items, lastCount is 0, so positions 3 to 5 are. With 0 items, every non-negative position
    // counts as last.
    int lastCount = childCount % spanCount;
    if (lastCount == 0) {
      if (pos >= childCount - spanCount) {
        return true;
      }
    } else {
      if (pos >= childCount - lastCount) {
        return true;
      }
    }
    return false;
  }

  /**
   * 获取一行的数量
   *
   * @param recyclerView RecyclerView 实例
   * @return 一行数量
   */
  private int getSpanCount2(RecyclerView recyclerView) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "5")) {
      return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this, recyclerView});
    }
    // Stays -1 for any other layout manager, a null one included.
    int spanCount = -1;
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
    }
    return spanCount;
  }

  /**
   * 判断当前 item 是否是边缘 item(横向或纵向)
   *
   * @param parent     RecyclerView 实例
   * @param pos        目标项位置下标
   * @param spanCount  列数
   * @param childCount 总条目数
   * @return 是否是边缘数据
   */
  private boolean isEdgeItem(RecyclerView parent, int pos, int spanCount, int childCount) {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "6")) {
      return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, parent, pos, spanCount, childCount});
    }

    // Grid layouts and vertical staggered layouts treat the last row as the edge; any other layout
    // manager has no edge items, so every item gets verticalSpacing below it.
    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return isLastRow(pos, spanCount, childCount);
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      // A horizontal staggered layout flags each item whose (pos+1) is a multiple of spanCount,
      // for example positions 2, 5 and 8 with 3 spans.
      int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
      if (orientation == StaggeredGridLayoutManager.VERTICAL) {
        // 是否是最后的最边缘
        return isLastRow(pos, spanCount, childCount);
      } else {
        // 是否是右边缘
        return (pos + 1) % spanCount == 0;
      }
    }
    return false;
  }

  /**
   * Collects spacing and colour; each call to build makes a new decoration from the values set at
   * that moment.
   */
  public static class Builder2 {
    private static transient ISurgeon $surgeonFlag;
    private int verticalSpacing;
    private int horizontalSpacing;
    private int color;
    private Resources resources;


    /**
     * Defaults are no spacing and white; the context is used only to get Resources for the unit
     * conversion.
     */
    public Builder2(Context context) {
      resources = context.getResources();

      verticalSpacing = 0;
      horizontalSpacing = 0;
      color = Color.WHITE;
    }

    public GridItemBlankDecoration build() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "9")) {
        return (GridItemBlankDecoration) surgeon.surgeon$dispatch("9", new Object[]{this});
      }
      return new GridItemBlankDecoration(verticalSpacing, horizontalSpacing, color);
    }

    public Builder2 setColor(@ColorInt int color) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
        return (Builder2) surgeon.surgeon$dispatch("2", new Object[]{this, color});
      }
      this.color = color;
      return this;
    }

    /**
     * @param verticalSpacing 单位 px。
     * @return Builder
     */
    public Builder2 setVerticalSpacing(float verticalSpacing) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "7")) {
        return (Builder2) surgeon.surgeon$dispatch("7", new Object[]{this, verticalSpacing});
      }
      // COMPLEX_UNIT_PX returns the value unchanged, so the int cast only truncates: 12.7 becomes
      // 12.
      this.verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
              verticalSpacing, resources.getDisplayMetrics());
      return this;
    }

    /**
     * 按像素值设置纵向间隔
     *
     * @param verticalGap 单位 px，即输入像素值。
     * @return Build2
     */
    public Builder2 setVerticalGap(float verticalGap) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "8")) {
        return (Builder2) surgeon.surgeon$dispatch("8", new Object[]{this, verticalGap});
      }
      // Same conversion as setVerticalSpacing and the same field, so whichever of the two is
      // called last wins.
      verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
              verticalGap, resources.getDisplayMetrics());
      return this;
    }

    public Builder2 setHorizontalSpacing(float horizontalSpacing) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "5")) {
        return (Builder2) surgeon.surgeon$dispatch("5", new Object[]{this, horizontalSpacing});
      }
      // Truncated like the vertical setters; a value of 0 leaves the columns flush and the
      // horizontal strips zero wide.
      this.horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,
              horizontalSpacing, resources.getDisplayMetrics());
      return this;
    }
  }
}
