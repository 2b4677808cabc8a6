/*
 * Label shown in the portrait list, with its user-selected flag.
 */
package com.taobao.movie.android.app.user.portrait.model;

import java.io.Serializable;

public class LabelTagMo implements Serializable {
    public String desc;
    public boolean isSelect;
}
