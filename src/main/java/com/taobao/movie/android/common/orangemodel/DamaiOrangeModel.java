/*
 * Serializable data holder with three public boolean flags and two strings, and no behavior.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class DamaiOrangeModel implements Serializable {
    public boolean isopen;
    public boolean isopenwant;
    public boolean isopenticket;
    public String damaiurl;
    public String damaiticket;
}
