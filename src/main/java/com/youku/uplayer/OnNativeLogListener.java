package com.youku.uplayer;

/**
 * 用于统计点信息
 *
 */
public interface OnNativeLogListener {
    /**
     * 统计点信息
     * @param info 分配的统计点type
     */
    public void OnNativeLog(String info);
}
