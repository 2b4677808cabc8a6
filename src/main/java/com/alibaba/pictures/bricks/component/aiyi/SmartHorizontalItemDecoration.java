/*
 * Sets only the left and right offsets of each RecyclerView child, splitting twice the edge
 * padding plus one spacing per gap into equal per-item shares. Each child's left part comes from
 * OffsetMath.scaleWithOffset, and its right part is whatever remains of the share; both are
 * rounded to whole pixels.
 */
package com.alibaba.pictures.bricks.component.aiyi;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import unnamed.ArgsValidator;
import unnamed.OffsetMath;

public final class SmartHorizontalItemDecoration
  extends RecyclerView.ItemDecoration
{
  private static transient ISurgeon $surgeonFlag;
  private final int spacing;
  private final int edgePadding;
  
  public SmartHorizontalItemDecoration(int spacing, int edgePadding)
  {
    this.spacing = spacing;
    this.edgePadding = edgePadding;
  }
  
  @Override
  public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state)
  {
    ISurgeon surgeon = $surgeonFlag;
    if (InstrumentAPI.support(surgeon, "1"))
    {
      surgeon.surgeon$dispatch("1", new Object[] { this, outRect, view, parent, state });
      return;
    }
    ArgsValidator.checkNotNullArgs(outRect, "outRect", view, "view", parent, "parent", state, "state");
    // The base call zeroes outRect, so top and bottom stay zero and, when there is no adapter, no
    // offset is applied at all.
    super.getItemOffsets(outRect, view, parent, state);
    RecyclerView.Adapter adapter = parent.getAdapter();
    if (adapter != null)
    {
      int itemCount = adapter.getItemCount();
      int position = parent.getChildAdapterPosition(view);
      int edgePadding = this.edgePadding;
      int spacing = this.spacing;
      // Every item gets the same share of the total horizontal space (edges plus gaps).
      float perItem = (edgePadding * 2 + (itemCount - 1) * spacing) * 1.0F / itemCount;
      float left = OffsetMath.scaleWithOffset(spacing, perItem, position, edgePadding);
      outRect.left = MathKt.roundToInt(left);
      // Taking the right side as the remainder keeps left plus right equal to the share before
      // rounding. For example, edgePadding 16, spacing 8 and three items give (32 + 16) / 3 = 16
      // per item.
      outRect.right = MathKt.roundToInt(perItem - left);
    }
  }
}
