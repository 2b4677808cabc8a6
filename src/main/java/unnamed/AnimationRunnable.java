package unnamed;

/**
 * Posted on the search box when the page opens without an automatic search: focuses the box and
 * shows the keyboard (SearchInputManager.requestInputFocus).
 */
public class AnimationRunnable implements Runnable {

    private final SearchInputManager manager;

    public AnimationRunnable(SearchInputManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        SearchInputManager.requestInputFocus(manager);
    }
}
