package com.taobao.tao.log;

import android.content.Context;

/**
 * defines a list of methods to get environment parameters.
 */
public interface IEnvironment {

    /**
     * get the package version
     */
    public String getAppVersion(Context context);

    /**
     * 获取 appkey
     */
    public String getAppKey(Context context);

    /**
     * get utdid
     */
    public String getUtdid(Context context);

    /**
     * get user id
     */
    public String getUserId(Context context);

}
