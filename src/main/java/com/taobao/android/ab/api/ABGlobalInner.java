package com.taobao.android.ab.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.taobao.android.ab.internal.switches.Helpers;
import com.taobao.android.ab.internal.switches.SwitchesWrapper;
import com.taobao.android.ab.internal.variation.NamedVariationSet;

import java.util.Map;

/**
 * Internal access to the variation sets of all switch sources.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ABGlobalInner {

    /**
     * Returns a copy of all named variation sets, keyed by name.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static Map<String, NamedVariationSet> getAllVariationSets(@NonNull Context context) {
        // Sources always get an application-level context; a null context falls back to
        // LauncherRuntime.application.
        context = Helpers.toApplicationContext(context);
        // Requires ABGlobal.instance.switches to be a SwitchesWrapper; any other Switches makes
        // this cast throw ClassCastException.
        return ((SwitchesWrapper) ABGlobal.instance.switches).getVariationSetMap(context);
    }
}
