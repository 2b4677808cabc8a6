/*
 * Turns Parcel data back into RouteResult objects. createFromParcel calls fromParcel, and newArray
 * calls newTypedArray to allocate a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.RouteResult;

import pnf.this_.object.does.not.Exist;

public final class RouteResultCreator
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

  public final RouteResult fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return new RouteResult(paramParcel);
  }

  public final RouteResult[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // Returns paramInt entries, all null until filled. A negative paramInt throws
    // NegativeArraySizeException.
    return new RouteResult[paramInt];
  }
}
