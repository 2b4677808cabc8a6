/*
 * Holds the parameters of a region search: keywords, level, page number, page size and whether
 * sub-regions are wanted. Defaults are page 0, 20 items per page and sub-regions on. The
 * three-argument constructor keeps those last two defaults, while the five-argument one sets
 * everything. Setters change single fields in place, and copy and clone return a new query with
 * the same five values. Those five values also drive equality, hashing and the Parcel layout.
 */
package com.amap.api.services.district;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import unnamed.DistrictSearchQueryCreator;

/**
 * 行政区域查询条件类，封装查询行政区域数据请求参数
 */
public class DistrictSearchQuery implements Parcelable, Cloneable {


	public Object clone() throws CloneNotSupportedException {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Hands back the result of copy, so the clone is a new object built from the five fields,
		// not the object made by Object.clone.
		return this.copy();
	}

	private String keywords;
	private String level;
	private int page = 0;
	private int pageSize = 20;

	private boolean showChild = true;

	public DistrictSearchQuery() {
		super();
	}

	/**
	 * 构造函数
	 * @param keywords
	 * @param level
	 * @param page
	 */
	public DistrictSearchQuery(String keywords, String level,int page) {
		super();
		this.keywords = keywords;
		this.level = level;
		this.page = page;
	}

	public DistrictSearchQuery(String keywords, String level, int page,
			boolean showChild, int pageSize) {
		// Chains to the three-argument constructor first, then overrides the defaults for
		// showChild and pageSize.
		this(keywords,level,page);
		this.showChild = showChild;
		this.pageSize = pageSize;
	}


	/**
	 * 设置查询页码
	 * @param page
	 */
	public void setPage(int page) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// There is no range check, so any int, including a negative one, is stored as given.
		this.page = page;
	}

	/**
     * 设置分页大小,一页显示的数量
     * @param pageSize 分页大小
     */
	public void setPageSize(int pageSize) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// As with page, any int is stored unchecked. The value feeds hashCode, equals, copy and
		// the Parcel output.
		this.pageSize = pageSize;
	}

	/**
	 * 设置查询关键字
	 * @param keywords
	 */
	public void setKeywords(String keywords) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		this.keywords = keywords;
	}

	/**
	 * 设置查询级别
	 * @param level
	 */
	public void setLevel(String level) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		this.level = level;
	}


	/**
	 * 设置是否加载下一级
	 * @param needSubDistrict 是否加载下级行政区域
	 */
	public void setShowChild(boolean needSubDistrict) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		this.showChild = needSubDistrict;
	}

	/**
	 * hashcode
	 */
    @Override
	public int hashCode() {
    	H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		final int prime = 31;
		int result = 1;
		result = prime * result + ((keywords == null) ? 0 : keywords.hashCode());
		result = prime * result + ((level == null) ? 0 : level.hashCode());
		result = prime * result + (page);
		result = prime * result + (pageSize);
		// Booleans hash as 1231 or 1237, the same values Boolean.hashCode uses. A default query
		// has null keywords and level, page 0, size 20 and showChild true. It runs 31, 961, 29791
		// and 923541, and ends at 28631002.
		result = prime * result + (showChild ? 1231 : 1237);
		return result;
	}

    /**
     * 判断是否一致
     */
	@Override
	public boolean equals(Object obj) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match is required, so a subclass instance never equals a base query with the
		// same fields.
		if (getClass() != obj.getClass())
			return false;
		DistrictSearchQuery other = (DistrictSearchQuery) obj;

		if (keywords == null) {
			if (other.keywords != null)
				return false;
		} else if (!keywords.equals(other.keywords))
			return false;
		if (level == null) {
			if (other.level != null)
				return false;
		} else if (!level.equals(other.level))
			return false;
		if (page != other.page)
			return false;
		if (pageSize != other.pageSize)
			return false;
		if (showChild != other.showChild)
			return false;
		return true;
	}

    /**
     * 克隆对象
     */
	public DistrictSearchQuery copy() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		try {
			// The copy handed back is always the fresh object built below, whatever super.clone
			// does; an exception here is only printed.
			super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		// Because the copy is built with this class's own constructor, a subclass instance comes
		// back as a plain DistrictSearchQuery.
		return new DistrictSearchQuery(keywords, level,page, showChild, pageSize);
	}

	public int describeContents() {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		H5DownloadPluginTrace.report(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		// Writes keywords, level, page and pageSize in that order, then showChild as one byte (1
		// for true, 0 for false). Whatever reads the parcel must take the values back in that
		// order and turn the byte back into a boolean.
		dest.writeString(this.keywords);
		dest.writeString(this.level);
		dest.writeInt(this.page);
		dest.writeInt(this.pageSize);
		dest.writeByte((byte) (this.showChild ? 1 : 0));
	}

	public static final Parcelable.Creator<DistrictSearchQuery> CREATOR = new DistrictSearchQueryCreator();
}
