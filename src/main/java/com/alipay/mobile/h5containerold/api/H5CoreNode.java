package com.alipay.mobile.h5containerold.api;

import com.alibaba.fastjson.JSONObject;

/**
 * 内核节点，基本上任何控件都可以成为内核节点，目前{@link H5Page}继承了此接口
 *
 */
public interface H5CoreNode extends H5DataProvider, H5IntentTarget{
	/** 将{@link H5CoreNode}添加到孩子列表 */
	boolean addChild(H5CoreNode child);

	/** 将{@link H5CoreNode}从孩子列表移除 */
	boolean removeChild(H5CoreNode child);

	/** 设置父节点 */
	void setParent(H5CoreNode parent);

	/** 获取父节点 */
	H5CoreNode getParent();

	/** 获取{@link H5PluginManager} */
	H5PluginManager getPluginManager();

	/**
	 * 向此节点发送{@link H5Intent}
	 * @param type {@link H5Intent}类型
	 * @param param {@link H5Intent}参数
     */
	void sendIntent(String type, JSONObject param);
}
