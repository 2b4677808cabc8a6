/*
 * Serializable wrapper around a single message string.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TipMessageMo implements Serializable {
    public String message;
}
