/*
 * Collects, for each host, every error code passed to setError in arrival order, until clearError
 * drops the host's whole list. All three methods are synchronized on the class.
 */
package anetwork.channel.policy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.common.util.StringUtils;

/**
 * Cache of spdy error.
 */
public class SpdyErrorCache {
    private static Map<String, List<Integer>> errorMap = new HashMap<String, List<Integer>>();
    
    public static synchronized void setError(String host, int error) {
        if (!StringUtils.isBlank(host)) {
            List<Integer> errorList = errorMap.get(host);
            if (errorList == null) {
                errorList = new ArrayList<Integer>();
                errorMap.put(host, errorList);
            }
            // Duplicates are kept, so the same code reported three times appears three times in
            // the list.
            errorList.add(error);
        }
    }
    
    public static synchronized List<Integer> getErrorList(String host) {
        // Collections.emptyList is immutable and is returned for blank or unknown hosts.
        List<Integer> returnList = Collections.emptyList();
        if (StringUtils.isBlank(host)) {
            return returnList;
        } else {
            List<Integer> errorList = errorMap.get(host);
            if (errorList != null) {
                // The stored list itself is returned, so later setError calls for the host show up
                // in it, and it is read outside the lock once returned.
                returnList = errorList;
            }
        }
        return returnList;
    }
    
    public static synchronized void clearError(String host) {
        errorMap.remove(host);
    }
}
