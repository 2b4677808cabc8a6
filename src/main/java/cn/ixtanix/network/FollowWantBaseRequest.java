package cn.ixtanix.network;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;

/**
 * Base of the follow / want requests: the follow-relation update API (the one the tree names for
 * an operateType / targetId / targetType update), sent with a session.
 */
public class FollowWantBaseRequest<T> extends DamaiBaseRequest<T> {
    public FollowWantBaseRequest() {
        API_NAME = "mtop.damai.wireless.follow.relation.update.v2";
        VERSION = "1.1";
        NEED_SESSION = true;
    }
}
