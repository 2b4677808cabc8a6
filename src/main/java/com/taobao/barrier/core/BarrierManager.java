/*
 * Static registry that builds, checks and starts components. createComponent instantiates a class
 * through its public constructor taking an Application; register then drops duplicates and
 * components unsupported by a DefaultDriver environment, stores the component with a rising order
 * number and, unless its class name is disabled and it is not a UI component, hands it to
 * TaskDriverManager, enables it and, for UI components, adds it to BarrierUi. Init progress is a
 * volatile InitState set from outside through setInitState, and isInitialized refuses to answer
 * while it is still NONE.
 */
package com.taobao.barrier.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.taobao.barrier.fab.IBarrierUIComponent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ScheduledFuture;

import unnamed.BarrierComponent;
import unnamed.BarrierTask;
import unnamed.BarrierUi;
import unnamed.DefaultDriver;
import unnamed.DriverClassProvider;
import unnamed.FeatureSwitch;
import unnamed.MainHandler;
import unnamed.TaskDriverManager;
import unnamed.TaskScheduler;

/**
 * 负责管理看门人组件
 */
public class BarrierManager {

    /**
     * Log tag for the errors logged here, also read by AppStats.
     */
    public static String TAG = "hurdle";

    private static FeatureSwitch featureSwitch;

    /**
     * Volatile so that a state written through setInitState on one thread is seen by isInitialized
     * on another.
     */
    private static volatile InitState initState = InitState.NONE;

    public static enum InitState {
        NONE, INITING, ABORTED, INITED, SHUTTING_DOWN,
    }

    private static volatile boolean initialized;

    /**
     * Returns null when the class lacks a usable public constructor taking an Application, and
     * register needs a non-null component, so callers must check the result first.
     */
    public static BarrierComponent createComponent(Class clazz, Application application) {
        return instantiateComponent(clazz, application);
    }

    /**
     * Taken once for each stored component: the first gets order 0, the next 1; duplicates and
     * unsupported components take none, but components later skipped as disabled still use one.
     */
    private static int sequence = 0;
    /**
     * Keyed by class, so each class keeps at most one component; entries are added before the
     * disabled check, so disabled components still count as registered.
     */
    private static final Map<Class<? extends BarrierComponent>, BarrierComponent> registeredComponents
            = new HashMap<Class<? extends BarrierComponent>, BarrierComponent>();
    // 被关闭的组件(静态配置)
    private static final Set<String> disabledComponents = new TreeSet<String>();

    /**
     * Holder pairing a DriverClassProvider with the Application; both fields are public and stay
     * null until a caller fills them.
     */
    public static class ComponentParams {
        public DriverClassProvider extras; // 参数信息
        public Application application; // 带上application
    }

    /**
     * startNow reaches TaskDriverManager only if the component passes every check in doRegister.
     */
    public static void register(Application application, Class clazz, BarrierComponent component, boolean startNow) {
        doRegister(application, clazz, component, startNow);
    }

    /**
     * getPendingEvents returns this list object itself, so callers see and change the same list.
     */
    private static volatile List<Object> pendingEvents = new ArrayList<Object>(2);
    /**
     * Every component's isSupported is checked against this one shared environment.
     */
    private static BarrierTask environment = new DefaultDriver();

    public static FeatureSwitch getFeatureSwitch() {
        return featureSwitch;
    }

    /**
     * Created when the class loads and bound to the main thread's looper.
     */
    private static Handler mainHandler = new MainHandler(Looper.getMainLooper());

    public static List getPendingEvents() {
        return pendingEvents;
    }

    /**
     * Returns its argument so the call can be used as a value.
     */
    public static InitState setInitState(InitState initState) {
        BarrierManager.initState = initState;
        return initState;
    }

    public static boolean isInitialized() {
        // Asking before any state is set is an error; INITING, ABORTED and SHUTTING_DOWN all
        // report false.
        if (InitState.NONE == initState) {
            throw new IllegalStateException("obtain BarrierManager status while it's not inited");
        }
        return InitState.INITED == initState;
    }

    private static BarrierComponent instantiateComponent(Class<? extends BarrierComponent> clazz, Application application) {

        BarrierComponent component = null;
        try {
            // getConstructor finds only public constructors, and only one whose single parameter
            // is exactly Application.
            Constructor<? extends BarrierComponent> constructor = clazz.getConstructor(Application.class);
            component = constructor.newInstance(application);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, String.format("%s doesn't define constructor(Application), skip it", clazz.getSimpleName()), e);
        } catch (InvocationTargetException e) {
            Log.e(TAG, String.format("unable to invoke constructor(Application) of %s, skip it", clazz.getSimpleName()), e);
        } catch (InstantiationException e) {
            Log.e(TAG, String.format("%s could not be initialized, skip it", clazz.getSimpleName()), e);
        } catch (IllegalAccessException e) {
            Log.e(TAG, String.format("constructor(Application) of %s is not public, skip it", clazz.getSimpleName()), e);
        }
        return component;
    }

    private static void doRegister(Application application, Class<? extends BarrierComponent> clazz, BarrierComponent component, boolean startNow) {

        // A second register for the same class is ignored, keeping the first component stored for
        // it.
        if (isRegistered(clazz)) {
            return;
        }

        // Unsupported components are dropped before they are stored, so a later register for the
        // same class is checked again.
        if (!component.isSupported(environment)) {
            String.format("%s is not supported by current environment, won't be registered", component.getName());
            return;
        }

        registeredComponents.put(clazz, component);
        component.setOrder(sequence ++);

        // 注册并开启门栏组件
        String className = clazz.getName();
        // A component counts as a UI component only when the hurdle.magic_mirror switch is on and
        // it implements IBarrierUIComponent; with the switch off, a UI component whose class name
        // is disabled is not started.
        boolean isUiComponent = (featureSwitch.isEnabled("hurdle.magic_mirror") && component instanceof IBarrierUIComponent);
        // Disabled entries are matched against the fully qualified class name.
        if (!isUiComponent && disabledComponents.contains(className)) {
            String.format("%s is disabled by config nor a UI component, won't be started", className);
            return;
        }

        // The component is handed to TaskDriverManager before it is flagged enabled.
        TaskDriverManager.getInstance().register(component, startNow);
        component.setEnabled(true);
        // A failure while adding to BarrierUi is logged and does not undo the registration or
        // enabling above.
        try {
            String.format("%s.onEnabled()", component.getName());

            // 注册魔法球组件
            if (isUiComponent) {
                String.format("%s is a BarrierUIComponent", component.getName());
                BarrierUi.addComponent((IBarrierUIComponent) component);
            }
        } catch (Throwable e) {
            Log.e(TAG, String.format("%s.onEnabled() throws exception", component.getName()), e);
        }
    }

    /**
     * Also true for components that were stored but then skipped as disabled.
     */
    public static boolean isRegistered(Class<? extends BarrierComponent> clazz) {
        return registeredComponents.containsKey(clazz);
    }

    /**
     * Passes all three arguments straight to the TaskScheduler instance and returns its future as
     * given.
     */
    public static ScheduledFuture schedule(Runnable runnable, long delayInMs, long delayAfterLastExecution) {
        return TaskScheduler.getInstance().schedule(runnable, delayInMs, delayAfterLastExecution);
    }
}
