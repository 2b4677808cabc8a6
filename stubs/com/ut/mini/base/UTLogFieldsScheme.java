/*
 * Stand-in for the UT analytics SDK (com.ut.mini), which no registry serves: hits are built as
 * maps and handed to the registered plugins; nothing is sent anywhere.
 */
package com.ut.mini.base;

/** The field names of a log record. */
public enum UTLogFieldsScheme {
    IMEI, IMSI, ACCESS, ACCESS_SUBTYPE, PAGE, EVENTID, ARG1, ARG2, ARG3, ARGS, RESERVES, SDKVERSION,
    START_SESSION_TIMESTAMP, RECORD_TIMESTAMP
}
