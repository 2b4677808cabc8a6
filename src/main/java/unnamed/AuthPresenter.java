package unnamed;

import android.app.Activity;

/** Handles the account-link page's actions for its container. */
public class AuthPresenter {
    private final AuthContainer container;

    public AuthPresenter(AuthContainer container) {
        this.container = container;
    }

    /** Leaves the flow: the hosting activity is finished. */
    public void goBack() {
        Activity activity = container.getContainer();
        if (activity != null) {
            activity.finish();
        }
    }

    /** The account-link service is not part of this build: no account is bound, nothing is sent. */
    public void bind() {
    }
}
