/*
 * Serializable config model for an entry with a name, a URL, an open flag and a rightDesc text.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class MyBankOrangeModel implements Serializable {
    public String name;
    public String url;
    public boolean isOpen;
    public String rightDesc;
}
