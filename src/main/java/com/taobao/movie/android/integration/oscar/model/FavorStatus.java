/*
 * Reports a favor action's outcome: success, the resulting favored state and the count.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FavorStatus implements Serializable{
    public boolean success;
    public boolean favored;
    public int count;
}
