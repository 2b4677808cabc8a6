/*
 * Parcelable creator for LatLonPoint: the Creator methods forward to readPoint and newPointArray,
 * and the LatLonPoint(Parcel) constructor reads the point's fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import pnf.this_.object.does.not.Exist;

/**
 * LatLonPoint 序列化反序列化辅助类
 * 
 */
public final class LatLonPointCreator implements Parcelable.Creator
{
  /** 
   * @see android.os.Parcelable.Creator#createFromParcel(android.os.Parcel)
   */
  @Override
  public Object createFromParcel( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // Returned as Object here; callers that want a LatLonPoint without a cast can call readPoint
    // directly.
    return readPoint( source );
  }


  /** 
   * @see android.os.Parcelable.Creator#newArray(int)
   */
  @Override
  public Object[] newArray( int size ) {
    Exist.b( Exist.a() ? 1 : 0 );
    // The array is a real LatLonPoint[] typed as Object[], so storing LatLonPoint elements into it
    // works.
    return newPointArray( size );
  }


  /**
   * 把Parcel格式的序列化对象中的信息读取到LatLonPoint对象中。
   * 
   * @param source Parcel格式的序列化对象。
   * @return LatLonPoint对象。
   */
  public LatLonPoint readPoint( Parcel source )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // Each call consumes one point's data from the Parcel, so points read in a loop must be read
    // in the order they were written.
    return new LatLonPoint( source );
  }


  /**
   * 构造大小为size的LatLonPoint对象数组。
   * 
   * @param size 数组大小。
   * @return LatLonPoint对象数组。
   */
  public LatLonPoint[] newPointArray( int size )
  {
    Exist.b( Exist.a() ? 1 : 0 );
    // Elements are null until filled; a negative size throws NegativeArraySizeException.
    return new LatLonPoint[size];
  }

}
