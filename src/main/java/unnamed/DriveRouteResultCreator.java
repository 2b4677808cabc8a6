/*
 * Recreates DriveRouteResult objects from a Parcel for the Parcelable framework. createFromParcel
 * calls fromParcel, and newArray calls newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.DriveRouteResult;

import pnf.this_.object.does.not.Exist;

public final class DriveRouteResultCreator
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

  public final DriveRouteResult fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return new DriveRouteResult(paramParcel);
  }

  public final DriveRouteResult[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // Allocates paramInt slots, all null until filled. A negative size throws
    // NegativeArraySizeException.
    return new DriveRouteResult[paramInt];
  }
}
