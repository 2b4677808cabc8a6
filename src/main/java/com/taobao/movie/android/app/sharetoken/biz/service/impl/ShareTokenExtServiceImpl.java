/*
 * Implements the share-token decode service by checking the listener, preparing a Shawshank
 * instance for the caller's tag and handing off to ShareTokenBizService.
 */
package com.taobao.movie.android.app.sharetoken.biz.service.impl;

import com.taobao.movie.android.app.sharetoken.biz.service.biz.ShareTokenBizService;
import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.integration.sharetoken.service.ShareTokenExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;

public class ShareTokenExtServiceImpl extends ShareTokenExtService {
    @Override
    public void tppShareTokenDecode(int tag, String token, MtopResultListener<ShareTokenMo> listener) throws IllegalArgumentException {
        // The check runs before any Shawshank is prepared, so a null listener throws and nothing
        // is sent.
        if (listener == null)
            throw new IllegalArgumentException("listener不能为空");
        Shawshank shawshank = prepareShawshank(tag);
        // The request tag is fixed at 1 here, while the caller's tag only goes to
        // prepareShawshank.
        ShareTokenBizService.decodeShareToken(1, token, shawshank, listener);
    }
}
