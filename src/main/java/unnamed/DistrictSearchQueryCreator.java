/*
 * Parcelable creator for DistrictSearchQuery that rebuilds the query field by field itself: two
 * strings, two ints and a byte flag are read in order and passed to the query's setters.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.district.DistrictSearchQuery;

import pnf.this_.object.does.not.Exist;

public final class DistrictSearchQueryCreator implements
        Parcelable.Creator
{
  @Override
  public Object[] newArray( int size ) {
    Exist.b( Exist.a() ? 1 : 0 );
    return newQueryArray( size );
  }


  @Override
  public Object createFromParcel( Parcel in )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return readQuery( in );
  }


  public DistrictSearchQuery readQuery( Parcel in )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // The reads below must follow the exact order the Parcel was written in; swapping the two
    // readString calls, for example, would assign each string to the other setter.
    DistrictSearchQuery query = new DistrictSearchQuery();
    query.a( in.readString() );
    query.b( in.readString() );
    query.a( in.readInt() );
    query.b( in.readInt() );
    // Only a byte of exactly 1 gives true; 0, 2 or -1 all give false.
    query.a( in.readByte() == 1 ? true : false );
    return query;
  }


  public DistrictSearchQuery[] newQueryArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    return new DistrictSearchQuery[size];
  }
}
