/*
 * Turns a Parcel back into a PoiItemDetail. createFromParcel calls fromParcel, and newArray calls
 * newTypedArray to size a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.PoiItemDetail;

import pnf.this_.object.does.not.Exist;

public final class PoiItemDetailCreator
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

  public final PoiItemDetail fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // The null second argument selects the two-parameter PoiItemDetail constructor, which does all
    // the reading.
    return new PoiItemDetail(paramParcel, null);
  }

  public final PoiItemDetail[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // All paramInt slots start out null. A negative paramInt throws NegativeArraySizeException.
    return new PoiItemDetail[paramInt];
  }
}
