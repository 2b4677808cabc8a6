/*
 * Parcelable creator for Fence: rebuilds one from a Parcel through Fence(parcel, null) and
 * allocates Fence arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;

import com.amap.api.fence.Fence;

public final class FenceCreator implements android.os.Parcelable.Creator {
	 public FenceCreator()
	    {
	    }

	    public Fence createFromParcel(Parcel parcel)
	    {
	        return new Fence(parcel, null);
	    }

	    public Fence[] newArray(int i)
	    {
	        return new Fence[i];
	    }
}
