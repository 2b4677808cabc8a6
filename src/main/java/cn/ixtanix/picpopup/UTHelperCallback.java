package cn.ixtanix.picpopup;

import androidx.annotation.NonNull;

/** Tracking hooks a popup calls when it is shown, confirmed or closed. */
public interface UTHelperCallback {

    /** The popup was shown; the argument is a user id or a time, depending on the caller. */
    void exposureUt(long value);

    /** The confirm button was tapped; {@code info} carries the chosen value, possibly empty. */
    void confirmUt(@NonNull String info);

    /** The popup was closed without confirming. */
    void closeUt();
}
