/*
 * Serializable selectable label: a name string and its selected flag.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class UserPortraitMo implements Serializable {
    public boolean isSelect;
    public String lableName;
}
