/*
 * Rebuilds BusStep objects from a Parcel. createFromParcel calls fromParcel, and newArray calls
 * newTypedArray.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.BusStep;

import pnf.this_.object.does.not.Exist;

public final class BusStepCreator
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

  public final BusStep fromParcel(Parcel paramParcel)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    // All field reading belongs to the BusStep(Parcel) constructor, so the parcel must hold what
    // it expects, in its order.
    return new BusStep(paramParcel);
  }

  public final BusStep[] newTypedArray(int paramInt)
  {
    Exist.mark(Exist.check() ? 1 : 0);
    return null;
  }
}
