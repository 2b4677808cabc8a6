package unnamed;

import com.taobao.movie.statemanager.state.SimpleProperty;

/** Settings of an empty or exception state view: its message and its button. */
public class EmptyStateInfo extends SimpleProperty {

    public EmptyStateInfo(String name) {
        super(name);
    }

    public EmptyStateInfo setMessage(String message) {
        setHintText(message);
        return this;
    }

    public EmptyStateInfo setText(String message) {
        setHintText(message);
        return this;
    }

    @Override
    public EmptyStateInfo setButtonText(String buttonText) {
        super.setButtonText(buttonText);
        return this;
    }

    public EmptyStateInfo setButtonVisible(boolean visible) {
        setShowButton(visible);
        return this;
    }

    /** Whether the button offers a retry; without it the button is hidden. */
    public EmptyStateInfo setCanRetry(boolean canRetry) {
        setShowButton(canRetry);
        return this;
    }
}
