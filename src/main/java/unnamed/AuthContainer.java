package unnamed;

import android.app.Activity;

/** A page of the account-link flow that a presenter reports to. */
public interface AuthContainer {
    /** The hosting activity, or null while the page is detached. */
    Activity getContainer();
}
