/*
 * Keeps the process-wide list of bundles and moves each one from IDLE through CREATED to STARTED.
 * init must run before getInstance. load reads a JSON asset that maps process names to class-name
 * lists, instantiates each class into a BundleEntry, and posts a preloader that readies idle
 * bundles one at a time on the handler. obtainBundle, used by callers and by the preloader,
 * creates and then starts every bundle up to and including the requested one, in list order, so
 * earlier bundles are ready before later ones.
 */
package com.yunos.lego;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ProcUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.TimeUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;

/**
 * 在一个app进程中唯一存在的管理者，维护{@link LegoBundle}s，管理它们的生命周期。
 */
public class LegoBundles {

    // statics
    private static LegoBundles instance;

    /**
     * This must run once; a second call trips the logic assertion before the instance is replaced.
     */
    public static void init() {
        AssertEx.logic(instance == null);
        instance = new LegoBundles();
    }

    /**
     * Callers must have run init first, or the assertion fails.
     */
    public static LegoBundles getInstance() {
        AssertEx.logic(instance != null);
        return instance;
    }

    // members
    private LinkedList<BundleEntry> bundles; // in create/start order

    // privatize so that to use singleton
    private LegoBundles() {

        // init when constructing the object
        this.bundles = new LinkedList<BundleEntry>();

        LogEx.i(tag(), "hit");
    }

    /**
     * assets names an asset file, not JSON text. The process name selects which list of bundles
     * applies; if the name cannot be read, the package name is used instead, which is the name of
     * an Android app's default process.
     */
    public void load(String assets) {

        AssertEx.logic(StrUtil.isValidStr(assets));

        LogEx.i(tag(), "hit, load from: " + assets);

        String proc = ProcUtil.getMyProcName();
        LogEx.i(tag(), "proc: " + proc);
        if (!StrUtil.isValidStr(proc)) {
            LogEx.e(tag(), "get proc name failed, use default");
            proc = AppContextHolder.getContext().getPackageName();
            // With no name to match, nothing is loaded and no preloader is posted.
            if (!StrUtil.isValidStr(proc)) {
                LogEx.e(tag(), "get proc name failed, getPackageName return null");
                LogEx.i(tag(), "done");
                return;
            }
        }

        String json = StrUtil.readStringFromAssets(AppContextHolder.getContext(), assets);
        if (!StrUtil.isValidStr(json)) {
            LogEx.e(tag(), "failed to read asset");
        } else {
            Map<String, List<String>> cfg = null;
            try {
                // The expected shape is a JSON object whose keys are process names and whose
                // values are arrays of bundle class names.
                cfg = JSON.parseObject(json, new TypeReference<Map<String, List<String>>>() {
                });
            } catch (JSONException e) {
                LogEx.e(tag(), "json parse failed: " + e.toString());
            }

            // A parse exception and an empty object both end here and leave the bundle list
            // unchanged.
            if (cfg == null || cfg.isEmpty()) {
                LogEx.e(tag(), "parse json failed");
            } else {

                List<String> list = null;
                for (Map.Entry<String, List<String>> e : cfg.entrySet()) {
                    if (!StrUtil.isValidStr(e.getKey())) {
                        continue;
                    } else if (Arrays.asList(TextUtils.split(e.getKey(), "\\|")).contains(proc)) {
                        list = e.getValue();
                        break;
                    }
                }

                if (list == null) {
                    LogEx.w(tag(), "no preset bundle for process: " + proc);
                } else {
                    // A class that fails to load or construct gives a null bundle and is dropped,
                    // so the list holds only instantiated bundles, in configuration order.
                    for (String className : list) {
                        BundleEntry entry = new BundleEntry(className);
                        if (entry.bundle != null) {
                            this.bundles.add(entry);
                        }
                    }

                    // Preloading is deferred to the handler, so load returns before any bundle is
                    // created.
                    AppContextHolder.getHandler().post(this.preloader);
                }
            }
        }

        LogEx.i(tag(), "done");
    }

    /**
     * Each run finds the first IDLE entry, readies it (and every entry before it) through
     * obtainBundle, then posts itself again, and it stops once no entry is IDLE. Handling one
     * bundle per message lets other queued messages run between bundles.
     */
    private Runnable preloader = new Runnable() {

        @Override
        public void run() {
            BundleEntry target = null;
            for (BundleEntry e : bundles) {
                if (!BundleStat.IDLE.equals(e.stat)) {
                    continue;
                } else {
                    target = e;
                    break;
                }
            }

            if (target != null) {
                LogEx.d(tag(), "preload: " + target.toString());
                obtainBundle(target.name);
                AppContextHolder.getHandler().post(LegoBundles.this.preloader);
            } else {
                LogEx.d(tag(), "nothing to preload");
            }
        }
    };

    /**
     * Reaching the last entry forces every earlier entry through create and start, so this readies
     * all loaded bundles; with an empty list it only logs.
     */
    public void loadLastBundle() {

        if (this.bundles.isEmpty()) {
            LogEx.i(tag(), "no bundle");
        } else {
            LogEx.i(tag(), "hit, last bundle: " + this.bundles.getLast().name);
            obtainBundle(this.bundles.getLast().name);
        }

    }

