/*
 * Contract for the node that hosts one web page. It loads a URL or inline data, and exposes its
 * content view, hosting Fragment, bridge, creation Bundle, owning session and context, plus the
 * current title and URL. As an H5CoreNode it also sits in the node tree and receives intents. An
 * optional H5PageHandler decides through shouldExit what happens on exit.
 */
package com.alipay.mobile.h5containerold.api;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 真正承载h5页面的控件，主要控制{@link #loadUrl(String)}加载的url的各种行为
 *
 */
public interface H5Page extends H5CoreNode {
  interface H5PageHandler {
    /**
     *
     * @return 返回true则直接关闭webview，否则将需要用户自己configView
     */
    boolean shouldExit();
  }

  void loadUrl(String url);
  void setHandler(H5PageHandler handler);
  void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl);
	/**
	 * 请在有view后调用，因为第一次调用时会去创建view
	 */
	View getContentView();

	/**
	 * 获取hosting此page的Fragment
	 */
    Fragment getFragment();
	
	/**
	 * 返回true表示拦截了此back事件
	 */
	boolean exitPage();
	
	/**
	 * 获取{@link H5Bridge}
	 */
	public H5Bridge getBridge();
	
	/**
	 * 返回创建Page时传入的参数
  	 */
	public Bundle getParams();
	
	/**
	 * 返回此Page所属Session，外部调用的Page在创建时会自动创建{@link H5Session}
     */
	H5Session getSession();
	
	/**
	 * H5创建的Page在创建时需要传入{@link H5Context}
     */
	H5Context getContext();
	
	public String getTitle();
	public String getUrl();
	public void setTextSize(int size);
}
