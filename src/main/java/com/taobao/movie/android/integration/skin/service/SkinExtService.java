/*
 * Abstract contract for fetching the skin list as a List of SkinMtopModel through a listener.
 */
package com.taobao.movie.android.integration.skin.service;

import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.service.ShawshankService;

import java.util.List;

public abstract class SkinExtService extends ShawshankService {

    /**
     * Request type number 1, public unlike the report constants.
     */
    public static final int SKIN_REQUEST_BY_TAB = 1;

    /**
     * 获取皮肤
     */
    public abstract void getMtopSkinList(int shawshankRequestId,
                                         MtopResultListener<List<SkinMtopModel>> l) throws IllegalArgumentException;

}
