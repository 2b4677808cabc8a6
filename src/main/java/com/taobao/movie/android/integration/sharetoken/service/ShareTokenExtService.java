/*
 * Abstract ShawshankService subclass that declares one share-token decode call. Subclasses supply
 * its body, and the decoded ShareTokenMo is handed back through the MtopResultListener passed in.
 */
package com.taobao.movie.android.integration.sharetoken.service;

import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.service.ShawshankService;

/**
 * 分享口令解析
 */
public abstract class ShareTokenExtService extends ShawshankService {
    /**
     * Integer constant whose type matches the requestType parameter below.
     */
    public static final int SHARETOKEN_DECODE_TOKEN = 1;

    public abstract void tppShareTokenDecode(int requestType, String token, MtopResultListener<ShareTokenMo> mainListener) throws IllegalArgumentException;
}
