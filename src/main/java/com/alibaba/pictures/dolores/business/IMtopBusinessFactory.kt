/*
 * Builds an Mtop instance for a given request; the request and the result may both be null.
 */
package com.alibaba.pictures.dolores.business

import com.alibaba.pictures.dolores.request.DoloresRequest
import mtopsdk.mtop.intf.Mtop

interface IMtopBusinessFactory {
    fun <T> createMtopBusiness(request: DoloresRequest<T>?): Mtop?
}
