/*
 * Parameters for fetching the user's address list as an ArrayList of AddressMo; it also overrides
 * the request label.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import androidx.annotation.NonNull;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.AddressMo;

import java.util.ArrayList;

/**
 * @Description 远程获取用户地址列表 request
 */
public class GetAddressListRequest extends BaseRequest<ArrayList<AddressMo>> {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "com.taobao.mtop.deliver.getAddressList";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    //非mtop必要数据
    public int addrOption;
    public int sortType;

    /**
     * Returns the fixed label "standard" for every request of this type. The exception is when the
     * $surgeonFlag handler supports key "1"; then its returned string is used instead.
     */
    @Override
    @NonNull
    public String markRequestLabel() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return "standard";
    }
}
