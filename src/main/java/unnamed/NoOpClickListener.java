package unnamed;

import android.view.View;

/**
 * Consumes clicks on group headers; the held group item is never read.
 */
public class NoOpClickListener implements View.OnClickListener {
    /** One shared listener for views that only have to swallow clicks. */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener(null);

    final RegionGroupItem groupItem;

    NoOpClickListener(RegionGroupItem groupItem) {
        this.groupItem = groupItem;
    }

    @Override
    public void onClick(View v) {
    }
}
