/*
 * Forwards a click result, given as a JSON string, either to the element that registered the
 * reserved list key or to a named script function on the window. clear drops both references,
 * after which callbacks do nothing.
 */
package com.alipay.android.app.template;

import android.text.TextUtils;

import com.alipay.android.app.template.view.widget.TElement;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtil2;

public class TemplateClickCallback implements ITemplateClickCallback{
	
	private TemplateWindow window;
	
	private String jsCallbackName;
	
	public static final String TEMPLATE_NORMAL_LIST_FUNC_KEY = "template_normal_list_func_key";
	
	private TElement element;
	
	public TemplateClickCallback(String jsCallbackName, TemplateWindow window, TElement element) {
        this.jsCallbackName = jsCallbackName;
		this.window = window;
		this.element = element;
	}

	@Override
	public void onClickCallback(String jsonString) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        try{
			if (this.window != null) {
				// The reserved key routes the raw string to the element itself instead of to
				// script.
				if (TextUtils.equals(jsCallbackName, TEMPLATE_NORMAL_LIST_FUNC_KEY)) {
					if ( element != null){
						element.onClickCallback(jsonString);
					}
				}else {
					Object[] args = new Object[1];
					// Script receives a parsed org.json object; a parse failure is caught and
					// logged below, and no call is made.
					args[0] = new JSONObject(jsonString);//把数据转化为json对象给js
					if (!TextUtils.isEmpty(jsCallbackName)){
						this.window.callJsMethod(jsCallbackName, args);
					}
				}
			}
		}catch(Exception e){
			LogUtil2.logException(e);
		}
	}
	
	public void clear(){
        Exist.mark(Exist.isPresent() ? 1 : 0);
        window = null;
		element = null;
	}

}
