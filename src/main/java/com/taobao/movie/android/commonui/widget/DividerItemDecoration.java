/*
 * Draws a horizontal divider strip under each visible child of a vertical RecyclerView and
 * reserves matching space below the child. For each child, drawVertical asks needDraw whether to
 * draw, then needDrawLinePaddingLeft and needDrawLinePaddingRight whether to inset the strip, and
 * getExternalSharnk how much further to shrink it. The public int-argument hooks and
 * skipLastPositionPaddingCheck return fixed defaults, so a subclass can override them to choose
 * per view type. The drawOver flag picks whether drawing happens in onDraw or in onDrawOver. Every
 * method first checks $ipChange, and when the runtime reports support for the method's key, the
 * call is forwarded there and the local body is skipped.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.component.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static transient IpChange $ipChange;
    private int color;
    private Drawable divider;
    /**
     * False by default, so the divider is drawn in onDraw; true moves it to onDrawOver.
     */
    private boolean drawOver;
    private int height;
    private int linePaddingLeft;
    private int linePaddingRight;
    /**
     * Fills the left inset band beside the divider; it starts as a colour drawable from the white
     * colour resource.
     */
    private Drawable paddingColorDrawable;
    private int paddingColorRes;
    /**
     * Kept so that setPaddingColorRes can resolve a colour resource after construction.
     */
    private Resources resources;

    /**
     * Defaults come from component resources: the divider colour, the line height as the strip
     * thickness, and the same margin for both insets.
     */
    public DividerItemDecoration(Context context) {
        this.resources = context.getResources();
        this.color = context.getResources().getColor(R.color.common_divider_color);
        this.height = context.getResources().getDimensionPixelSize(R.dimen.space_line_height);
        this.linePaddingLeft = context.getResources().getDimensionPixelSize(R.dimen.space_line_margin);
        this.linePaddingRight = context.getResources().getDimensionPixelSize(R.dimen.space_line_margin);
        this.divider = new ColorDrawable(this.color);
        this.paddingColorDrawable = new ColorDrawable(context.getResources().getColor(R.color.white));
    }

    /**
     * Despite its name, this draws horizontal strips, one under each child, across the
     * RecyclerView's inner width.
     */
    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int i;
        int i2;
        boolean z;
        boolean z2;
        boolean z3;
        IpChange ipChange = $ipChange;
        // The same pattern opens each method: a supporting $ipChange handler takes the call and
        // the code below is skipped.
        if (!AndroidInstantRuntime.support(ipChange, "1603036700")) {
            int paddingLeft = recyclerView.getPaddingLeft();
            // The right edge excludes the RecyclerView's right padding, so strips never reach into
            // it.
            int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int childCount = recyclerView.getChildCount();
            for (int i3 = 0; i3 < childCount; i3++) {
                // Any exception in a hook counts as "no divider" for this child instead of
                // stopping the whole draw pass.
                try {
                    z = needDraw(recyclerView, i3);
                } catch (Exception unused) {
                    z = false;
                }
                if (z) {
                    View childAt = recyclerView.getChildAt(i3);
                    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                    // The strip starts below the child's bottom margin and is height pixels tall,
                    // the same space that getItemOffsets reserves.
                    i = childAt.getBottom() + layoutParams.bottomMargin;
                    i2 = this.height + i;
                    try {
                        z2 = needDrawLinePaddingLeft(recyclerView, i3);
                    } catch (Exception unused2) {
                        z2 = false;
                    }
                    try {
                        z3 = needDrawLinePaddingRight(recyclerView, i3);
                    } catch (Exception unused3) {
                        z3 = false;
                    }
                    // Only the left inset band gets the padding drawable; the right inset is left
                    // unpainted.
                    if (z2) {
                        this.paddingColorDrawable.setBounds(paddingLeft, i, this.linePaddingLeft + paddingLeft, i2);
                        this.paddingColorDrawable.draw(canvas);
                    }
                    int externalSharnk = getExternalSharnk(recyclerView, i3);
                    // Example: paddingLeft 0, width 1080, both insets 30, shrink 0, both checks
                    // true gives a divider from x 30 to 1050; with both checks false it spans 0 to
                    // 1080.
                    this.divider.setBounds(z2 ? paddingLeft + this.linePaddingLeft + externalSharnk : paddingLeft, i, z3 ? width - this.linePaddingRight - externalSharnk : width, i2);
                    this.divider.draw(canvas);
                }
            }
        } else {
            ipChange.ipc$dispatch("1603036700", new Object[]{this, canvas, recyclerView});
        }
    }

    public int getColor() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1061509398")) {
            return ((Number) ipChange.ipc$dispatch("-1061509398", new Object[]{this})).intValue();
        }
        return this.color;
    }

    public Drawable getDivider() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "65664985")) {
            return (Drawable) ipChange.ipc$dispatch("65664985", new Object[]{this});
        }
        return this.divider;
    }

    /**
     * Overridable hook that narrows an inset divider further on each inset side; it is applied
     * only on sides whose padding check returned true.
     */
    public int getExternalSharnk(RecyclerView recyclerView, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-666242623")) {
            return ((Number) ipChange.ipc$dispatch("-666242623", new Object[]{this, recyclerView, new Integer(i)})).intValue();
        }
        return 0;
    }

    public int getHeight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2141142084")) {
            return ((Number) ipChange.ipc$dispatch("-2141142084", new Object[]{this})).intValue();
        }
        return this.height;
    }

    /**
     * The index passed to needDraw is the view's position among the current children; it is -1 for
     * a view that is not a child, and any exception leaves z false, so no space is reserved.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        boolean z = false;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1234822471")) {
            ipChange.ipc$dispatch("-1234822471", new Object[]{this, rect, view, recyclerView, state});
            return;
        }
        try {
            z = needDraw(recyclerView, recyclerView.indexOfChild(view));
        } catch (Exception unused) {
        }
        if (z) {
            // Only bottom space is added, and it equals the strip height so the divider never
            // overlaps the next item.
            rect.set(0, 0, 0, this.height);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    public int getLinePaddingLeft() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-95196855")) {
            return ((Number) ipChange.ipc$dispatch("-95196855", new Object[]{this})).intValue();
        }
        return this.linePaddingLeft;
    }

    public int getLinePaddingRight() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1809318524")) {
            return ((Number) ipChange.ipc$dispatch("-1809318524", new Object[]{this})).intValue();
        }
        return this.linePaddingRight;
    }

    /**
     * Overridable per-view-type hook; the default draws under every type.
     */
    public boolean needDraw(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "200299965")) {
            return ((Boolean) ipChange.ipc$dispatch("200299965", new Object[]{this, new Integer(i)})).booleanValue();
        }
        return true;
    }

    /**
     * Overridable per-view-type hook that decides whether the left side is inset; the default
     * insets every type.
     */
    public boolean needDrawLinePaddingLeft(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1810922571")) {
            return ((Boolean) ipChange.ipc$dispatch("1810922571", new Object[]{this, new Integer(i)})).booleanValue();
        }
        return true;
    }

    /**
     * Overridable per-view-type hook for the right inset; the default insets every type.
     */
    public boolean needDrawLinePaddingRight(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1338694396")) {
            return ((Boolean) ipChange.ipc$dispatch("1338694396", new Object[]{this, new Integer(i)})).booleanValue();
        }
        return true;
    }

    /**
     * Runs beneath the item views, so it draws only while drawOver is false.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1870410409")) {
            ipChange.ipc$dispatch("-1870410409", new Object[]{this, canvas, recyclerView, state});
        } else if (!this.drawOver) {
            drawVertical(canvas, recyclerView);
        }
    }

    /**
     * Runs above the item views, so it draws only while drawOver is true.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "629491787")) {
            ipChange.ipc$dispatch("629491787", new Object[]{this, canvas, recyclerView, state});
        } else if (this.drawOver) {
            drawVertical(canvas, recyclerView);
        }
    }

    /**
     * Builds a new drawable so the next draw pass uses the colour; the padding drawable is
     * unaffected.
     */
    public void setColor(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1292997792")) {
            ipChange.ipc$dispatch("-1292997792", new Object[]{this, new Integer(i)});
            return;
        }
        this.color = i;
        this.divider = new ColorDrawable(i);
    }

    /**
     * Changing this takes effect on the next draw pass, which moves the strips between the layer
     * below the items and the layer above them.
     */
    public void setDrawOver(boolean z) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1989308552")) {
            ipChange.ipc$dispatch("1989308552", new Object[]{this, new Boolean(z)});
            return;
        }
        this.drawOver = z;
    }

    /**
     * Changes both the reserved offset and the drawn thickness; the offsets change only on the
     * next layout.
     */
    public void setHeight(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1176734106")) {
            ipChange.ipc$dispatch("-1176734106", new Object[]{this, new Integer(i)});
            return;
        }
        this.height = i;
    }

    public void setLinePaddingLeft(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1637944351")) {
            ipChange.ipc$dispatch("-1637944351", new Object[]{this, new Integer(i)});
            return;
        }
        this.linePaddingLeft = i;
    }

    /**
     * Returns this so that calls can be chained, unlike the other setters.
     */
    public DividerItemDecoration setLinePaddingRight(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1089212952")) {
            return (DividerItemDecoration) ipChange.ipc$dispatch("1089212952", new Object[]{this, new Integer(i)});
        }
        this.linePaddingRight = i;
        return this;
    }

    /**
     * Replaces the left inset fill directly, bypassing colour resources.
     */
    public void setPaddingColorDrawable(Drawable drawable) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1993450728")) {
            ipChange.ipc$dispatch("-1993450728", new Object[]{this, drawable});
            return;
        }
        this.paddingColorDrawable = drawable;
    }

    public void setPaddingColorRes(int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1746426155")) {
            ipChange.ipc$dispatch("1746426155", new Object[]{this, new Integer(i)});
            return;
        }
        this.paddingColorRes = i;
        // Only positive values replace paddingColorDrawable, and the value is resolved as a
        // colour resource. Other values are stored without effect.
        if (i > 0) {
            this.paddingColorDrawable = new ColorDrawable(this.resources.getColor(this.paddingColorRes));
        }
    }

    /**
     * Overridable; returning true lets the last visible child keep its insets instead of getting a
     * full-width strip.
     */
    public boolean skipLastPositionPaddingCheck() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1895225709")) {
            return ((Boolean) ipChange.ipc$dispatch("-1895225709", new Object[]{this})).booleanValue();
        }
        return false;
    }

    /**
     * Combines two checks: the child's own view type, and the pair of its view type with the next
     * visible child's view type.
     */
    public boolean needDraw(RecyclerView recyclerView, int i) {
        int nextItemViewType;
        boolean z = true;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1869677818")) {
            return ((Boolean) ipChange.ipc$dispatch("1869677818", new Object[]{this, recyclerView, new Integer(i)})).booleanValue();
        } else if (recyclerView.getAdapter() == null) {
            return false;
        } else {
            // Converts the child index to an adapter position, then asks the adapter for that
            // item's view type.
            int itemViewType = recyclerView.getAdapter().getItemViewType(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)));
            int i2 = i + 1;
            if (recyclerView.getChildAt(i2) != null) {
                nextItemViewType = recyclerView.getAdapter().getItemViewType(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i2)));
            } else {
                // ViewGroup.getChildAt returns null past the last child, so the last visible child
                // is paired with -1.
                nextItemViewType = -1;
            }
            // The divider is drawn only if both hooks agree; if either refuses, there is none.
            if (!needDraw(itemViewType) || !needDraw(itemViewType, nextItemViewType)) {
                z = false;
            }
            return z;
        }
    }

    /**
     * Overridable hook comparing the current view type with the following one, which is -1 after
     * the last visible child; the default always draws.
     */
    public boolean needDraw(int i, int i2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1914360942")) {
            return ((Boolean) ipChange.ipc$dispatch("1914360942", new Object[]{this, new Integer(i), new Integer(i2)})).booleanValue();
        }
        return true;
    }

    public boolean needDrawLinePaddingLeft(RecyclerView recyclerView, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1178046892")) {
            return ((Boolean) ipChange.ipc$dispatch("1178046892", new Object[]{this, recyclerView, new Integer(i)})).booleanValue();
        } else if (i == recyclerView.getChildCount() - 1 && !skipLastPositionPaddingCheck()) {
            return false;
        } else {
            return needDrawLinePaddingLeft(recyclerView.getAdapter().getItemViewType(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))));
        }
    }

    /**
     * Mirrors the left-side check: the last visible child is not inset, and other children defer
     * to the view-type hook.
     */
    public boolean needDrawLinePaddingRight(RecyclerView recyclerView, int i) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-767340965")) {
            return ((Boolean) ipChange.ipc$dispatch("-767340965", new Object[]{this, recyclerView, new Integer(i)})).booleanValue();
        } else if (i == recyclerView.getChildCount() - 1 && !skipLastPositionPaddingCheck()) {
            return false;
        } else {
            return needDrawLinePaddingRight(recyclerView.getAdapter().getItemViewType(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i))));
        }
    }
}
