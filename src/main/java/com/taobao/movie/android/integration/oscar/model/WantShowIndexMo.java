/*
 * Serializable entry for a wanted show. remark and index are boxed and may be null, while status
 * and isReopen default to 0 and false.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class WantShowIndexMo implements Serializable {

    public String showId;

    public String showName;

    public Double remark;

    public String background;

    public int status;

    public Integer index;

    public boolean isReopen;

    public String openTime;

    public String openCountry;

}
