package com.alibaba.pictures.bricks.component.rank;

import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean;

/**
 * 用于处理点击事件。
 */
public interface OnItemClickListener<T> {
    /**
     * 处理item点击事件。
     */
    void onItemClick(T item, int position);

    /**
     * 想看功能。
     */
    void onWantSeeClick(T item, int position, FollowDataBean followDataBean);
}
