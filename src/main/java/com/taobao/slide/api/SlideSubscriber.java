/*
 * Collects results keyed by bundle name for a subscriber, which subclasses receive through
 * onResultsReceived; nothing here assigns the handler, so it stays null.
 */
package com.taobao.slide.api;

import android.os.Handler;

import com.taobao.slide.model.ResultDO;

import java.util.HashMap;
import java.util.Map;

/**
 * this class need define results to notify subscribers
 */
public abstract class SlideSubscriber {
	
	public enum Type{
		EXACT,
		PREFIX,
		REGULAR,
	}
	
	private Handler handler = null;

	private Map<String, ResultDO> results;
	
	public void putResult(String bundleName,ResultDO rdo){
		if(null == results){
			results = new HashMap<String, ResultDO>();
		}
		results.put(bundleName, rdo);
	}
	
	public void clearResults(){
		// Needs a prior putResult, since results starts null; afterwards getResults returns null
		// until the next put.
		results.clear();
		results = null;
	}
	
	  public Handler getHandler(){
		  return handler;
	  }
	  
	  public Map<String, ResultDO> getResults(){
		  return results;
	  }

	public abstract void onResultsReceived(Map<String, ResultDO> results);
}
