/*
 * Binds the annotated public methods of a patch object to methods of app classes through method
 * hooks, using the class loader of the bundle named by the patch's BUNDLE_NAME field or, without
 * one, the patch's own loader. applyPatch first fills the patch's findClass fields, then finds
 * each annotated method's target from the class named in its annotation plus the method's name and
 * parameter types. Each target goes into hookMap under its full signature before its hook is
 * installed. invokeHook, given a hooked call's parameters, finds the patch method by that
 * signature and invokes it on the patch with the call's arguments.
 */
package unnamed;

import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleImpl;
import android.text.TextUtils;

import com.taobao.android.dexposed.XC_MethodHook;
import com.taobao.android.dexposed.XposedBridge;
import com.taobao.android.dexposed.XposedHelpers;
import com.taobao.hotpatch.patch.IPatch;
import com.taobao.hotpatch.util.PatchParser$2;
import com.taobao.hotpatch.util.PatchParser$3;
import com.taobao.hotpatch.util.PatchParser$4;
import com.taobao.hotpatch.util.after;
import com.taobao.hotpatch.util.before;
import com.taobao.hotpatch.util.findClass;
import com.taobao.hotpatch.util.replace;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class PatchHookBinder {

    /**
     * Null when the IPatch given is not a PatchBase, which makes applyPatch do nothing.
     */
    private PatchBase patch;
    /**
     * A later patch method with the same target replaces the earlier entry.
     */
    private HashMap<String,Method> hookMap = new HashMap<>();
    /**
     * Set by hookPatchMethods before any hook is registered, because registerHook resolves every
     * annotation's class name through it.
     */
    private ClassLoader hookLoader;
    public PatchHookBinder(IPatch patch){
         if(patch instanceof PatchBase){
             this.patch = (PatchBase)patch;
         }else{
             this.patch = null;
         }
    }

    private String getBundleName(){
        try{
            // Read by reflection; any failure, including a missing field, yields null, which
            // applyPatch treats like an empty name.
            String bundleName = (String)XposedHelpers.getObjectField(patch,"BUNDLE_NAME");
            return bundleName;
        }catch (Throwable e){
            return null;
        }
    }

    private boolean isPatchActive(){
        if(patch == null){
            return false;
        }
        try{
            // An exception from isPatchEnabled counts as disabled, so the patch is skipped and the
            // error is not passed on.
            return patch.isPatchEnabled();
        }catch (Throwable e){
            return false;
        }
    }

    public void applyPatch(){
        if(!isPatchActive()){
            return;
        }
        String bundleName = getBundleName();
        // With no bundle name, the target classes must be visible to the patch's own class loader.
        if(TextUtils.isEmpty(bundleName)){
            hookPatchMethods(patch.getClass().getClassLoader());
        }else{
            applyToBundle(bundleName);
        }
    }

    private void applyToBundle(String bundleName){
        // The cast assumes the bundle is a BundleImpl, whose class loader then resolves the target
        // classes.
        BundleImpl bundle = (BundleImpl) Atlas.getInstance().getBundle(bundleName);
        if(bundle != null){
            hookPatchMethods(bundle.getClassLoader());
        }else{
            // When the bundle is not loaded yet, only a BundleWaiter is registered and no hook is
            // installed by this call.
            BundleWaiter handler = new BundleWaiter(this,bundleName);
            Atlas.getInstance().addBundleListener(handler);
        }
    }

    private boolean hookPatchMethods(ClassLoader loader){
        // getMethods also returns inherited public methods; methods without annotations leave
        // registerHook at its first check.
        injectFields(patch,loader);
        hookLoader = loader;
        for(Method m:patch.getClass().getMethods()){
            registerHook(patch,m);
        }
        // Returns true even when some or all methods were not hooked.
        return true;
    }

    /**
     * Only the first annotation is examined. The target class is loaded through the same loader
     * the fields were injected from, and the target method must have the same name and parameter
     * types as the patch method.
     */
    private boolean registerHook(Object patch,Method method){
        String des = method.toGenericString();
        Annotation[] pms = method.getAnnotations();
        if(pms.length == 0)
            return false;
        Annotation anm = pms[0];
        Class<?> classDef = anm.annotationType();
        Class<?> hookFieldClass;
        String methodName = method.getName();
        Class<?>[] pmTypes = method.getParameterTypes();
        XC_MethodHook hookMethod;
        // Class.forName with true runs the target class's static initialization; a class that
        // cannot be found skips only this method.
        if(classDef.equals(before.class)){
            try {
                hookFieldClass = Class.forName(method.getAnnotation(before.class).className(), true, hookLoader);
            } catch (ClassNotFoundException e) {
                return false;
            }
            // The before, after and replace branches each build their own hook object and hand it
            // this binder.
            hookMethod = new PatchParser$2(this);
        }else if(classDef.equals(after.class)){
            try {
                hookFieldClass = Class.forName(method.getAnnotation(after.class).className(), true, hookLoader);
            } catch (ClassNotFoundException e) {
                return false;
            }
            hookMethod = new PatchParser$3(this);
        }else if(classDef.equals(replace.class)){
            try {
                hookFieldClass = Class.forName(method.getAnnotation(replace.class).className(), true, hookLoader);
            } catch (ClassNotFoundException e) {
                return false;
            }
            hookMethod = new PatchParser$4(this);
        }else{
            // Any other first annotation leaves the method unhooked, even if a patch annotation
            // comes later.
            hookFieldClass = null;
            hookMethod = null;
        }
        if(hookFieldClass == null){
            return false;
        }
        // A null result means no target matched, and nothing is recorded or hooked.
        Method hook = findMethod(hookFieldClass,methodName,pmTypes);
        if(hook == null){
            return false;
        }
        // Each target method is recorded under its own full signature.
        hookMap.put(hook.toGenericString(),method);
        // The map entry exists before the hook is installed, so the first hooked call can already
        // find its patch method.
        XposedBridge.hookMethod(hook, hookMethod);
        return true;
    }

    /**
     * Stops at the first public field without a findClass name. A class that cannot be loaded
     * leaves only its own field unset.
     */
    private void injectFields(Object patch,ClassLoader loader){
        Class<?> patchClass = patch.getClass();
        Field[] fields = patchClass.getFields();
        for(Field field:fields){
            String dex = null;
            if(field.getAnnotation(findClass.class)!=null){
                dex = field.getAnnotation(findClass.class).className();
            }
            if(TextUtils.isEmpty(dex)){
                break;
            }
            Class<?> clazz;
            try {
                // loadClass, unlike Class.forName in registerHook, does not run the class's static
                // initialization.
                clazz = loader.loadClass(dex);
            } catch (ClassNotFoundException e) {
                continue;
            }
            if(clazz != null){
                try {
                    // The field receives the Class object itself, so its type must accept a Class;
                    // a mismatch is printed and the loop goes on.
                    field.set(patch,clazz);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private Method findMethod(Class<?> clazz,String name,Class<?>[] pmTypes){
        Method method = null;
        if(pmTypes.length == 0){
            method = XposedHelpers.findMethodBestMatch(clazz, name, new Class<?>[0]);
        }else{
            method = XposedHelpers.findMethodBestMatch(clazz, name, pmTypes);
        }
        return method;
    }

    /**
     * Matches by the hooked method's full signature, so each target runs the patch method bound
     * to it.
     */
    private Object dispatchHook(XC_MethodHook.MethodHookParam hook){
        Method method = (Method)hook.method;
        Method hookMethod = hookMap.get(method.toGenericString());
        if(hookMethod != null){
            try {
                //invoke hook methods
                patch.lock = hook.thisObject;
                patch.setResult(hook.getResult());
                patch.setResultSet(false);
                patch.setSkipOriginal(false);
                // The hooked call's arguments become the patch method's arguments, which is why
                // both methods share parameter types.
                Object rst = hookMethod.invoke(patch, hook.args);
                // When the patch asks to skip the original, the call's arguments are replaced by
                // the patch's args array.
                if(patch.isSkipOriginal()){
                    hook.args = patch.getArgs();
                }
                // If the patch called setResult, its return value becomes the call's result; for
                // example setResult(5) followed by return 7 gives the hooked call 7, not 5.
                // Otherwise the return value is handed back and the call's result is left as it
                // was.
                if(patch.isResultSet()){
                    hook.setResult(rst);
                    patch.setResultSet(false);
                    return hook;
                }else{
                    return rst;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Static entry point that lets code holding a binder reach its private dispatch.
     */
    public static Object invokeHook(PatchHookBinder patch,XC_MethodHook.MethodHookParam hook){
        return patch.dispatchHook(hook);
    }
}
