/*
 * Serializable holder pairing a type string with an arbitrary value.
 */
package com.taobao.movie.android.app.cineaste.ui.nav;

import java.io.Serializable;

public class Action implements Serializable {
    public String type;
    public Object value;
}
