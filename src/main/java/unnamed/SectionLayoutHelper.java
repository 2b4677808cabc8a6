package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.tonicartos.superslim.LayoutManager;

import pnf.this_.object.does.not.Exist;

/**
 * Base for per-section layout strategies. The lookups here scan the layout manager's children and
 * stop at the first child whose d() differs from the wanted value, so a section's children must
 * sit next to each other.
 */
public abstract class SectionLayoutHelper {
    /**
     * Layout manager whose children this helper lays out.
     */
    public LayoutManager lm;

    public SectionLayoutHelper(LayoutManager lm) {
        this.lm = lm;
    }

    public abstract int fillSectionStart(int sectionFirstPosition, int marginStart, int anchorPos,
                                         LayoutState layoutState, ViewCache viewCache);

    /**
     * Fill header of section at specified position.
     */
    public abstract int fillSectionHeader(int position, View header, LayoutState layoutState,
                                          ViewCache viewCache);

    /**
     * Fill section at position.
     */
    public abstract int fillSection(int sectionFirstPosition, LayoutState layoutState,
                                    ViewCache viewCache);

    /**
     * Fill footer of section at specified position.
     */
    public abstract int fillSectionFooter(int position, View footer, LayoutState layoutState,
                                          ViewCache viewCache);

    public abstract int fillSectionEnd(int sectionLastPosition, int marginEnd, int anchorPos,
                                       LayoutState layoutState, ViewCache viewCache);

    /**
     * Prepare layout params for views laid out by the section layout helper.
     *
     * @param layoutParams Params to prepare.
     * @return SectionLayoutHelper implementation specific layout params object.
     */
    public LayoutManager.LayoutParams prepareParams(LayoutManager.LayoutParams layoutParams) {
        // The default returns the same params object, so nothing is converted unless a subclass
        // overrides this.
        return layoutParams;
    }

    /**
     * Create default layout params for views laid out by the section layout
     * helper.
     *
     * @return SectionLayoutHelper implementation specific layout params object.
     */
    public LayoutManager.LayoutParams createLayoutParams(Context context, AttributeSet attrs) {
        Exist.trace(Exist.check() ? 1 : 0);
        return new LayoutManager.LayoutParams(context, attrs);
    }

