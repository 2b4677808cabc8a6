package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;

/**
 * Absent ints read as 0, so a missing receiveStatus means not claimable and a missing receiveType
 * matches neither branch.
 */
public class YilianMillionActivityVO implements Serializable {

    /**
     * receiveType == 1 时 使用receiveStatus
     * receiveType == 2 时使用 receiveInformation
     */
    public int receiveType;

    // 合约期限前缀
    public String contractPre;

    // 合约规则url
    public String contractUrlDesc;
    public String contractUrl;

    // 领取状态 0 不可领取，1 可领取 2 领取中 3 已领取
    public int receiveStatus;

    // 领取状态展示
    public String receiveStatusDesc;

    // 领取状态提示文案
    public String receiveInformation;

    public String imageUrl;
    public String content;
}
