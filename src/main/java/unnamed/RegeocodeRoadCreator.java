/*
 * Rebuilds RegeocodeRoad objects from Android Parcel data. createFromParcel relies on fromParcel,
 * and newArray relies on newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.RegeocodeRoad;

import pnf.this_.object.does.not.Exist;

public final class RegeocodeRoadCreator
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

  public final RegeocodeRoad fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // The null second argument picks the two-parameter RegeocodeRoad constructor; no reads happen
    // in this method itself.
    return new RegeocodeRoad(paramParcel, null);
  }

  public final RegeocodeRoad[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return null;
  }
}
