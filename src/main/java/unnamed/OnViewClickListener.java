package unnamed;

import android.view.View;

/** A click listener whose subclasses handle the click in {@link #onClicked(View)}. */
public abstract class OnViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onClicked(v);
    }

    public abstract void onClicked(View v);
}
