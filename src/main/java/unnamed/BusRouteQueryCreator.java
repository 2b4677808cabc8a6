/*
 * Rebuilds RouteSearch.BusRouteQuery objects from a Parcel. createFromParcel goes through
 * fromParcel, which leaves all reading to the query's Parcel constructor, and newArray goes
 * through newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteSearch;

import pnf.this_.object.does.not.Exist;

public final class BusRouteQueryCreator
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

  public final RouteSearch.BusRouteQuery fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return new RouteSearch.BusRouteQuery(paramParcel);
  }

  public final RouteSearch.BusRouteQuery[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // Returns paramInt slots, each null until filled. A negative size throws
    // NegativeArraySizeException.
    return new RouteSearch.BusRouteQuery[paramInt];
  }
}
