/*
 * Serializable ShowMo production list with a long count held apart from it.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class ArtisteProductionsMo implements Serializable{
    public long count;
    public List<ShowMo> productions;
}
