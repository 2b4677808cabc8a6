/*
 * Makes the same business call as MtopBusiness, but the build methods take the Mtop instance from
 * Mtop.instance(null) and use that instance's ttid.
 */
package com.taobao.tao.remotebusiness;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

/** A business call on the default Mtop instance. */
public class RemoteBusiness extends MtopBusiness {

    protected RemoteBusiness(Mtop mtop, MtopRequest request, String ttid) {
        super(mtop, request, ttid);
    }

    protected RemoteBusiness(Mtop mtop, IMTOPDataObject inputDo, String ttid) {
        super(mtop, inputDo, ttid);
    }

    public static RemoteBusiness build(MtopRequest request) {
        // The ttid comes from the same instance the call is sent on.
        Mtop mtop = Mtop.instance(null);
        return new RemoteBusiness(mtop, request, mtop.getTtid());
    }

    public static RemoteBusiness build(IMTOPDataObject inputDo) {
        Mtop mtop = Mtop.instance(null);
        return new RemoteBusiness(mtop, inputDo, mtop.getTtid());
    }

    /**
     * Returns RemoteBusiness rather than MtopBusiness, so chained calls keep the subclass type.
     */
    public RemoteBusiness registeListener(IRemoteListener listener) {
        registerListener(listener);
        return this;
    }
}
