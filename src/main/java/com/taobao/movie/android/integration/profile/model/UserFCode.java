/*
 * Serializable holder for a single integer count.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

public class UserFCode implements Serializable {

    /**
     * Defaults to -1, not zero, until a value is assigned.
     */
    public int count = -1;

}
