/*
 * Lets Android's Parcelable machinery recreate AnchorInfoVideoModel objects, leaving all field
 * reading to the model's own parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.ui.model.AnchorInfoVideoModel;

/** Rebuilds a AnchorInfoVideoModel from a parcel. */
public class AnchorInfoVideoModelCreator implements Parcelable.Creator<AnchorInfoVideoModel> {
    @Override
    public AnchorInfoVideoModel createFromParcel(Parcel source) {
        return new AnchorInfoVideoModel(source);
    }

    @Override
    public AnchorInfoVideoModel[] newArray(int size) {
        // Every slot starts null; the caller fills the array itself.
        return new AnchorInfoVideoModel[size];
    }
}
