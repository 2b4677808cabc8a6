/*
 * Parcelable creator for BusStationItem, where the untyped Creator methods forward to typed
 * helpers and the BusStationItem(Parcel) constructor does the field reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

import pnf.this_.object.does.not.Exist;

public final class BusStationItemCreator implements Parcelable.Creator
{
  @Override
  public Object createFromParcel( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return readItem( source );
  }


  @Override
  public Object[] newArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return newItemArray( size );
  }


  /**
   * Reads one item from the Parcel's current position, so items read in sequence must follow the
   * order they were written.
   */
  public BusStationItem readItem( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new BusStationItem( source );
  }


  public BusStationItem[] newItemArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return null;
  }

}
