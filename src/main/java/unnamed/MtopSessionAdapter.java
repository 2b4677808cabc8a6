/*
 * Routes request hooks to the SDK's debug service. It reports active while the SDK is ready, sets
 * the API version on the request builder when a request starts, and saves or updates a mock item
 * for a request and its builder. Finish checks return whether the debug service holds a mock under
 * that request's key.
 */
package unnamed;

import mtopsdk.mtop.domain.MtopRequest;

class MtopSessionAdapter implements RequestObserver {
    final LoggerManager manager;

    MtopSessionAdapter(LoggerManager loggerManager) {
        manager = loggerManager;
    } // END OF INITCTOR

    @Override
    public boolean isActive() {
        return MovieSdk.getInstance().isReady();
    } // END OF METHOD

    @Override
    public void onStart(Object requestBuilder) {
        MovieSdk.getInstance().getDebugService().setApiVersion(requestBuilder);
    } // END OF METHOD

    @Override
    public void onStart(MtopRequest mtopRequest, Object requestBuilder) {
        MovieSdk.getInstance().getDebugService().saveOrUpdateMtopMockItem(mtopRequest, requestBuilder);
    } // END OF METHOD

    @Override
    public boolean onFinish(MtopRequest mtopRequest, Object requestBuilder) {
        return MovieSdk.getInstance().getDebugService().queryMtopMockByKey(mtopRequest, requestBuilder);
    } // END OF METHOD

    @Override
    public void onFinish(Object mtopResponse) {
        MovieSdk.getInstance().getDebugService();
    } // END OF METHOD
}
