package com.youku.uplayer;

/**
 * income is an int count of bytes, so it overflows past 2147483647, about 2 GiB. The speed object
 * is untyped and must be cast by the listener.
 */
public interface OnNetworkSpeedPerMinute {
    void onSpeedUpdate(int speed);//数据按照分钟给出，例如MEDIA_INFO_HEARTBEAT_DOWNLOADSPEEDS

    void onNetWorkIncome(int income);//当前播放分段下载的流量，单位是bytes

    /**
     * JSONObjSpeed:
     *  1:{
     *    inetranet ---------网络
     *    speed -------------平均下载速度
     *    first_log_time----上报第一个心跳的时间戳
     *    }
     *
     *  2:{
     *    times -------------不同类型网络第一个心跳出现的次数
     *    inetranet ---------第一个心跳时是何种网络类型
     *    speed -------------平均下载速度
     *    first_log_time----距离上次播放记录时间
     *    }
     *  ....
     */
    void onNetWorkSpeed(Object JSONObjSpeed);
}
