package com.taobao.movie.android.app.share.biz.service.impl;

import com.taobao.movie.android.app.share.biz.service.biz.ShareBizService;
import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

/**
 * 分享模块暴露的对外功能
 */
public class ShareExtServiceImpl extends ShareExtService {
    /**
     * ShareBizService has no fields, so a single instance is reused for every call.
     */
    private ShareBizService bizService = new ShareBizService();
    /**
     * 存储微博授权
     *
     * @param handlerId    请求的id
     * @param accessToken  微博token
     * @param refreshToken 微博刷新token
     * @param expireIn     过期时间
     * @param weiboUserId  微博用户id
     * @param remindIn     授权剩余时间
     * @param listener   回调
     * @param extras   不需要传
     * @throws IllegalArgumentException              参数错误
     */
    @Override
    public void addUserWeiboInfo(int handlerId, String accessToken, String refreshToken, long expireIn,
            String weiboUserId, String remindIn, String extras, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        // handlerId chooses the Shawshank through prepareShawshank. extras is not passed on.
        bizService.requestAddUserWeiboInfo(1, prepareShawshank(handlerId), accessToken, refreshToken, expireIn,
                weiboUserId, remindIn, listener);
    }
}
