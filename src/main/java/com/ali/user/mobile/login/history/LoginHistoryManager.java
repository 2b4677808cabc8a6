package com.ali.user.mobile.login.history;

import java.util.List;

/**
 * Description: 登录账号历史记录接口
 */
public interface LoginHistoryManager {

    /**
     * 关闭资源
     */
    void close();

    /**
     * 获取历史登录记录
     *
     * @param type
     *            为空则表示所有类型
     * @return
     */
    List<LoginHistory> getHistoryList(String type);

    /**
     * 保存历史登录记录
     *
     * @param histroy
     */
    void saveHistory(LoginHistory histroy);

    /**
     * 删除指定登录记录
     *
     * @param loginAccount
     * @param loginType
     * @return
     */
    int deleteLoginHistory(String loginAccount, String loginType);

    /**
     * 删除所有登录记录
     *
     * @return
     */
    int deleteAllLoginHistory();

    /**
     * 根据账号获取登录记录
     *
     * @param history
     * @return
     */
    LoginHistory getHistoryByAccount(LoginHistory history);

    /**
     * 获取最后一次的登录记录
     *
     * @return
     */
    LoginHistory getLatestHistory();

    /**
     * 更新登录记录
     *
     * @param loginHistory
     * @return
     */
    boolean updateHistory(LoginHistory loginHistory);
}
