/*
 * Times main-thread message dispatches by reading the text the main Looper logs before and after
 * each message. When enabled, each "Dispatching" line records a start time and each "Finished"
 * line computes the elapsed milliseconds. It adds every duration to totalCost, and for dispatches
 * of at least threshold ms it adds the cost to a per-name total in costs. startMonitoring installs
 * the printer and resets state, and stopMonitoring removes it and clears the totals, unless
 * keepPrinter is set.
 */
package com.taobao.apm.monitor;

import android.os.Looper;
import android.util.Printer;

import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainLooperPrinter implements Printer {
    public static String TAG = "MainLooperPrinter";
    
    /**
     * Accumulated milliseconds per callback or handler name, counting only dispatches at or above
     * threshold.
     */
    public HashMap<String, Integer> costs = new HashMap<String, Integer>();
    
    public long startTime;
    public long endTime;
    public int cost;
    public int totalCost;
    public int braceIndex;
    public int atIndex;
    public String currentName = null;
    
    public boolean enabled = false;
    /**
     * When true, start and stop leave the main looper's message logging untouched.
     */
    public boolean keepPrinter = false;
    
    /**
     * Minimum dispatch duration in milliseconds before a dispatch is attributed to a name in
     * costs.
     */
    public static int threshold = 5;
    
    @Override
    public void println(String s) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        if (s.startsWith(">>>>> Dispatching to")) {
        	markStart(System.currentTimeMillis());
        } else if (s.startsWith("<<<<< Finished to")) {
        	markFinish(System.currentTimeMillis(), s);
        }
    }
    
    public void markStart(long time) {
    	if (enabled) {
    		startTime = time;
    	}
    }
    
    public void markFinish(long time, final String s) {
    	// startTime is reset to 0 by startMonitoring, so a Finished line seen before any
    	// Dispatching line after a restart is ignored.
    	if (enabled && startTime != 0) {
			endTime = time;
			cost = (int) (endTime - startTime);
			totalCost += cost;
			
			if (cost >= threshold) {
				currentName = null;
				braceIndex = s.indexOf('}');
				atIndex = s.indexOf('@');
				if (braceIndex >= 0) {
					// Takes the text between "} " and '@', e.g. "<<<<< Finished to Handler
					// (android.os.Handler) {41c8} com.foo.Task@5e2" gives "com.foo.Task"; the +2
					// skips the brace and the following space.
					if (atIndex > 0 && braceIndex + 2 <= atIndex) {
						currentName = s.substring(braceIndex + 2, atIndex);
					} else {
						// Without a usable '@', falls back to the text inside the first
						// parentheses, which for the example above is "android.os.Handler".
						braceIndex = s.indexOf('(');
						atIndex = s.indexOf(')');
						if (braceIndex > 0 && braceIndex + 1 < atIndex) {
							currentName = s.substring(braceIndex + 1, atIndex);
						}
					}
				}
				// Repeated names add up, e.g. two 7 ms dispatches of the same callback leave 14 in
				// costs.
				if (currentName != null) {
					if (!costs.containsKey(currentName)) {
						costs.put(currentName, cost);
					} else {
						Integer pre = costs.get(currentName);
						int cur = pre.intValue() + cost;
						costs.put(currentName, cur);
					}
				}
			}
		}
    }
    
    public void startMonitoring() {
        startTime = 0;
        enabled = true;
        totalCost = 0;
        costs.clear();
        
   		if (!keepPrinter) {
    		Looper.getMainLooper().setMessageLogging(this);
    	}
    }
    
    public void stopMonitoring() {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        enabled = false;
        if (!keepPrinter) {
    		Looper.getMainLooper().setMessageLogging(null);
    	}
        Set<Map.Entry<String,Integer>> entrys = costs.entrySet();
        for (Map.Entry<String,Integer> entry : entrys) {
        	String value = entry.getKey() + " = " + entry.getValue();
        }
        costs.clear();
        totalCost = 0;
    }
}
