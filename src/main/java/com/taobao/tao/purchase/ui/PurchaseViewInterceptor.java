/*
 * Routes purchase-page view creation through an optional ViewInterceptor, falling back to built-in
 * layouts when none is set or when it returns null. Every method is static and reads the one
 * shared interceptor field, so whatever is assigned there affects all callers at once. The four
 * bar methods always return a view: the interceptor's result if it is non-null, otherwise an
 * inflated default layout. createViewHolder, createAdapter and getParseRule instead return null
 * when there is no interceptor, so callers must handle that. filterComponents hands back the input
 * list unless the interceptor supplies a replacement.
 */
package com.taobao.tao.purchase.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.definition.ViewInterceptor;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.ui.adapter.PurchaseAdapter;
import com.taobao.tao.purchase.ui.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.engine.ExpandParseRule;

import java.util.List;

public class PurchaseViewInterceptor {

	/**
	 * Public and static, so whoever assigns it changes behaviour for every caller; null means each
	 * method uses its default.
	 */
	@ExternalInject
	public static ViewInterceptor interceptor = null;
	
	public static PurchaseViewHolder createViewHolder(PurchaseViewType type, Context context){
	    if(interceptor == null) return null;
		return interceptor.createViewHolder(context, type);
	}
	
	public static View createActionBar(Context context, ViewGroup container){
		View actionBar = null;
		if(interceptor != null)
			actionBar = interceptor.createView(context, container);
		if(actionBar == null){
			actionBar = View.inflate(context, R.layout.purchase_action_bar, container);
		}
		return actionBar;
	}
	
	/**
	 * With the default layout the title is written into the back button's TextView; a view made by
	 * the interceptor gets displayTitle only through createNamedView.
	 */
	public static View createPopupActionBar(Context context, ViewGroup container, String displayTitle){
		View actionBar = null;
		if(interceptor != null)
			actionBar = interceptor.createNamedView(context, container, displayTitle);
		if(actionBar == null){
			actionBar = View.inflate(context, R.layout.purchase_popup_default_actionbar, container);
			((TextView)actionBar.findViewById(R.id.btn_back)).setText(displayTitle);
		}
		return actionBar;
	}
	
	/**
	 * The bottom bar comes from the interceptor's createHeaderView, not a like-named method, so
	 * keep this pairing when the interface changes.
	 */
	public static View createBottomBar(Context context, ViewGroup container){
		View bottomBar = null;
		if(interceptor != null)
			bottomBar = interceptor.createHeaderView(context, container);
		if(bottomBar == null){
		    bottomBar = View.inflate(context, R.layout.purchase_bottom_bar, container);
		}
		return bottomBar;
	}
	
	/**
	 * The progress bar is likewise taken from createFooterView.
	 */
	public static View createProgressBar(Context context, ViewGroup container){
        View progressBar = null;
        if(interceptor != null)
            progressBar = interceptor.createFooterView(context, container);
        if(progressBar == null){
            progressBar = View.inflate(context, R.layout.purchase_progress_layout, container);
        }
        return progressBar;
    }
	
	public static List<Component> filterComponents(List<Component> toFilterList){
		List<Component> filterList = null;
		if(interceptor != null)
			filterList = interceptor.interceptComponents(toFilterList);
		// A null result means no filtering, so the original list is passed through; an empty
		// non-null list is returned as is and hides every component.
		if(filterList == null) return toFilterList;
		return filterList;
	}
	
	public static PurchaseAdapter createAdapter(Context context){
		if(interceptor == null) return null;
		return interceptor.createAdapter(context);
	}
	
	public static ExpandParseRule getParseRule(){
	    if(interceptor == null) return null;
		return interceptor.getParseRule();
	}
}
