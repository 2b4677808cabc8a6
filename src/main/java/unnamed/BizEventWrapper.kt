/*
 * Fixes BaseEventHandler's type arguments to an ApiResult2 event and its BizResponse payload.
 */
package unnamed

class BizEventWrapper<BizResponse>(
    event: ApiResult2<BizResponse>
) : BaseEventHandler<ApiResult2<BizResponse>, BizResponse>(event)
