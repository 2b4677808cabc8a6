// Stand-in for the push SDK (agoo; no package registry serves it): registers nothing, holds settings only in memory, sends no request and delivers no message.
package org.android.agoo.common;

public class MtopPushDeviceBindUserRequest implements java.io.Serializable {
    public String API_NAME;
    public String push_token;
    public String s_token;
}
