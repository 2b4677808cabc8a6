package cn.ixtanix.commonbusiness.seatbiz.promotion.bean

/**
 * One row of the promotion list: its data and its view type.
 */
class ViewData<T>(val bean: T, val viewType: Int)
