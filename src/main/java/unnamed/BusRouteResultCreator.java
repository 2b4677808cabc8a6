/*
 * Turns a Parcel back into a BusRouteResult for the Parcelable framework. createFromParcel relies
 * on fromParcel, and newArray relies on newTypedArray for the typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusRouteResult;

import pnf.this_.object.does.not.Exist;

public final class BusRouteResultCreator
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

  public final BusRouteResult fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return new BusRouteResult(paramParcel);
  }

  public final BusRouteResult[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // The array starts with all paramInt entries null. A negative paramInt throws
    // NegativeArraySizeException.
    return new BusRouteResult[paramInt];
  }
}
