package cn.ixtanix.uikit.irecycler;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of damai pages: an {@link IRecyclerView} (header, footer, refresh and load-more).
 */
public class DamaiRootRecyclerView extends IRecyclerView {

    public DamaiRootRecyclerView(Context context) {
        super(context);
    }

    public DamaiRootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DamaiRootRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
