/*
 * Serializable result of an authentication call: an external order ID and an int status.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;

public class AuthenticationResult implements Serializable {
    public String extOrderId;
    public int status;
}
