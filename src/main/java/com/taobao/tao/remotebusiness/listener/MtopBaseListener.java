package com.taobao.tao.remotebusiness.listener;

import com.taobao.tao.remotebusiness.MtopBusiness;

import mtopsdk.mtop.common.MtopListener;

/** Wraps the listener of a business call; the call tells whether it was canceled. */
class MtopBaseListener implements MtopListener {
    protected MtopBusiness remoteBusiness;
    protected MtopListener listener;

    protected MtopBaseListener(MtopBusiness remoteBusiness, MtopListener listener) {
        this.remoteBusiness = remoteBusiness;
        this.listener = listener;
    }
}
