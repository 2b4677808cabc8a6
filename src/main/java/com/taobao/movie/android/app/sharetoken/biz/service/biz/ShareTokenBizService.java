/*
 * Builds a share-token decode request carrying the given token and sends it through the supplied
 * Shawshank instance, tagging it with the given tag and handing results to the listener.
 */
package com.taobao.movie.android.app.sharetoken.biz.service.biz;

import com.taobao.movie.android.app.sharetoken.biz.mtop.request.ShareTokenDecodeRequest;
import com.taobao.movie.android.app.sharetoken.biz.mtop.response.ShareTokenDecodeResponse;
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;

public class ShareTokenBizService {

    public static void decodeShareToken(int tag, String token, Shawshank mtop, MtopResultListener<ShareTokenMo> listener) {
        ShareTokenDecodeRequest request = new ShareTokenDecodeRequest();
        request.token = token;
        // The request is paired with ShareTokenDecodeResponse as the class to parse the reply
        // into, and the listener receives the ShareTokenMo result.
        DefaultShawshankRequestT requestT = new DefaultShawshankRequestT(request, ShareTokenDecodeResponse.class,
                true, tag, listener);
        mtop.sendRequest(requestT, true);
    }
}
