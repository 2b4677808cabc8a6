/*
 * Plain Serializable holder of six public fields with no methods; callers read and write the
 * fields directly.
 */
package com.taobao.movie.android.app.home.model;

import java.io.Serializable;

public class NewWelcomeVO implements Serializable {
    public String cycle;
    public long cycleDiscountId;
    public String detailUrl;
    public String imageUrl;
    public int index;
    public String version;
}
