package com.alibaba.aliweex;

import java.util.Map;

/**
 * 错误信息
 */
public class WXError {

    /**
     * 错误代码
     */
    public String errorCode;

    /**
     * 错误信息
     */
    public String errorMessage;

    /**
     * 附加的错误描述信息
     */
    public Map<String, String> extraInfo;
}
