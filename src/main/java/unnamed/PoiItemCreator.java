/*
 * Parcelable creator for PoiItem whose Creator methods forward to typed helpers; PoiItem(Parcel)
 * does the reading and newItemArray allocates null-filled arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

import pnf.this_.object.does.not.Exist;

public final class PoiItemCreator implements Parcelable.Creator
{
  
  @Override
  public Object[] newArray( int size ) {
    Exist.b( Exist.a() ? 1 : 0 );
    return newItemArray( size );
  }


  @Override
  public Object createFromParcel( Parcel in ) {
    Exist.b( Exist.a() ? 1 : 0 );
    return readItem( in );
  }


  public PoiItem readItem( Parcel in )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // A new PoiItem is built on every call, and the Parcel position advances past the fields that
    // constructor reads.
    return new PoiItem( in );
  }


  public PoiItem[] newItemArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new PoiItem[size];
  }
}
