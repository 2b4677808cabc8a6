/*
 * Binds both BaseEventHandler type parameters to one type and forwards the response.
 */
package unnamed;

public final class ResponseWrapper<BizResponse> extends BaseEventHandler<BizResponse, BizResponse> {
    public ResponseWrapper(BizResponse response) {
        super(response);
    }
}
