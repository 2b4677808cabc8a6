package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/**
 * 用户是否有关注某作品Bean
 **/
public class FollowRelationBean implements Serializable {
    /**
     * success and status are separate fields; read status for the follow state.
     */
    public boolean success; //是否关注成功
    public int status; //关注状态 0:未关注 1:已关注
}
