/*
 * Adds a Weibo account binding by passing the Weibo user details to WeiboBindRequester.
 */
package unnamed;

import com.taobao.movie.android.integration.share.service.ShareExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class WeiboShareService extends ShareExtService {

    private WeiboBindRequester weiboService = new WeiboBindRequester();

    @Override
    public void addUserWeiboInfo(int error, String weiboUserId,
            String accessToken, long expireTime,
            String refreshToken, String weiboName, String weiboUrl,
            MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {

        // The first argument is always 1, and the error code is converted through prepareShawshank
        // before it is sent. The result is reported to the given listener.
        weiboService.bindWeiboUser(1, prepareShawshank(error), weiboUserId, accessToken,
                expireTime,
                refreshToken, weiboName, listener);
    }


}
