package mtopsdk.framework.domain;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.common.MtopNetworkProp;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/** What one running call holds; the one-letter names are the ones its callers read. */
public class MtopContext {
    /** The Mtop instance that sends the call. */
    public Mtop a;
    /** The request. */
    public MtopRequest b;
    /** How the request is sent. */
    public MtopNetworkProp d;
    /** The listener of the call. */
    public MtopListener e;
    /** The answer, once there is one. */
    public MtopResponse c;
}