    /**
     * Identify the first view of a section at position for section.
     *
     * @param firstChildPos Position of the first item in the section.
     * @param firstFirst    Set this to true to skip headers, false to take
     *                      the first view found.
     * @return View in section or null.
     */
    public View findFirstView(int firstChildPos, boolean firstFirst) {
        Exist.trace(Exist.check() ? 1 : 0);
        // The scan starts at child 0, so it only sees a leading run of this section. If child 0
        // belongs to another section, the result is null.
        int childViewCount = lm.getChildCount();
        View child;
        View firstView = null;
        int i = 0;
        while (i < childViewCount) {
            child = lm.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) child.getLayoutParams();
            if (firstChildPos != params.d()) break;

            firstView = child;
            // With firstFirst set, a child whose a is true is remembered but passed over. The
            // result is the first child without it, or the last flagged one if the run holds only
            // flagged children.
            if (params.a && firstFirst) {
                ++i;
                continue;
            }
            break;
        }
        return firstView;
    }

    /**
     * Identify the last view of a section at firstChildPos for section.
     *
     * @param firstChildPosition The position of the first view in the header's
     *                           section.
     * @return View in section.
     */
    public View findLastView(int firstChildPosition) {
        Exist.trace(Exist.check() ? 1 : 0);
        int childViewCount = lm.getChildCount();
        View lastView = null;
        View child;
        // This mirrors findFirstView from the last child backward. Here a flagged child is always
        // skipped; there is no switch.
        int i = childViewCount - 1;
        while (i >= 0) {
            child = lm.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) child.getLayoutParams();
            if (firstChildPosition != params.d()) break;

            lastView = child;
            if (params.a) {
                --i;
                continue;
            }
            break;
        }
        return lastView;
    }

    public SectionLayoutHelper setState(LayoutState layoutState) {
        return this;
    }

    /**
     * Add view at the start or end of the children, depending on the fill
     * direction, and track its position in the view cache.
     *
     * @param view Child view to add.
     * @param offset Position of new view in section.
     * @param fillDir Direction of fill.
     * @param viewCache LM's view cache.
     * @return Child index the view was added at.
     */
    public int addView(ViewCache.ViewEntry view, int offset, LayoutManager.Direction fillDir,
                       ViewCache viewCache) {
        Exist.trace(Exist.check() ? 1 : 0);
        int index;
        // START inserts at index 0 and any other direction appends, so child order follows the
        // fill direction.
        if (fillDir == LayoutManager.Direction.START) {
            index = 0;
        } else {
            index = lm.getChildCount();
        }
        // The cache records the offset before the view is attached.
        viewCache.track(offset);
        lm.addView(view.view, index);
        return index;
    }

    /**
     * Get the top of the first non-header view of the section, searching
     * forward from the given child index.
     *
     * @param firstPos Position of first view in section.
     * @param pos Child index to start the search from.
     * @param lastScroll Value returned when no such view is found.
     * @return Decorated top of the found view, or lastScroll.
     */
    public int getSectionTop(int firstPos, int pos, int lastScroll) {
        Exist.trace(Exist.check() ? 1 : 0);
        int top = lastScroll;
        // The child count is read again on each pass. lastScroll comes back when the child at pos
        // is outside the section, or when every matching child has a set.
        for (int i = pos; i < lm.getChildCount(); i++) {
            View view = lm.getChildAt(i);
            LayoutManager.LayoutParams lp = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.d() != firstPos) break;

            if (!lp.a) {
                top = lm.getDecoratedTop(view);
                break;
            }
        }
        return top;
    }

    /**
     * Get the bottom of the last non-header view of the section, searching
     * backward from the given child index.
     *
     * @param lastPos Position of first view in section.
     * @param pos Child index to start the search from.
     * @param lastScroll Value returned when no such view is found.
     * @return Decorated bottom of the found view, or lastScroll.
     */
    public int getSectionBottom(int lastPos, int pos, int lastScroll) {
        Exist.trace(Exist.check() ? 1 : 0);
        int bottom = lastScroll;
        View view;
        LayoutManager.LayoutParams lp;

        // pos is used directly as a child index, and the walk stops at the first child of another
        // section.
        for (int i = pos; i >= 0; i--) {
            view = lm.getChildAt(i);
            lp = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (lp.d() != lastPos) break;

            if (!lp.a) {
                bottom = lm.getDecoratedBottom(view);
                break;
            }
        }

        return bottom;
    }

    /**
     * Count positions not marked as headers, moving forward from pos until as
     * many header positions as the array holds have been passed.
     */
    public int countNonHeaders(int pos, SparseArray<Boolean> headerPositions) {
        // Every entry of headerPositions must be true and lie at or after pos. Otherwise count
        // never reaches size() and the loop does not end. Example: headers {2, 5} from pos 0 scan
        // 0 to 5 and return 4. An empty array returns 0.
        int count = 0;
        int nonHeaderCount = 0;

        while (count < headerPositions.size()) {
            if (headerPositions.get(pos, false)) {
                count++;
            } else {
                nonHeaderCount++;
            }
            pos++;
        }
        return nonHeaderCount;
    }

    /**
     * This is the backward mirror, so every true entry must lie at or before pos. Example: headers
     * {2, 5} from pos 5 scan 5, 4, 3, 2 and return 2.
     */
    public int countNonHeadersBackward(int pos, SparseArray<Boolean> headerPositions) {
        Exist.trace(Exist.check() ? 1 : 0);
        int count = 0;
        int nonHeaderCount = 0;
        while (count < headerPositions.size()) {
            if (headerPositions.get(pos, false)) {
                count++;
            } else {
                nonHeaderCount++;
            }
            pos--;
        }
        return nonHeaderCount;
    }
}
