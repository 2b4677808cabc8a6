package com.alibaba.pictures.dolores.business

/**
 * One step of a request's life (start, cache hit, success, failure, finish) with what it carries.
 */
open class CallBackEvent<Event, BizResponse>(val event: Event)
