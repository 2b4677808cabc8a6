package unnamed;

/** Small layout sums for item decorations and image spans. */
public final class OffsetMath {

    private OffsetMath() {
    }

    /**
     * Left offset of the item at position when every item gets the same share (perItem) of the
     * edges and gaps: edge + position * (spacing - perItem). With edge 16, spacing 8 and perItem
     * 16 the items get 16, 8 and 0.
     */
    public static float scaleWithOffset(int spacing, float perItem, int position, int edgePadding) {
        return (spacing - perItem) * position + edgePadding;
    }

    /** The offset that centers a drawable of this height in a line: top + (line - drawable) / divisor. */
    public static float centerOffset(int lineHeight, int drawableHeight, int divisor, int top) {
        return top + (lineHeight - drawableHeight) / (float) divisor;
    }
}
