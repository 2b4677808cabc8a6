// Stand-in for the mini-app container (Nebula-X integration): the transparent variants of its app
// activity (no lite-process slot exists here).
package com.alipay.mobile.nebulax.integration.mpaas.activity;

import android.app.Activity;
import android.util.SparseArray;

import com.alipay.mobile.nebulax.integration.base.view.NebulaBaseActivity;

public class NebulaTransActivity extends NebulaBaseActivity {
    public static SparseArray<Class<? extends Activity>> transClassMap = new SparseArray<>();

    public static class Main extends NebulaTransActivity {
    }

    public static class LiteBase extends NebulaTransActivity {
    }
}
