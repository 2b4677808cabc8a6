/*
 * Lets Android rebuild AuctionItem objects, and arrays of them, when they come back out of a
 * Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.ui.model.AuctionItem;

/** Rebuilds a AuctionItem from a parcel. */
public class AuctionItemCreator implements Parcelable.Creator<AuctionItem> {
    @Override
    public AuctionItem createFromParcel(Parcel source) {
        return new AuctionItem(source);
    }

    @Override
    public AuctionItem[] newArray(int size) {
        // The array's slots start null.
        return new AuctionItem[size];
    }
}
