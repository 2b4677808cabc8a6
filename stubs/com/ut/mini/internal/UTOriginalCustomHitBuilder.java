/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.internal;

import com.alibaba.mtl.log.model.LogField;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

/** A hit with every field given: page, event id, the three args and the rest. */
public class UTOriginalCustomHitBuilder extends UTHitBuilders.UTHitBuilder {
    public UTOriginalCustomHitBuilder(String page, int eventId, String arg1, String arg2, String arg3,
                                      Map<String, String> args) {
        setProperties(args);
        hit.put(LogField.PAGE.toString(), page);
        hit.put(LogField.EVENTID.toString(), String.valueOf(eventId));
        hit.put(LogField.ARG1.toString(), arg1);
        hit.put(LogField.ARG2.toString(), arg2);
        hit.put(LogField.ARG3.toString(), arg3);
    }
}
