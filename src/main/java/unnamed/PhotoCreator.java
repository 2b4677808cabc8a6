/*
 * Recreates Photo objects from a Parcel. createFromParcel forwards straight to fromParcel, and
 * newArray forwards to newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.Photo;

import pnf.this_.object.does.not.Exist;

public final class PhotoCreator
  implements Parcelable.Creator
{
  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    return fromParcel(paramParcel);
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return newTypedArray(paramInt);
  }

  public final Photo fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // The Photo(Parcel) constructor consumes every field, so the parcel must hold exactly what it
    // reads.
    return new Photo(paramParcel);
  }

  public final Photo[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return null;
  }
}
