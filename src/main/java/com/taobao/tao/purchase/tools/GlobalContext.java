/*
 * Gives the process's Application without a Context by reading ActivityThread's
 * mInitialApplication field through reflection, caching it in a volatile field.
 */
package com.taobao.tao.purchase.tools;

import android.app.Application;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class GlobalContext {
	private static volatile Application instance = null;

	  public static Application getApplication(){
	    // Double-checked locking; a null result isn't stored, so later calls retry the lookup.
	    if(instance == null){
	      synchronized(GlobalContext.class){
	        if(instance == null){
	          instance = loadInitialApplication();
	        }
	      }
	    }

	    return instance;
	  }

	  private static Application loadInitialApplication(){
	    Application initialApplication = null;
	    try {
	      Class acitivyThreadClass = Class.forName("android.app.ActivityThread");
	      Method currentActivityThreadMethod = acitivyThreadClass.getDeclaredMethod("currentActivityThread");
	      Field mInitialApplicationField = acitivyThreadClass.getDeclaredField("mInitialApplication");
	      mInitialApplicationField.setAccessible(true);
	      // Passing null works because currentActivityThread is static; any reflection failure
	      // leaves the result null.
	      Object activityThreadObject = currentActivityThreadMethod.invoke(null);
	      Application app = (Application) mInitialApplicationField.get(activityThreadObject);

	      initialApplication = app;
	    } catch (Exception e) {

	    }
	    return initialApplication;
	  }
}
