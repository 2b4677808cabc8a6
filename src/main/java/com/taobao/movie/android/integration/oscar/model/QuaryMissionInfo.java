/*
 * Response type whose returnValue carries a list of missions.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

public class QuaryMissionInfo extends BaseResponse {
    public List<MissionMo> returnValue;
}
