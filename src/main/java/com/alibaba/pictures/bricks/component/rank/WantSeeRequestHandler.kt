/*
 * Provides a request configurator that leaves the want-see request unchanged; a null request is
 * accepted and ignored.
 */
package com.alibaba.pictures.bricks.component.rank

import com.alibaba.pictures.bricks.component.rank.bean.FollowDataBean
import com.alibaba.pictures.dolores.request.DoloresRequest

object WantSeeRequestHandler : Function1<DoloresRequest<FollowDataBean>?, kotlin.Unit> {
    override fun invoke(request: DoloresRequest<FollowDataBean>?): kotlin.Unit {
        // the request needs no extra configuration
        return kotlin.Unit
    }
}
