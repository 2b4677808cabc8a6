/*
 * Value object that adds an extra description string, extDesc, to the fields it inherits from
 * SimpleVO.
 */
package com.taobao.movie.android.integration.member.model;

import com.taobao.movie.android.integration.profile.model.SimpleVO;

public class BirthDayVO extends SimpleVO {
    public String extDesc;
}
