/*
 * Parcelable creator for DistrictItem; createFromParcel and newArray delegate to typed helpers
 * that construct an item from the Parcel or allocate a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.district.DistrictItem;

import pnf.this_.object.does.not.Exist;

public final class DistrictItemCreator implements Parcelable.Creator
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


  @Override
  public Object[] newArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return newItemArray( size );
  }


  public DistrictItem readItem( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new DistrictItem( source );
  }


  /**
   * Elements start as null; a size of 0 gives an empty array and a negative size throws
   * NegativeArraySizeException.
   */
  public DistrictItem[] newItemArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new DistrictItem[size];
  }

}
