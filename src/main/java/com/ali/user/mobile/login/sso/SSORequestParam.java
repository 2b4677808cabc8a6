/*
 * Plain holder for the TTID and device id sent with an SSO request.
 */
package com.ali.user.mobile.login.sso;

public class SSORequestParam {
    /**
     * TTID
     */
    public String ttid;
    
    /**
     * device id
     */
    public String deviceId;
}
