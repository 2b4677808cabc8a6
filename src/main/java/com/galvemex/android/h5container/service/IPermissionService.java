/*
 * Declares a service that shows a permission rationale, given a context, an optional title, the
 * requested permissions and two dialog click listeners. DefaultImpls supplies a static serviceName
 * that defers to IService.DefaultImpls unless the instrumentation hook handles the call.
 */
package com.galvemex.android.h5container.service;

import android.content.Context;
import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.galvemex.android.h5container.service.registry.IService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IPermissionService extends IService {

    void onShowRationale(
            @NotNull  Context context,
            @Nullable String title,
            @NotNull  String[] permissions,
            @NotNull  DialogInterface.OnClickListener positiveListener,
            @NotNull  DialogInterface.OnClickListener negativeListener
            ) ;


    final class DefaultImpls {
        private static transient ISurgeon $surgeonFlag;

        @NotNull
        public static String serviceName(@NotNull IPermissionService iPermissionService) {
            // When InstrumentAPI.support accepts the flag for this key, the dispatched result
            // replaces the default name lookup.
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{iPermissionService});
            }
            return IService.DefaultImpls.serviceName(iPermissionService);
        }

    }

}
