/*
 * Declares one callback that returns a list of strings, annotated as never null.
 */
package com.alibaba.pictures.piclocation.listener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface GetBlackListInterface {

    /**
     * 获取黑名单
     * @return List<String> 类型
     */
    @NotNull
    List<String> getBlackList();
}
