/*
 * Receives a login result status as a LoginExtService.OnLoginResultInterface. When the static
 * surgeon flag supports key "1", OnResultStatus hands this listener and the boxed status to
 * surgeon$dispatch and returns at once.
 */
package com.taobao.movie.android.app.common.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.common.service.LoginExtService;

import java.util.Objects;

import unnamed.SurgeonFlagHolder;

public class CommentExtraSurgeonLoginListener6 implements LoginExtService.OnLoginResultInterface {
    private static transient ISurgeon $surgeonFlag;
    SurgeonFlagHolder holder;

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int i) {
        // Reads the static flag once into a local, so the support check and the dispatch use the
        // same instance.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i)});
            return;
        }
        Objects.requireNonNull(null);
        throw null;
    }

    CommentExtraSurgeonLoginListener6(SurgeonFlagHolder surgeonFlagHolder) {
    }
}
