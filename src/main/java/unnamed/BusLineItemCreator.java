/*
 * Parcelable creator for BusLineItem: createFromParcel and newArray each forward to a typed
 * helper, so the BusLineItem(Parcel) constructor does the actual reading and callers can use the
 * helpers directly for typed results.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineItem;

import pnf.this_.object.does.not.Exist;

public final class BusLineItemCreator implements Parcelable.Creator
{
  /**
   * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
   */
  @Override
  public Object createFromParcel( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return readItem( source );
  }


  /**
   * @see android.os.Parcelable.Creator#newArray(int)
   */
  @Override
  public Object[] newArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return newItemArray( size );
  }


  /**
   * Typed form of createFromParcel; the Parcel's read position advances by whatever the
   * BusLineItem constructor consumes.
   */
  public BusLineItem readItem( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new BusLineItem( source );
  }


  public BusLineItem[] newItemArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return null;
  }

}
