/*
 * A serializable pair of a movie date and an IM chat group.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class GroupDetailInfoModel implements Serializable {
    public MovieDateMo movieDate;
    public ImGroupInfoModel chatGroup;
}
