// Stand-in for the mini-app container (Ariver engine): start params under their unified names; the
// params are used as given here.
package com.alibaba.ariver.app.api;

import android.os.Bundle;

public final class ParamUtils {
    private ParamUtils() {
    }

    public static void unify(Bundle params, String key, boolean value) {
    }
}
