package com.alipay.mobile.h5containerold.api;

/**
 * h5容器启动监听器
 *
 */
public interface H5Listener {
	/**
	 * session创建完毕，等待wep初始化
	 * @param session 创建完毕的session
     */
	void onSessionCreated(H5Session session);
	
	/**
	 * session销毁
	 * @param session 将要销毁的session
     */
	void onSessionDestroyed(H5Session session);
	/**
	 * page创建完毕，等待wep初始化
	 * @param page 创建完毕的page
     */

	void onPageCreated(H5Page page);
	
	/**
	 * page销毁
	 * @param page 将要销毁的page
     */
	void onPageDestroyed(H5Page page);
}
