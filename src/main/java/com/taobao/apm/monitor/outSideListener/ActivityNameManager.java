/*
 * Process-wide singleton holding the last activity names in push order, capped at maxSize. The
 * crash and watch callbacks read it through getCurrent for the latest name and getPath for the
 * whole sequence.
 */
package com.taobao.apm.monitor.outSideListener;

import com.pnf.dex2jar0;

import java.util.ArrayList;
import java.util.List;

public class ActivityNameManager {
    private static ActivityNameManager instance = null;
    
    private List<String> mActivityNameStack = new ArrayList<String>();
    
    /**
     * Once 20 names are held, each push drops the oldest before adding, e.g. the 21st push removes
     * the first name.
     */
    private int maxSize = 20;
    
    private static synchronized ActivityNameManager createInstance() {
        if (instance == null) {
        	instance = new ActivityNameManager();
        }
        return instance;
    }
    
    /**
     * The unlocked null check avoids synchronizing on every call; createInstance rechecks under
     * the class lock.
     */
    public static ActivityNameManager getInstance() {
        if (instance == null) {
        	createInstance();
        }
        return instance;
    }
    
    public void push(String name) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
    	try {
    	    // Null names are ignored and leave the history unchanged.
    	    if(name!= null){
                if (mActivityNameStack.size() < maxSize) {
                    mActivityNameStack.add(name);
                } else {
                    mActivityNameStack.remove(0);
                    if (mActivityNameStack.size() < maxSize) {
                        mActivityNameStack.add(name);
                    }
                }
    	    }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Joins names oldest first with '+', e.g. ["A", "B", "C"] gives "A+B+C"; an empty history
     * gives an empty string, never null.
     */
    public String getPath() {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
    	StringBuilder sb = new StringBuilder();
    	try {
    		for (int i = 0; i < mActivityNameStack.size(); i++) {
    			sb.append(mActivityNameStack.get(i));
    			if (i < mActivityNameStack.size() - 1) {
    				sb.append("+");
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return sb.toString();
    }
    
    /**
     * Returns the newest name, or null when nothing has been pushed.
     */
    public String getCurrent() {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
    	try {
    		int lastIndex = mActivityNameStack.size() - 1;
    		if (lastIndex >= 0) {
    			return mActivityNameStack.get(lastIndex);
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return null;
    }
}
