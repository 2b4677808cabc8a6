/*
 * Stand-in for the analytics log model (com.alibaba.mtl.log), which no registry serves: the
 * field names of a hit.
 */
package com.alibaba.mtl.log.model;

public enum LogField {
    PAGE, EVENTID, ARG1, ARG2, ARG3, ARGS, RESERVE3, USERID, USERNICK, ACCESS, ACCESS_SUBTYPE, RECORD_TIMESTAMP
}
