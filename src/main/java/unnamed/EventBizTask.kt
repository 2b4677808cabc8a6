package unnamed

/**
 * Business task event handler, this class declares a constructor with a [ApiResult2] param
 *
 */
class EventBizTask<BizResponse : Any>(event: ApiResult2<BizResponse>) :
    BaseEventHandler<ApiResult2<BizResponse>, BizResponse>(event)
