/*
 * Restores BusinessArea objects from a Parcel. createFromParcel passes through to fromParcel,
 * which constructs directly from the parcel, and newArray passes through to newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.BusinessArea;

import pnf.this_.object.does.not.Exist;

public final class BusinessAreaCreator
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

  public final BusinessArea fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return new BusinessArea(paramParcel);
  }

  public final BusinessArea[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // Each of the paramInt slots is null until a caller fills it. A negative size throws
    // NegativeArraySizeException.
    return new BusinessArea[paramInt];
  }
}