    /**
     * 保证功能模块的可用性，并返回一个bundle coordinator模块
     * 
     * @param className bundle的类名字
     * @return the {@link LegoBundle} coordinator 模块
     */
    LegoBundle obtainBundle(String className) {

        // get target bundle entry
        BundleEntry target = null;
        // Matches the first entry whose class name equals className exactly; an unknown name fails
        // the assertion below.
        for (BundleEntry e : this.bundles) {
            if (e.name.equals(className)) {
                target = e;
                break;
            }
        }
        AssertEx.logic("bundle not existed: " + className, target != null);

        // make sure all started, and before this, make sure all are created

        if (!target.stat.isStarted()) {

            TimeUtil.ElapsedTick tick;

            // The loop walks a snapshot, so the list can change during callbacks without breaking
            // the iteration.
            Object[] bundles = this.bundles.toArray(); // in create/start order
            // The first pass creates every IDLE entry from the head up to the target. For the list
            // [A, B, C] with target B, A and B are created and C stays IDLE.
            for (Object object : bundles) {
                BundleEntry e = (BundleEntry) object;
                if (BundleStat.IDLE.equals(e.stat)) {
                    tick = new TimeUtil.ElapsedTick();
                    tick.start();
                    // The status is set before the callback. A nested obtainBundle for this entry
                    // made from inside onBundleCreate therefore sees it as created and does not
                    // create it again.
                    e.stat = BundleStat.CREATED;
                    e.bundle.onBundleCreate();
                    LogEx.i(tag(), "bundle onCreate done: " + e.name + " (" + className + "), time: " + tick.elapsedMilliseconds());
                }
                if (e.name.equals(className)) {
                    break;
                }
            }

            // A fresh snapshot is taken because the create callbacks may have changed the list.
            bundles = this.bundles.toArray();
            // The second pass starts every CREATED entry up to the target, and only after the
            // whole range has been created, so for [A, B] the order is A create, B create, A
            // start, B start.
            for (Object object : bundles) {
                BundleEntry e = (BundleEntry) object;
                if (BundleStat.CREATED.equals(e.stat)) {
                    tick = new TimeUtil.ElapsedTick();
                    tick.start();
                    // As with creation, the status is set before the callback, so a nested request
                    // for this bundle does not start it a second time.
                    e.stat = BundleStat.STARTED;
                    e.bundle.onBundleStart();
                    LogEx.i(tag(), "bundle onStart done: " + e.name + " (" + className + "), time: " + tick.elapsedMilliseconds());
                }
                if (e.name.equals(className)) {
                    break;
                }
            }

            AssertEx.logic(target.stat.isStarted());
        }

        return target.bundle;
    }

    /**
     * Loads the class through this class's own loader, requires it to extend LegoBundle and to
     * have a no-argument constructor of any visibility, and returns null after logging on any of
     * the reflective failures listed. An exception thrown by the constructor arrives wrapped in
     * InvocationTargetException.
     */
    @Nullable
    private LegoBundle createBundle(String className) {

        AssertEx.logic(StrUtil.isValidStr(className));

        LegoBundle bu;

        try {

            ClassLoader cl = getClass().getClassLoader();

            Class<?> cls = cl.loadClass(className);
            // asSubclass throws ClassCastException for a class that is not a LegoBundle subclass,
            // and that exception is caught below.
            Class<? extends LegoBundle> ubundle = cls.asSubclass(LegoBundle.class);
            Constructor<?> c = ubundle.getDeclaredConstructor();

            c.setAccessible(true);
            bu = (LegoBundle) c.newInstance();

        } catch (ClassNotFoundException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        } catch (NoSuchMethodException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        } catch (InstantiationException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        } catch (IllegalAccessException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        } catch (InvocationTargetException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        } catch (ClassCastException e) {
            LogEx.e(tag(), className + ", " + e.toString());
            return null;
        }

        return bu;
    }

    /**
     * bundle的生命周期状态：IDLE -> CREATED -> STARTED
     */
    enum BundleStat {
        /**
         * The ordinal order carries meaning, because isCreated and isStarted compare ordinals, so
         * a new state has to be placed in lifecycle order.
         */
        IDLE, CREATED, STARTED;

        boolean isCreated() {
            return this.ordinal() >= CREATED.ordinal();
        }

        boolean isStarted() {
            return this.ordinal() >= STARTED.ordinal();
        }
    }

    /**
     * {@link LegoBundle}'s information
     */
    class BundleEntry {
        final String name; // class name of the bundle
        final LegoBundle bundle; // instance of the bundle
        BundleStat stat; // status of the bundle

        /**
         * The bundle is instantiated right away, so class loading and construction happen during
         * load; the entry starts IDLE even when bundle is null, but load discards such entries.
         */
        BundleEntry(String className) {
            this.name = className;
            this.bundle = createBundle(className);
            this.stat = BundleStat.IDLE;
        }

        @NonNull
        @Override
        public String toString() {
            return "[" + this.name + ", " + this.stat + "]";
        }
    }

    private String tag() {
        return LogEx.tag(this);
    }
}
