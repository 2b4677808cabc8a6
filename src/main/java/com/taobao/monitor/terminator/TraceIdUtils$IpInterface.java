/*
 * Package-private single-method interface whose ip method returns a String.
 */
package com.taobao.monitor.terminator;

interface TraceIdUtils$IpInterface {

    String ip();

}
