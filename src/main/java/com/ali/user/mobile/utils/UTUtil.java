/*
 * Sends a custom analytics event through the default UTAnalytics tracker, named by EventName and
 * carrying the properties as converted by MapUtils.a when they are given.
 */
package com.ali.user.mobile.utils;

import com.alibaba.analytics.utils.MapUtils;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;
import java.util.Properties;

public class UTUtil {

    public static void sendUT(String EventName,Properties properties){
        try {
            Map<String, String> map = null;

            UTHitBuilders.UTCustomHitBuilder hitBuilder = new UTHitBuilders.UTCustomHitBuilder(EventName);

            // With null properties, the event is sent without properties.
            if(properties != null){
                map = MapUtils.a(properties);
                hitBuilder.setProperties(map);
            }


            UTAnalytics.getInstance().getDefaultTracker().send(hitBuilder.build());

        } catch (Exception e) {
            // Exceptions from building or sending are printed and not rethrown, so the caller gets
            // no failure signal.
            e.printStackTrace();
        }

    }
}
