/*
 * Redirects an Android app's resource lookups to resources packaged in a separate patch file.
 * loadResourcePatch builds a second Resources over that file, stores it with its hash code and an
 * id map in static fields, and on the first successful call installs Dexposed hooks on Resources
 * and TypedArray. The hooks read those static fields on every call, so a later load swaps the
 * patch without hooking again. Resources hooks match the requested id against the map's keys and
 * serve the mapped id from the patch. TypedArray hooks first rewrite attribute ids through
 * getResourceId, then serve any id that is a map value from the patch.
 */
package com.taobao.hotpatch.res;

import android.app.Application;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.android.dexposed.XposedHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ResReplacer {
    // hashcode for replacement resources
    static int resourcesHash = 0;
    /**
     * Second Resources built over the patch file; null until the first successful load, and the
     * hooks dereference it only after that load has set it.
     */
    static Resources replacementResources = null;
    /**
     * Keys are ids of the app's own resources, values are ids in the patch; the field is pointed
     * at the caller's map on each load.
     */
    static HashMap<Integer, Integer> idMap = new HashMap<Integer, Integer>();
    /**
     * Set after the first successful load so the hooks are installed once; later loads only
     * replace the static fields the hooks read.
     */
    private static boolean hooksInstalled = false;

    /*
     * Loads the resource patch file at path into a separate Resources instance
     * and hooks resource lookups so that ids found in idMap are served from it.
     * Returns false if the path is empty, missing, or appResources is null.
     */
    public static boolean loadResourcePatch(Application application, Resources appResources, String path,
            HashMap<Integer, Integer> idMap) throws Exception {

        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File resourceFile = new File(path);

        if (!resourceFile.exists()) {
            return false;
        }

        if (appResources == null) {
            return false;
        }

        boolean isMiuiSystem = false;
        Class<?> replacementResourcesClass = null;
        // A fresh AssetManager given only the patch path, so the replacement Resources resolves
        // ids against the patch alone; addAssetPath is called reflectively because it is not
        // public API.
        AssetManager assets = AssetManager.class.newInstance();

        XposedHelpers.callMethod(assets, "addAssetPath", path);

        // Fixed for MIUI
        isMiuiSystem = appResources != null && appResources.getClass().getName().equals("android.content.res.MiuiResources");
        // When the app's Resources is the subclass named above, the replacement is built as that
        // same subclass through its declared (AssetManager, DisplayMetrics, Configuration)
        // constructor, made accessible first, and the class is passed on so the getText hooks
        // target it.
        if (isMiuiSystem) {
            replacementResourcesClass = Class.forName("android.content.res.MiuiResources");
            Constructor<?> miuiResourcesCtor = replacementResourcesClass.getDeclaredConstructor(AssetManager.class, DisplayMetrics.class,
                    Configuration.class);

            miuiResourcesCtor.setAccessible(true);
            replacementResources = appResources != null ? (Resources) miuiResourcesCtor.newInstance(assets, appResources.getDisplayMetrics(),
                    appResources.getConfiguration()) : null;

        } else {
            // Otherwise a plain Resources shares the app's display metrics and configuration, so
            // density- and locale-qualified entries in the patch resolve as they do for the app.
            replacementResourcesClass = Resources.class;

            replacementResources = appResources != null ? new Resources(assets, appResources.getDisplayMetrics(), appResources.getConfiguration())
                    : null;
        }

        // Every Resources hook compares its receiver's hashCode with this value; calls the hooks
        // make on the replacement pass through the same hooked methods, and the match lets them
        // run unhooked instead of recursing.
        resourcesHash = replacementResources.hashCode();

        // The field now refers to the caller's map itself, so entries the caller adds or removes
        // later are seen by the hooks.
        ResReplacer.idMap = idMap;

        if (!hooksInstalled) {
            hookResourceMethods(isMiuiSystem, replacementResourcesClass);

            hookTypedArrayMethods();

            hooksInstalled = true;
        }

        return true;
    }

    /**
     * Installs before-hooks on getLayout, getDrawable, getColor, getColorStateList and both
     * getText overloads. Each skips the replacement itself, looks the id up in idMap's keys and,
     * on a hit, sets the patch's value as the result so the original method is not run. A
     * NotFoundException from the patch leaves the original to run. replacementResources must be
     * set before any hooked call arrives.
     */
    public static void hookResourceMethods(boolean isMiuiSystem, Class<?> replacementResourcesClass) {
        // hook for miui

        if (isMiuiSystem) {
            Method[] res = replacementResourcesClass.getMethods();
            for (int i = 0; i < res.length; i++) {
                res[i].toGenericString();
            }

        }

        // hooks for resources methods

        XposedBridge.findAndHookMethod(Resources.class, "getLayout", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                // Example: with idMap {0x7f030001 -> 0x7f030004}, app code calling
                // getLayout(0x7f030001) gets the patch's layout 0x7f030004; the nested getLayout
                // on the replacement reaches this hook too, its hash matches, and it runs
                // normally.
                if (param.thisObject.hashCode() != resourcesHash) {
                    int id = (Integer) param.args[0];
                    if (idMap.containsKey(id)) {
                        try {
                            XmlResourceParser result = replacementResources.getLayout(idMap.get(id));
                            param.setResult(result);
                        } catch (NotFoundException e) {
                        }
                    }
                }

            }
        });

        // Only the single-int overload is hooked here.
        XposedBridge.findAndHookMethod(Resources.class, "getDrawable", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                if (param.thisObject.hashCode() != resourcesHash) {
                    int id = (Integer) param.args[0];
                    if (idMap.containsKey(id)) {
                        try {
                            Drawable result = replacementResources.getDrawable(idMap.get(id));
                            param.setResult(result);
                        } catch (NotFoundException e) {
                        }
                    }
                }
            }
        });

        XposedBridge.findAndHookMethod(Resources.class, "getColor", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                if (param.thisObject.hashCode() != resourcesHash) {
                    int id = (Integer) param.args[0];
                    if (idMap.containsKey(id)) {
                        try {
                            int result = replacementResources.getColor(idMap.get(id));
                            param.setResult(result);
                        } catch (NotFoundException e) {
                        }
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(Resources.class, "getColorStateList", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                if (param.thisObject.hashCode() != resourcesHash) {
                    int id = (Integer) param.args[0];
                    if (idMap.containsKey(id)) {
                        try {
                            ColorStateList result = replacementResources.getColorStateList(idMap.get(id));
                            param.setResult(result);
                        } catch (NotFoundException e) {
                        }

                    }
                }

            }
        });

        // With the subclass in use, both getText overloads are hooked on it rather than on
        // Resources.
        XposedBridge.findAndHookMethod(isMiuiSystem ? replacementResourcesClass : Resources.class, "getText", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                if (param.thisObject.hashCode() != resourcesHash) {
                    int id = (Integer) param.args[0];
                    if (idMap.containsKey(id)) {
                        try {
                            CharSequence result = replacementResources.getText(idMap.get(id));
                            param.setResult(result);
                        } catch (NotFoundException e) {
                        }
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(isMiuiSystem ? replacementResourcesClass : Resources.class, "getText", int.class, CharSequence.class,
                new XC_MethodHook() {

                    @Override
                    protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                        if (param.thisObject.hashCode() != resourcesHash) {
                            int id = (Integer) param.args[0];
                            if (idMap.containsKey(id)) {
                                CharSequence def = (CharSequence) param.args[1];
                                CharSequence result = replacementResources.getText(idMap.get(id), def);

                                // Resources.getText(id, def) returns def when the patch has no
                                // text for the id, so equality with def is treated as a miss and
                                // the original method runs; a patch text equal to def also falls
                                // through.
                                if (!result.equals(def)) {
                                    param.setResult(result);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Hooks TypedArray so values read from XML attributes come from the patch. getResourceId is an
     * after-hook that rewrites its returned id through idMap. The other five are before-hooks that
     * call getResourceId, and so that rewrite, then serve the patch's value when the id is one of
     * idMap's values. Like the Resources hooks, they need replacementResources set before they
     * fire.
     */
    public static void hookTypedArrayMethods() {
        XposedBridge.findAndHookMethod(TypedArray.class, "getResourceId", int.class, int.class, new XC_MethodHook() {

            @Override
            protected void afterHookedMethod(MethodHookParam param) throws Throwable {
                // Example: an attribute resolving to app id 0x7f020001, with idMap {0x7f020001 ->
                // 0x7f020005}, returns 0x7f020005; ids that are not keys, including the caller's
                // default, come back unchanged.
                int result = (Integer) param.getResult();
                if (idMap.containsKey(result)) {
                    param.setResult(idMap.get(result));
                }
            }

        });
        /*
         * hook for TypedArray
         */
        XposedBridge.findAndHookMethod(TypedArray.class, "getColor", int.class, int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                TypedArray array = (TypedArray) param.thisObject;

                // This call goes through the getResourceId hook above. If the attribute's id is a
                // key, res is already the mapped id. The default 0 matches only when idMap has a
                // value of 0.
                int res = array.getResourceId((Integer) param.args[0], 0);

                // The lookup happens only when res is a mapped id, a value in idMap. res is then
                // used unchanged as the id in replacementResources.
                if (idMap.containsValue(res)) {
                    // On a miss in the patch the exception is dropped and the original getColor
                    // reads the array's own value.
                    try {
                        int result = replacementResources.getColor(res);
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(TypedArray.class, "getColorStateList", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                // Same path as the getColor hook above: getResourceId yields the mapped id, and
                // only ids among idMap's values are served from the patch.
                TypedArray array = (TypedArray) param.thisObject;

                int res = array.getResourceId((Integer) param.args[0], 0);

                // containsValue scans every entry, so each attribute read costs time proportional
                // to the size of idMap.
                if (idMap.containsValue(res)) {
                    try {
                        ColorStateList result = replacementResources.getColorStateList(res);
                        // The patch's color state list replaces the array's result; a
                        // NotFoundException leaves the original method to run.
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }
            }
        });

        XposedBridge.findAndHookMethod(TypedArray.class, "getDrawable", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                TypedArray array = (TypedArray) param.thisObject;

                int res = array.getResourceId((Integer) param.args[0], 0);

                if (idMap.containsValue(res)) {
                    try {
                        // The drawable comes from the patch's resources, with their display
                        // metrics and configuration, rather than from the app's.
                        Drawable result = replacementResources.getDrawable(res);
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(TypedArray.class, "getString", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                TypedArray array = (TypedArray) param.thisObject;

                int res = array.getResourceId((Integer) param.args[0], 0);

                if (idMap.containsValue(res)) {
                    try {
                        // getString is served through Resources.getString on the patch, which
                        // throws NotFoundException for a missing id and so falls back to the
                        // original.
                        String result = replacementResources.getString(res);
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(TypedArray.class, "getText", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                TypedArray array = (TypedArray) param.thisObject;

                int res = array.getResourceId((Integer) param.args[0], 0);

                if (idMap.containsValue(res)) {
                    try {
                        // The text keeps any styling stored in the patch, as Resources.getText
                        // returns a CharSequence rather than a plain String.
                        CharSequence result = replacementResources.getText(res);
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }

            }
        });

        XposedBridge.findAndHookMethod(TypedArray.class, "getTextArray", int.class, new XC_MethodHook() {

            @Override
            protected void beforeHookedMethod(MethodHookParam param) throws Throwable {
                TypedArray array = (TypedArray) param.thisObject;

                int res = array.getResourceId((Integer) param.args[0], 0);

                // An attribute whose id is not a value of idMap, or the default 0 when the map has
                // no 0 value, is left to the original getTextArray.
                if (idMap.containsValue(res)) {
                    try {
                        CharSequence[] result = replacementResources.getTextArray(res);
                        param.setResult(result);
                    } catch (NotFoundException e) {
                    }
                }

            }
        });
    }
}
