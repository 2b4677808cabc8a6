package unnamed;

import android.view.View;

/**
 * A click listener whose subclasses handle the click in onClicked (or doClick).
 */
public abstract class ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    protected void onClicked(View v) {
        doClick(v);
    }

    protected void doClick(View v) {
    }
}
