package unnamed;

import com.taobao.listitem.recycle.RecyclerDataItem;

/**
 * Base of the list rows that stand at the foot of a list and show either a loading state or a
 * message (the error or "no more" text). The message is the row's data; it is kept as text here,
 * as the rows set it and show it. Showing the message frame ends the loading state and hiding it
 * starts it; a row overrides whichever pair it draws.
 */
public abstract class ExceptionItem2 extends RecyclerDataItem {

    public String data;

    public ExceptionItem2(String message) {
        super(message);
        this.data = message;
    }

    public void startLoading() {
    }

    public void stopLoading() {
    }

    public void showMessageFrame() {
        stopLoading();
    }

    public void hideMessageFrame() {
        startLoading();
    }

    public void showLoadingState() {
        hideMessageFrame();
    }

    public void showErrorState() {
        showMessageFrame();
    }

    public void showLoading() {
        showLoadingState();
    }

    public void showError() {
        showErrorState();
    }

    /** Shows the row's message in place of the loading state. */
    public void updateLoadingState() {
        showMessageFrame();
    }

    // The same two steps under the names the list fragments use.
    public void refreshState() {
        updateLoadingState();
    }

    public void updateState() {
        updateLoadingState();
    }

    public void refreshView() {
        updateLoadingState();
    }

    public void refresh() {
        refreshItem();
    }

    public void finishLoading() {
        refresh();
    }
}
