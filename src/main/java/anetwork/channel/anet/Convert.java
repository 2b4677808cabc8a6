/*
 * Converts HTTP header collections between a single-value map, a list-valued map and a list of
 * Apache Header objects.
 */
package anetwork.channel.anet;

import android.text.TextUtils;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class Convert {

    public static Map<String, List<String>> toListMap(Map<String, String> header) {
        H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Map<String, List<String>> listHeaders = new HashMap<String, List<String>>();

        // Each value becomes a one-element list, and a null map gives an empty result.
        if (header != null) {
            for (String key : header.keySet()) {
                List<String> values = new ArrayList<String>();
                values.add(header.get(key));
                listHeaders.put(key, values);
            }
        }
        return listHeaders;
    }

    public static Map<String, String> toMap(List<Header> headerList) {
        Map<String, String> headerMap = new HashMap<String, String>();
        if (headerList != null && !headerList.isEmpty()) {
            // The list is locked while it is read, so writers that also lock it cannot change it
            // mid-loop.
            synchronized (headerList) {
                for (int i = 0; i < headerList.size(); i++) {
                    Header h = headerList.get(i);
                    if (h != null) {
                        String name = h.getName();
                        String value = h.getValue();
                        if (name != null && value != null) {
                            String existValue = headerMap.get(name);
                            // Repeated names are joined with commas, so Accept: a followed by
                            // Accept: b gives a,b. Names are compared exactly, so differently
                            // cased names stay separate entries.
                            headerMap.put(name, TextUtils.isEmpty(existValue) ? value : existValue + "," + value);
                        }
                    }
                }
            }
        }
        return headerMap;
    }
}
