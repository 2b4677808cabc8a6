/*
 * Sends a user's Weibo authorization (access and refresh tokens, expiry, Weibo user id and
 * remaining-time value) to the server through the Shawshank instance the caller supplies. The
 * single method copies its arguments into an AddUserWeiboInfoRequest and wraps it in a
 * ShawshankRequest tagged with the handler id. It then relays Shawshank's callbacks to the
 * optional MtopResultListener, either as a Boolean result or as a failure triple.
 */
package com.taobao.movie.android.app.share.biz.service.biz;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.share.biz.mtop.AddUserWeiboInfoRequest;
import com.taobao.movie.android.app.share.biz.mtop.AddUserWeiboInfoResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class ShareBizService {
    /**
     * 存储微博授权
     *
     * @param handlerId    请求的id
     * @param accessToken  微博token
     * @param refreshToken 微博刷新token
     * @param expireIn     过期时间
     * @param weiboUserId  微博用户id
     * @param remindIn     授权剩余时间
     * @param listener     回调
     */
    public void requestAddUserWeiboInfo(
            int handlerId,
            Shawshank shawshank,
            String accessToken,
            String refreshToken,
            long expireIn,
            String weiboUserId,
            String remindIn,
            MtopResultListener<Boolean> listener
    ) {
        // A fresh request object is built on every call from the arguments as given, so the
        // service itself keeps no state between calls.
        AddUserWeiboInfoRequest request = new AddUserWeiboInfoRequest();
        request.accessToken = accessToken;
        request.refreshToken = refreshToken;
        request.expireIn = expireIn;
        request.weiboUserId = weiboUserId;
        request.remindIn = remindIn;

        // The anonymous listener adapts Shawshank's typed callbacks to the simpler
        // MtopResultListener; each forwarding branch checks listener for null, so a caller may
        // pass null and the request is still sent.
        ShawshankRequest<AddUserWeiboInfoResponse> r = new ShawshankRequest<>(request, AddUserWeiboInfoResponse.class, true, handlerId, new ShawshankListener<AddUserWeiboInfoResponse>() {
            @Override
            public void onPreExecute() {
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<AddUserWeiboInfoResponse> response) {
                if (listener != null) {
                    // Only the returnValue field of the response payload reaches the caller, as
                    // the Boolean result.
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void hitCache(boolean expried, @NonNull ShawshankResponse<AddUserWeiboInfoResponse> response) {

            }

            @Override
            public void onFail(@NonNull ShawshankResponse<AddUserWeiboInfoResponse> response) {
                if (listener != null) {
                    // A failure passes on the response's code, error code and error message
                    // unchanged.
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }
        });
        shawshank.sendRequest(r, true);

    }


}
