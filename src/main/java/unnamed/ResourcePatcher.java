/*
 * Loads an external resource file into a second Resources object, keeps an integer id map given by
 * the caller, and installs hooks on Resources and TypedArray getters. loadResources must run
 * first: it builds patchedResources from a new AssetManager with the file added, stores the map,
 * and installs the hooks only on its first successful run. Later loads replace the resources and
 * the map but keep the hooks. Both are static, so getPatchedResources and getIdMapping always
 * return what the latest successful load stored.
 */
package unnamed;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taobao.android.dexposed.XposedBridge;
import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.hotpatch.res.ResReplacer$1;
import com.taobao.hotpatch.res.ResReplacer$10;
import com.taobao.hotpatch.res.ResReplacer$11;
import com.taobao.hotpatch.res.ResReplacer$12;
import com.taobao.hotpatch.res.ResReplacer$13;
import com.taobao.hotpatch.res.ResReplacer$2;
import com.taobao.hotpatch.res.ResReplacer$3;
import com.taobao.hotpatch.res.ResReplacer$4;
import com.taobao.hotpatch.res.ResReplacer$5;
import com.taobao.hotpatch.res.ResReplacer$6;
import com.taobao.hotpatch.res.ResReplacer$7;
import com.taobao.hotpatch.res.ResReplacer$8;
import com.taobao.hotpatch.res.ResReplacer$9;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ResourcePatcher {
    /**
     * Starts empty and is replaced, not merged, by each successful load.
     */
    private static HashMap<Integer, Integer> idMapping = new HashMap<Integer, Integer>();
    /**
     * Null until the first successful load.
     */
    private static Resources patchedResources;
    /**
     * Set only after both hook groups are installed, so an exception while hooking leaves it false
     * and the next load tries again.
     */
    private static boolean initialized = false;

    public static HashMap getIdMapping() {
        return idMapping;
    }

    public static Resources getPatchedResources(){
        return patchedResources;
    }

    public static boolean loadResources(Application app,Resources srcRes, String externalResourceFile,
                                        HashMap<Integer, Integer> map) throws Exception {
        // An empty path or a missing file returns false and leaves the earlier resources, map and
        // hooks as they were.
        if(TextUtils.isEmpty(externalResourceFile)){
            return false;
        }
        File file = new File(externalResourceFile);
        if(!file.exists()){
            return false;
        }
        // Built by reflection and given the external file as an asset path, so patchedResources
        // looks up resources in that file.
        AssetManager newAssetManager = AssetManager.class.newInstance();
        XposedHelpers.callMethod(newAssetManager, "addAssetPath", externalResourceFile);
        // True only when the runtime class of srcRes is the subclass named here; a plain Resources
        // or a null srcRes gives false.
        boolean is91Lx = srcRes != null && srcRes.getClass().getName().equals("android.content.res.MiuiResources");

        Class<?> class91Lx = null;
        if (is91Lx) {
            class91Lx = Class.forName("android.content.res.MiuiResources");
            // That subclass is built through its declared (AssetManager, DisplayMetrics,
            // Configuration) constructor, made accessible, so the patched object has the same
            // runtime class as srcRes and copies its metrics and configuration.
            Constructor<?> constructorofMiuiResource = class91Lx.getDeclaredConstructor(AssetManager.class, DisplayMetrics.class, Configuration.class);
            constructorofMiuiResource.setAccessible(true);
            patchedResources =(Resources)constructorofMiuiResource.newInstance(newAssetManager, srcRes.getDisplayMetrics(), srcRes.getConfiguration());
        } else {
            // srcRes is dereferenced here, so it must not be null.
            patchedResources = new Resources(newAssetManager, srcRes.getDisplayMetrics(), srcRes.getConfiguration());
        }
        idMapping = map;
        if (!initialized) {
            // The first load decides whether getText is hooked on the subclass or on Resources; a
            // later load with a different srcRes class does not change that.
            hookResources(is91Lx, class91Lx);
            hookTypedArrays();
            initialized = true;
        }
        return true;
    }

    /**
     * Hooks getLayout, getDrawable, getColor and getColorStateList on Resources by int id, and
     * both getText overloads on class91Lx when is91Lx is set or on Resources otherwise, so
     * class91Lx must not be null when is91Lx is true.
     */
    public static void hookResources(boolean is91Lx, Class<?> class91Lx) {

        if (is91Lx) {
            Method[] methods = class91Lx.getMethods();
            for(int i = 0;i<methods.length; i++){
                String des = methods[i].toGenericString();
            }
        }

        //Hook the method
        XposedBridge.findAndHookMethod(Resources.class, "getLayout", int.class, new ResReplacer$1());
        //Hook the method
        XposedBridge.findAndHookMethod(Resources.class, "getDrawable", int.class, new ResReplacer$2());
        //Hook the method
        XposedBridge.findAndHookMethod(Resources.class, "getColor", int.class, new ResReplacer$3());

        //Hook the method
        XposedBridge.findAndHookMethod(Resources.class, "getColorStateList", int.class, new ResReplacer$4());

        //Hook the method
        XposedBridge.findAndHookMethod(is91Lx ? class91Lx : Resources.class, "getText", int.class, new ResReplacer$5());

        //Hook the method
        XposedBridge.findAndHookMethod(is91Lx ? class91Lx : Resources.class, "getText", int.class, CharSequence.class, new ResReplacer$6());
    }

    /**
     * Hooks seven TypedArray getters: getResourceId and getColor, which also take a default value,
     * and getColorStateList, getDrawable, getString, getText and getTextArray, which take only an
     * index.
     */
    public static void hookTypedArrays(){

        XposedBridge.findAndHookMethod(TypedArray.class, "getResourceId", int.class, int.class, new ResReplacer$7());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getColor", int.class, int.class, new ResReplacer$8());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getColorStateList", int.class, new ResReplacer$9());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getDrawable", int.class, new ResReplacer$10());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getString", int.class, new ResReplacer$11());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getText", int.class, new ResReplacer$12());

        //Hook the method
        XposedBridge.findAndHookMethod(TypedArray.class, "getTextArray", int.class, new ResReplacer$13());

    }


}
