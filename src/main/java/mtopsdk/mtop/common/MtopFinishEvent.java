/*
 * Carries the MtopResponse handed to a finish listener. MtopProxy.asyncApiCall builds one for each
 * call that is not cancelled, error answers included.
 */
package mtopsdk.mtop.common;

import mtopsdk.mtop.domain.MtopResponse;

public class MtopFinishEvent extends MtopEvent {
    public MtopResponse mtopResponse;

    public MtopFinishEvent(MtopResponse mtopResponse) {
        this.mtopResponse = mtopResponse;
    }

    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }

    @Override
    public String toString() {
        return "MtopFinishEvent [mtopResponse=" + mtopResponse + "]";
    }
}
