/*
 * Maps each integer button status, from -2 through 7, to a constant with a display label; callers
 * compare a raw status with a constant's status field, as CommunityHomeMarketingVO does for
 * GOOD_LUCK.
 */
package com.taobao.movie.android.app.presenter.community;

public enum ButtonStatusEnum {

    INVALID(-2, "已失效"),
    EXPIRE(-1, "已过期"),
    NORMAL(0, "未使用"),
    LOCKED(1, "已锁定"),
    APPROVED(2, "已核销"),
    RECEIVE(3, "领取"),
    SECKILL(4, "秒杀"),
    THE_COLLECTION_IS_FINISHED(5, "已领完"),
    NOT_STARTED(6, "未开始"),
    GOOD_LUCK(7, "去抽奖")
    ;

    public final int status;
    public final String desc;

    ButtonStatusEnum(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

}
