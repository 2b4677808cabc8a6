/*
 * Parcelable.Creator for CustomProgressWheel.WheelSavedState: the untyped interface methods
 * delegate to typed helpers that rebuild a saved state from a parcel and allocate arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.android.app.template.view.widget.CustomProgressWheel;

import pnf.this_.object.does.not.Exist;

public final class WheelSavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(final Parcel parcel) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.readWheelState(parcel);
    }

    @Override
    public Object[] newArray(final int n) {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.newWheelStateArray(n);
    }

    public CustomProgressWheel.WheelSavedState readWheelState(final Parcel parcel) {
        Exist.mark(Exist.check() ? 1 : 0);
        return new CustomProgressWheel.WheelSavedState(parcel, null);
    }

    public CustomProgressWheel.WheelSavedState[] newWheelStateArray(final int n) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returns an array of n empty slots, as newArray requires.
        return new CustomProgressWheel.WheelSavedState[n];
    }
}
