/*
 * Builds an account-info add request from the given access token, refresh token, expiry, user id
 * and remindIn, and sends it through the supplied Shawshank manager. The listener passes the
 * pre-execute, success and failure callbacks on to the optional MtopResultListener, and a success
 * is turned into the response data's returnValue. The cache-hit callback does nothing beyond the
 * hook.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.share.biz.mtop.AddUserWeiboInfoRequest;
import com.taobao.movie.android.app.share.biz.mtop.AddUserWeiboInfoResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class WeiboBindRequester {
    private static transient ISurgeon $surgeonFlag;

    /**
     * resultListener may be null, and every callback checks it before passing anything on.
     */
    public void bindWeiboUser(int businessType, Shawshank mgr, String accessToken, String refreshToken, long expireIn, String weiboUserId, String remindIn, final MtopResultListener<Boolean> resultListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",
                    new Object[]{this, businessType, mgr, accessToken, refreshToken, expireIn, weiboUserId, remindIn, resultListener});
            return;
        }
        // Fields are copied straight from the arguments without checks, so null tokens or ids go
        // into the request as given.
        AddUserWeiboInfoRequest request = new AddUserWeiboInfoRequest();
        request.accessToken = accessToken;
        request.refreshToken = refreshToken;
        request.expireIn = expireIn;
        request.weiboUserId = weiboUserId;
        request.remindIn = remindIn;

        // The response is parsed into the response class named here, and the boolean flag and
        // businessType are passed to ShawshankRequest unchanged.
        ShawshankRequest<AddUserWeiboInfoResponse> shawshankRequest = new ShawshankRequest<>(request, AddUserWeiboInfoResponse.class, true, businessType,
                new ShawshankListener<AddUserWeiboInfoResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void hitCache(boolean hitCache, @NonNull ShawshankResponse<AddUserWeiboInfoResponse> response3) {
                        // Only hook key "2" acts here; otherwise a cache hit is ignored.
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, hitCache, response3});
                        }
                    }

                    @Override
                    public void onFail(@NonNull ShawshankResponse<AddUserWeiboInfoResponse> response3) {
                        // When supported, each callback's hook key (4 for failure, 3 for success,
                        // 1 for pre-execute) replaces the forwarding to resultListener.
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "4")) {
                            surgeon1.surgeon$dispatch("4", new Object[]{this, response3});
                            return;
                        }
                        if (resultListener != null) {
                            // The failure passes on the result code, error code and message
                            // unchanged.
                            resultListener.onFail(response3.code, response3.errorCode, response3.errorMessage);
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<AddUserWeiboInfoResponse> response3) {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "3")) {
                            surgeon1.surgeon$dispatch("3", new Object[]{this, response3});
                            return;
                        }
                        if (resultListener != null) {
                            // Only the parsed data's returnValue reaches the caller, so the rest of the
                            // response is dropped.
                            resultListener.onSuccess(response3.data.returnValue);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon1 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon1, "1")) {
                            surgeon1.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // Passes the pre-execute notice straight through to the caller's listener.
                        if (resultListener != null) {
                            resultListener.onPreExecute();
                        }
                    }
                });

        // Hands the request to the manager's asyncRequest with true as the second flag, and
        // results come back only through the listener.
        mgr.asyncRequest(shawshankRequest, true);
    }
}
