/*
 * Seven constants, each carrying a fixed Chinese label in its public final type field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

public enum CombineType {

	DETAIL("商详主接口"),
	COMMENT("评论接口"),
	RECOMMEND("推荐接口"),
	EXPAND("展开"),
	FOLD("收起"),
	NOTICE("重要通知"),
	RICH_TEXT("富文本");

	public final String type;

	CombineType(String type) {
		this.type = type;
	}

}
