package unnamed;

/**
 * 点信息，地理坐标信息。<br>
 * 封装了经度、纬度、墨卡托X,Y等信息
 */
public class GeoPoint {
	
	/**
	 * 纬度。
	 */
	private long latitudeE6 = Long.MIN_VALUE;
	/**
	 * 经度。
	 */
	private long longitudeE6 = Long.MIN_VALUE;
	/**
	 * 墨卡托Y。
	 */
	private double mercatorY = Double.MIN_VALUE;
	/**
	 * 墨卡托X。
	 */
	private double mercatorX = Double.MIN_VALUE;

	/**
 　　 * 创建地理坐标信息。
 　　 */
	public GeoPoint() {
		// Mercator fields stay unset here and are derived from 0,0 on first read.
		latitudeE6 = 0;
		longitudeE6 = 0;
	}

	/**
	 * 创建地理坐标信息。
	 * 
	 * @param mercatorY
	 *            墨卡托Y坐标。
	 * @param mercatorX
	 *            墨卡托X坐标。
	 * @param latitudeE6
	 *            纬度（微度）。
	 * @param longitudeE6
	 *            经度（微度）。
	 */
	private GeoPoint(double mercatorY, double mercatorX, long latitudeE6,
			long longitudeE6) {
		// Carries all four fields as they are, so unset sentinels survive copy().
		this.mercatorY = mercatorY;
		this.mercatorX = mercatorX;

		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	/**
	 * 创建地理坐标信息。
	 * 
	 * @param value1
	 *            若useDegree为true表明传入的是纬度，反之为墨卡托Y坐标。
	 * @param value2
	 *            若useDegree为true表明传入的是经度，反之为墨卡托X坐标。
	 * @param useDegree
	 *            判断value1、value2是经纬度还是墨卡托坐标的。
	 */
	public GeoPoint(double value1, double value2, boolean useDegree) {
		// Only one coordinate pair is set. The other keeps its MIN_VALUE sentinel until derived or
		// set.
		if (useDegree) {
			this.latitudeE6 = (long)(value1 * 1E6);
			this.longitudeE6 = (long)(value2 * 1E6);
		} else {
			this.mercatorY = value1;
			this.mercatorX = value2;
		}
	}

	/**
	 * 创建地理坐标信息。
	 * 
	 * @param latitudeE6
	 *            纬度（微度）
	 * @param longitudeE6
	 *            经度（微度）
	 */
	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	/**
	 * 设置墨卡托X坐标。
	 * 
	 * @param mercatorX
	 *            点的墨卡托X坐标。
	 */
	public void setMercatorX(double mercatorX) {
		this.mercatorX = mercatorX;
	}

	/**
	 * 设置墨卡托Y坐标。
	 * 
	 * @param mercatorY
	 *            点的墨卡托Y坐标。
	 */
	public void setMercatorY(double mercatorY) {
		this.mercatorY = mercatorY;
	}

	/*
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Mercator fields take part, and getMercatorX/Y fill them in on first read, so the outcome
		// can differ before and after such a read.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GeoPoint other = (GeoPoint) obj;
		if (latitudeE6 != other.latitudeE6)
			return false;
		if (longitudeE6 != other.longitudeE6)
			return false;
		if (Double.doubleToLongBits(mercatorY) != Double
				.doubleToLongBits(other.mercatorY))
			return false;
		if (Double.doubleToLongBits(mercatorX) != Double
				.doubleToLongBits(other.mercatorX))
			return false;
		return true;
	}

	/*
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (latitudeE6 ^ (latitudeE6 >>> 32));
		result = prime * result + (int) (longitudeE6 ^ (longitudeE6 >>> 32));
		long temp;
		temp = Double.doubleToLongBits(mercatorY);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(mercatorX);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		return result;
	}

	/**
	 * 获取经度。
	 * 
	 * @return 经度（微度）
	 */
	public int getLongitudeE6() {
		// The cast keeps the low 32 bits. The unset sentinel Long.MIN_VALUE comes out as 0.
		return (int)longitudeE6;
	}

	/**
	 * 获取纬度。
	 * 
	 * @return 纬度（微度）
	 */
	public int getLatitudeE6() {
		return (int)latitudeE6;
	}
	
	public long getLongitudeE6Raw() {
		return longitudeE6;
	}

	public long getLatitudeE6Raw() {
		return latitudeE6;
	}

	/**
	 * 获取墨卡托X坐标。
	 * 
	 * @return 墨卡托X坐标。
	 */
	public double getMercatorX() {
		// Double.MIN_VALUE, the smallest positive double, marks "not yet computed". Bits are
		// compared so only that exact value matches.
		if (Double.doubleToLongBits(mercatorX) == 
				Double.doubleToLongBits(Double.MIN_VALUE)) {
			// Scales the degrees so 180 maps to 2.003750834E7, e.g. 90 gives about
			// 1.0018754E7. The result is cached.
			mercatorX = (longitudeE6 / 1E6) * 2.003750834E7 / 180.0;
		}
		return mercatorX;
	}

	/**
	 * 获取墨卡托Y坐标。
	 * 
	 * @return 墨卡托Y坐标。
	 */
	public double getMercatorY() {
		if (Double.doubleToLongBits(mercatorY) == 
				Double.doubleToLongBits(Double.MIN_VALUE)) {
			// ln(tan((lat+90)·π/360)) in degrees, scaled like X. Latitude 0 gives 0, and values
			// grow without bound toward ±90.
			mercatorY = Math.log(Math.tan(((latitudeE6 / 1E6)+90.0)*Math.PI/360.0))/ (Math.PI/ 180.0) * 2.003750834E7 / 180.0;
		}
		return mercatorY;
	}
	
	/**
	 * 复制一份当前坐标。
	 */
	public GeoPoint copy() {
		// Uses the private constructor so cached Mercator values and sentinels are copied too.
		return new GeoPoint(mercatorY, mercatorX, latitudeE6, longitudeE6);
	}
}
