package com.alibaba.pictures.dolores.request;

/**
 * A request that Dolores can send. The label tells where the request comes from; null when the
 * request does not name one.
 */
public interface DoloresRequest<BizResponse> {

    default String markRequestLabel() {
        return null;
    }
}
