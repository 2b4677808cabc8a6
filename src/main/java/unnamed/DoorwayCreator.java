/*
 * Rebuilds Doorway objects from a Parcel. createFromParcel hands the parcel to fromParcel, and
 * newArray hands its size to newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.Doorway;

import pnf.this_.object.does.not.Exist;

public final class DoorwayCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return fromParcel(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return newTypedArray(paramInt);
  }

  public final Doorway fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // This method reads nothing itself; the Doorway(Parcel) constructor consumes every field.
    return new Doorway(paramParcel);
  }

  public final Doorway[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return null;
  }
}
