/*
 * Response to the order id request. getData returns the public data field typed as Object, so
 * callers cast it to CreateOrderIdObject to read result.
 */
package com.taobao.taolive.gift.business;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 创建打赏交易号返回。
 */
public class CreateOrderIdResponse extends BaseOutDo {

    /**
     * 订单号数据
     */
    public CreateOrderIdObject data;
    @Override
    public Object getData() {
        return data;
    }

    public static class CreateOrderIdObject implements Serializable, IMTOPDataObject{

        public String result;
    }
}
