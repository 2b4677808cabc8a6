/*
 * A request whose response type is a list of PurchasedVideoMo, paged by a page number and a page
 * size.
 */
package com.taobao.movie.android.app.annotation;

import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.List;

public class TestRequestModel extends BaseRequest<List<PurchasedVideoMo>> {
    public int pageNum;
    public int pageSize;

    /**
     * Both values are stored as given, with no range check, so zero or negative numbers pass
     * through unchanged.
     */
    public TestRequestModel(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
