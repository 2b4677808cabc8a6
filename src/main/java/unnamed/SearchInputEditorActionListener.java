/*
 * Hands each editor action of the search box to SearchInputManager's static onEditorAction, along
 * with the manager and top bar captured at construction; the boolean it returns tells the text
 * view whether the action was consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The search box's editor action: handed to SearchInputManager.onEditorAction with the top bar.
 */
public class SearchInputEditorActionListener implements TextView.OnEditorActionListener {

    private final SearchInputManager manager;

    private final View topView;

    public SearchInputEditorActionListener(SearchInputManager manager, View topView) {
        this.manager = manager;
        this.topView = topView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return SearchInputManager.onEditorAction(manager, topView, v, actionId, event);
    }
}
