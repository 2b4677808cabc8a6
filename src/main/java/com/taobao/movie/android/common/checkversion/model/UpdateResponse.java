/*
 * Carries an update check result; CheckVersionHelper reads updateInfo and compares
 * hasAvailableUpdate case-insensitively with "true".
 */
package com.taobao.movie.android.common.checkversion.model;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class UpdateResponse extends BaseResponse {
    /**
     * 是否存在新版本
     */
    public String hasAvailableUpdate;
    /**
     * 其他提醒内容
     */
    public String remindInfo;
    /**
     * 这次有几个提醒
     */
    public String remindNum;
    /**
     * 更新信息
     */
    public UpdateInfo updateInfo;
}
