/*
 * Response wrapper for the auto-login call; getData overrides the base type to return the typed
 * payload set through setData.
 */
package com.taobao.login4android.biz.autologin.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginAutoLoginResponse extends BaseOutDo {
    
    private ComTaobaoMtopLoginAutoLoginResponseData data;

    @Override
    public ComTaobaoMtopLoginAutoLoginResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopLoginAutoLoginResponseData data) {
        this.data = data;
    }
}
