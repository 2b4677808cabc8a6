/*
 * Parcelable creator for DistrictResult that also holds a DistrictResult given at construction;
 * the Parcel methods delegate to typed helpers that build fresh objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.district.DistrictResult;

import pnf.this_.object.does.not.Exist;

public class DistrictResultCreator implements Parcelable.Creator
{
  /**
   * Final reference fixed by the constructor, which does no null check, so it may hold null.
   */
  final DistrictResult result;


  public DistrictResultCreator( DistrictResult result )
  {
    super();
    this.result = result;
  }


  @Override
  public Object createFromParcel( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return readResult( source );
  }


  @Override
  public Object[] newArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return newResultArray( size );
  }


  /**
   * Builds a new object from the Parcel on each call, independent of the result field.
   */
  public DistrictResult readResult( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new DistrictResult( source );
  }


  public DistrictResult[] newResultArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new DistrictResult[size];
  }

}
