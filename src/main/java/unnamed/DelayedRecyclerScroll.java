package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follow-up of a smooth scroll to a position (MyHeaderBehavior, layout managers other than
 * LinearLayoutManager): once the item is laid out, the list is moved so that the item's top sits
 * showOffset pixels below the list's top. Nothing happens while the item is not laid out.
 */
public final class DelayedRecyclerScroll implements Runnable {
    private final RecyclerView.LayoutManager layoutManager;
    private final int position;
    private final int showOffset;
    private final RecyclerView recyclerView;

    public DelayedRecyclerScroll(RecyclerView.LayoutManager layoutManager, int position, int showOffset, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.position = position;
        this.showOffset = showOffset;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            recyclerView.scrollBy(0, view.getTop() - showOffset);
        }
    }
}
