/*
 * Serializable venue with ID, name and address strings.
 */
package com.taobao.movie.android.integration.performance.model;

import java.io.Serializable;

public class VenueMo implements Serializable {
    public String id;
    public String venueName;
    public String address;
}
