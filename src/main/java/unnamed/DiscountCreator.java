/*
 * Recreates Discount objects from a Parcel for the Parcelable framework. createFromParcel forwards
 * to fromParcel, and newArray forwards to newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.poisearch.Discount;

import pnf.this_.object.does.not.Exist;

public final class DiscountCreator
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

  public final Discount fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // All field reading is left to the Discount(Parcel) constructor, so the parcel must hold
    // exactly what that constructor expects.
    return new Discount(paramParcel);
  }

  public final Discount[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return null;
  }
}
