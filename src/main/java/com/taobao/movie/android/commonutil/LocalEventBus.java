/*
 * Delivers in-process events to typed receivers through LocalBroadcastManager. post counts the
 * registered receivers whose generic type matches the event class, queues the event per class, and
 * broadcasts an intent carrying that class and count. Each matching EventBroadcastReceiver then
 * takes the head of the queue and decrements the count, so the last one removes the event. Sticky
 * events live in a separate list and are replayed when a sticky receiver registers. Events whose
 * class carries EventActive wait in pending lists while the owner is below STARTED or RESUMED, and
 * the bus, observing every registered owner, runs them on the next onStart or onResume and
 * unregisters receivers whose owner reaches DESTROYED.
 */
package com.taobao.movie.android.commonutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.movie.android.integration.utils.Opt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AppEntry;
import unnamed.Logger4;

/**
 * 本地事件总线,处理单纯的事件
 * <p>
 * 注意事项：post事件无生命周期限制，post是post，register是register，不要搞混
 * <p>
 * 【使用说明】
 * 1. 发送方法：
 * eventBus.post(new CircleUpdateRemind(data));
 * 2. 注册接收方法：在需要被消费的地方，register：
 * 可以注册实现了LifeCycle的对象，或者自己指定注册的生命周期拥有者对象。
 * 以上的对象注册后，在生命周期销毁时自动注销消费方法（取消注册）
 * 或者不传LifeCycle参数，手动调用unregister注销。
 * 3. 注意，接收方法的注册、注销这些操作都是同步阻塞的。
 * 4. 带有EventActive注解的事件，在生命周期拥有者不活跃时会延迟到onStart（或onResume）再分发。
 */
public class LocalEventBus implements DefaultLifecycleObserver {

    /**
     * Marks an event for lifecycle-aware delivery.
     * <p>
     * When this annotation is present, the event is not delivered
     * while the lifecycle owner is in the background — it is deferred
     * and delivered when the owner returns to the foreground.
     * <p>
     * For resume-based control (defer until ON_RESUME rather than ON_START),
     * set {@link #isResume()} to {@code true}.
     *
     * @see #isResume() Default is {@code false} (defer until ON_START)
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface EventActive {
        /**
         * Whether the event should only be delivered when the lifecycle owner
         * reaches {@link Lifecycle.State#RESUMED} instead of {@link Lifecycle.State#STARTED}.
         * <p>
         * Default is {@code false} — defer until ON_START.
         * Set to {@code true} to defer until ON_RESUME.
         */
       boolean isResume() default false;
    }

    public static final String TAG = "LocalEventBus";

    /**
     * Action of non-sticky broadcasts; EXTRA carries only the sticky flag, never the event object
     * itself.
     */
    private static final String ACTION = "com.taobao.movie.action.event.bus";
    private static final String EXTRA = "com.taobao.movie.action.event.bus.extra";

    //粘性事件
    private static final String ACTION_STICKY = "com.taobao.movie.action.event.bus.sticky";

    /**
     * EXTRA_COUNT carries the AtomicInteger of matching receivers built by post, and EXTRA_CLASS
     * the event class that onReceive uses to look the event up again.
     */
    private static final String EXTRA_COUNT = "com.taobao.movie.action.event.bus.extra.count";
    private static final String EXTRA_CLASS = "com.taobao.movie.action.event.bus.extra.class";

    /**
     * 这个接口定义了发生某件事情时,要通知的"监听器"
     */
    public interface EventReceiver<T> {
        /**
         * Called from EventBroadcastReceiver.onReceive or, for deferred events, from
         * ActiveRunnable.run.
         */
        @MainThread
        void onReceiveEvent(T event);
    }

    /**
     * Each EventReceiver mapped to the broadcast receiver wrapping it; post counts matches over
     * this map and unregister uses it to find what to detach.
     */
    private static final Map<LocalEventBus.EventReceiver, EventBroadcastReceiver> receiverMap
            = new HashMap<>();
    /**
     * Receivers that are themselves LifecycleOwners and were registered without an owner; only the
     * first registration is recorded, and onDestroy scans this map.
     */
    private static final Map<EventReceiver, EventBroadcastReceiver> lifecycleEventReceiverMap
            = new HashMap<>();
    /**
     * Receivers registered with an explicit owner; onReceive checks that owner's state for
     * EventActive events and onDestroy unregisters when it is destroyed.
     */
    private static final Map<EventReceiver, LifecycleOwner> lifecycleOwnerMap
            = new HashMap<>();

    /**
     * Per-class FIFO of non-sticky events still owed to receivers; onReceive reads and removes
     * from its head, not by identity.
     */
    private final Map<Class<?>, CopyOnWriteArrayList<Object>> eventsMap;
    /**
     * Sticky events stay here until a receiver consumes them, and are replayed by registerSticky.
     */
    private final List<Object> stickyEvents;
    /**
     * Deferred deliveries waiting for an observed owner's ON_START; pendingResumeEvents waits for
     * ON_RESUME instead.
     */
    private final List<Runnable> pendingActiveEvents;
    private final List<Runnable> pendingResumeEvents;

    /**
     * Concurrent and copy-on-write collections let onReceive and the lifecycle callbacks iterate
     * while post or other receivers change them.
     */
    private LocalEventBus() {
        this.eventsMap = new ConcurrentHashMap<>();
        this.stickyEvents = new CopyOnWriteArrayList<>();
        this.pendingActiveEvents = new CopyOnWriteArrayList<>();
        this.pendingResumeEvents = new CopyOnWriteArrayList<>();
    }

    /**
     * Pending event wrapper carrying lifecycle metadata.
     * <p>
     * Used internally to pass both the event and its annotation state
     * from the broadcast to the delivery decision.
     */
    private static class PendingEvent {
        Object event;
        /**
         * annotated means the event class carries EventActive; resume is its isResume value,
         * choosing RESUMED over STARTED as the delivery threshold.
         */
        boolean annotated;
        boolean resume;

        PendingEvent(Object event, boolean annotated, boolean resume) {
            this.event = event;
            this.annotated = annotated;
            this.resume = resume;
        }
    }

    /**
     * The holder class is initialised on first access, so the single bus is created lazily; the
     * private constructor is only called from InstanceHolder.
     */
    public static LocalEventBus getDefault() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        static LocalEventBus instance = new LocalEventBus();
    }

    /**
     * Wraps one EventReceiver for LocalBroadcastManager and filters each broadcast by the
     * receiver's generic type; the intent filter has already chosen sticky or normal action.
     */
    public static class EventBroadcastReceiver<T> extends BroadcastReceiver {
        EventReceiver<T> receiver;
        boolean sticky;
        Type eventType;

        /**
         * findType runs here, so registering a lambda or a receiver with no generic argument
         * throws before anything is registered.
         */
        EventBroadcastReceiver(EventReceiver<T> receiver, boolean sticky) {
            this.receiver = receiver;
            this.sticky = sticky;

            this.eventType = LocalEventBus.findType(receiver);
        }


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The sticky flag comes from the intent, not from this receiver's field, and picks
            // which store findEvents reads.
            boolean sticky = intent.getBooleanExtra(EXTRA, false);
            Class aclass = (Class) intent.getSerializableExtra(EXTRA_CLASS);
            AtomicInteger count = (AtomicInteger) intent.getSerializableExtra(EXTRA_COUNT);
            // For sticky events this is a fresh filtered copy of stickyEvents, which is why
            // removals below also delete from stickyEvents; for normal events it is the live
            // per-class queue.
            List<Object> events = LocalEventBus.getDefault().findEvents(aclass, sticky);
            PendingEvent item = null;
            if (receiver != null && LocalEventBus.isTypeClassEquals(eventType, aclass) && !events.isEmpty()) {
                Object object;
                // Without a count every matching receiver consumes one event. With one, e.g. two
                // receivers for Foo and queue [a]: count 2, the first gets a and leaves 1; the
                // second sees 1, removes a and leaves 0.
                if (count == null) {
                    object = events.remove(0);
                    if (sticky) {
                        LocalEventBus.getDefault().stickyEvents.remove(object);
                    }
                } else if (count.get() <= 1) {
                    object = events.remove(0);
                    if (sticky) {
                        LocalEventBus.getDefault().stickyEvents.remove(object);
                    }
                    count.decrementAndGet();
                } else {
                    object = events.get(0);
                    count.decrementAndGet();
                }

                // Reads EventActive from the event's runtime class, which relies on the
                // annotation's RUNTIME retention.
                EventActive annotation = null;
                boolean isAnnotated = false;
                boolean isResume = false;
                if (object != null) {
                    annotation = object.getClass().getAnnotation(EventActive.class);
                    isAnnotated = annotation != null;
                    isResume = annotation != null && annotation.isResume();
                }
                item = new PendingEvent(object, isAnnotated, isResume);
            }
            if (item == null) {
                return;
            }

            boolean isActiveAnnotated = item.annotated;
            // Events without EventActive are delivered immediately, whatever the owner's lifecycle
            // state.
            if (!isActiveAnnotated && receiver != null) {
                receiver.onReceiveEvent((T) item.event);
                return;
            }
            // The owner is the receiver itself when it is a LifecycleOwner, else the one given at
            // registration; with neither, the annotated event is logged and dropped after it has
            // already left the queue.
            LifecycleOwner owner;
            if (receiver instanceof LifecycleOwner) {
                owner = (LifecycleOwner) receiver;
            } else {
                owner = lifecycleOwnerMap.get(receiver);
            }
            if (owner == null || receiver == null) {
                Logger4.e(TAG, "LifecycleOwner not found! please ensure your EventReceiver is a LifecycleOwner or register it");
                return;
            }

            // 判断 owner.getLifecycle().getCurrentState() >= 那个值
            Lifecycle.State minState = item.resume ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED;
            // isAtLeast follows enum order, so a RESUMED owner also passes the STARTED check; a
            // lower state defers the event as an ActiveRunnable in the list the matching callback
            // drains.
            if (owner.getLifecycle().getCurrentState().isAtLeast(minState)) {
                receiver.onReceiveEvent((T) item.event);
            } else {
                if (item.resume) {
                    LocalEventBus.getDefault().pendingResumeEvents
                            .add(new ActiveRunnable(receiver, item.event));
                } else {
                    LocalEventBus.getDefault().pendingActiveEvents
                            .add(new ActiveRunnable(receiver, item.event));
                }
            }
        }
    }

    /**
     * 发送粘性事件
     */
    public void postSticky(@NonNull Object event) {
        // Stored before broadcasting so the receivers' findEvents can see it; post never queues
        // sticky events in eventsMap.
        synchronized (stickyEvents) {
            stickyEvents.add(event);
        }
        post(event, true);
    }

    /**
     * 发送普通事件
     */
    public void post(@NonNull Object event) {
        post(event, false);
    }

    /**
     * No owner is given, so EventActive events reach this receiver only if it is itself a
     * LifecycleOwner.
     */
    public <T> void registerSticky(EventReceiver<T> receiver) {
        registerSticky(null, receiver, 0);
    }

    /**
     * Without an owner the receiver is removed only by unregister, unless it is itself a
     * LifecycleOwner.
     */
    public synchronized <T> void register(@NonNull EventReceiver<T> receiver) {
        register(null, receiver, 0, false);
    }

    public synchronized <T> void register(@NonNull LifecycleOwner owner, EventReceiver<T> receiver) {
        register(owner, receiver, 0);
    }

    public <T> void registerSticky(@NonNull LifecycleOwner owner, EventReceiver<T> receiver) {
        registerSticky(owner, receiver, 0);
    }

    /**
     * Registers first, then re-posts each stored sticky event of the receiver's type; each re-post
     * reaches every sticky receiver of that type, and the one bringing the count to one removes it
     * from stickyEvents.
     */
    public <T> void registerSticky(@Nullable LifecycleOwner owner, EventReceiver<T> receiver,
                                   @IntRange(from = 0) int priority) {
        register(owner, receiver, priority, true);
        Opt.from(stickyEvents)
                .filter(event -> isTypeClassEquals(findType(receiver), event.getClass()))
                .doOnNext(event -> post(event, true))
                .subscribe();
    }

    public synchronized <T> void register(@NonNull LifecycleOwner owner, EventReceiver<T> receiver,
                                          @IntRange(from = 0) int priority) {
        register(owner, receiver, priority, false);
    }

    /**
     * Priority only sets the IntentFilter priority. The bus becomes the lifecycle observer of the
     * owner, or of the receiver when it is a LifecycleOwner, so its onStart, onResume and
     * onDestroy run for each such owner.
     */
    private synchronized <T> void register(@Nullable LifecycleOwner owner, EventReceiver<T> receiver,
                                           @IntRange(from = 0) int priority, boolean sticky) {
        IntentFilter filter = new IntentFilter(sticky ? ACTION_STICKY : ACTION);
        filter.setPriority(priority);

        EventBroadcastReceiver broadcastReceiver = new EventBroadcastReceiver<>(receiver, sticky);
        LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication()).registerReceiver(broadcastReceiver, filter);
        receiverMap.put(receiver, broadcastReceiver);
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
            lifecycleOwnerMap.put(receiver, owner);
        } else if (receiver instanceof LifecycleOwner) {
            ((LifecycleOwner) receiver).getLifecycle().addObserver(this);
            if (!lifecycleEventReceiverMap.containsKey(receiver)) {
                lifecycleEventReceiverMap.put(receiver, broadcastReceiver);
            }
        }
    }

    /**
     * Only detaches the broadcast receiver and drops it from receiverMap; lifecycle maps and
     * observers are left as they are.
     */
    public synchronized <T> void unregister(EventReceiver<T> receiver) {
        if (receiver != null) {
            Logger4.l(TAG, "unregister:" + receiver);
        } else {
            return;
        }
        EventBroadcastReceiver broadcastReceiver = receiverMap.get(receiver);
        if (broadcastReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication())
                .unregisterReceiver(broadcastReceiver);
        receiverMap.remove(receiver);
    }

    /**
     * Holds the same lock as register and unregister, so the count is taken against a stable
     * receiverMap.
     */
    private synchronized void post(@NonNull Object event, boolean sticky) {
        Intent intent = new Intent((sticky ? ACTION_STICKY : ACTION));
        Class aclass = event.getClass();
        // Counts receivers whose type and sticky flag match this post; receivers decrement it as
        // they take the event.
        AtomicInteger count = new AtomicInteger();
        Opt.from(receiverMap.entrySet())
                .doOnNext(entry -> incrementIfMatching(aclass, sticky, count, entry)).subscribe();
        CopyOnWriteArrayList<Object> list = eventsMap.get(aclass);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            eventsMap.put(aclass, list);
        }
        // An event equal to one already queued, or one no receiver takes, is not queued, but the
        // broadcast is still sent. Sticky events are kept only in stickyEvents.
        if (!sticky && count.get() > 0 && !list.contains(event)) {
            list.add(event);
        }
        intent.putExtra(EXTRA, sticky);
        intent.putExtra(EXTRA_CLASS, event.getClass());
        intent.putExtra(EXTRA_COUNT, count);
        LocalBroadcastManager.getInstance(AppEntry.INSTANCE.getApplication())
                .sendBroadcast(intent);
    }

    @NonNull
    private List<Object> findEvents(Class aclass, boolean sticky) {
        CopyOnWriteArrayList<Object> list = new CopyOnWriteArrayList<>();
        if (sticky) {
            for (Object event : stickyEvents) {
                if (event == null) {
                    continue;
                }
                if (TextUtils.equals(event.getClass().getName(), aclass.getName())) {
                    list.add(event);
                }
            }
        } else {
            CopyOnWriteArrayList<Object> list1 = eventsMap.get(aclass);
            if (list1 != null) {
                return list1;
            }
        }
        return list;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Takes every deferred event off the list and runs it on the main thread.
        List<Runnable> events = new ArrayList<>(this.pendingActiveEvents);
        // Removing exactly the snapshot leaves any Runnable added meanwhile for the next ON_START;
        // any observed owner's start flushes events deferred for every receiver, not only its own.
        this.pendingActiveEvents.removeAll(events);
        Opt.from(events)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Runnable::run)
                .subscribe();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Takes every deferred event off the list and runs it on the main thread.
        List<Runnable> events = new ArrayList<>(this.pendingResumeEvents);
        // Same flow as onStart, for events whose EventActive sets isResume.
        this.pendingResumeEvents.removeAll(events);
        Opt.from(events)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(Runnable::run)
                .subscribe();
    }

    /**
     * Runs when any observed owner is destroyed; iterates copies of both maps because the helpers
     * remove entries during the walk.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        Opt.from(new ArrayList<>(lifecycleEventReceiverMap.entrySet()))
                .subscribe(Opt.observe(entry -> unregisterDestroyedReceiver(entry)));
        Opt.from(new ArrayList<>(lifecycleOwnerMap.entrySet()))
                .doOnNext(entry -> unregisterDestroyedOwner(entry))
                .subscribe();
    }

    /**
     * 接收方自身是LifecycleOwner且已销毁时注销
     */
    private void unregisterDestroyedReceiver(Map.Entry entry) {
        EventReceiver key = (EventReceiver) entry.getKey();
        if (key instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) key;
            // DESTROYED is the lowest Lifecycle.State, so this holds only for a destroyed owner;
            // other receivers keep their registration.
            if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
                unregister(key);
                owner.getLifecycle().removeObserver(this);
                lifecycleEventReceiverMap.remove(key);
            }
        }
    }

    /**
     * 注册时指定的LifecycleOwner已销毁时注销
     */
    private void unregisterDestroyedOwner(Map.Entry entry) {
        EventReceiver key = (EventReceiver) entry.getKey();
        LifecycleOwner owner = (LifecycleOwner) entry.getValue();
        // Same DESTROYED test as above, applied to the owner given at registration rather than the
        // receiver itself.
        if (owner.getLifecycle().getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            unregister(key);
            owner.getLifecycle().removeObserver(this);
            lifecycleOwnerMap.remove(key);
        }
    }

    /**
     * Counts a receiver when its generic type matches the event class and both it and the post are
     * sticky or both are not, mirroring the action each listens on.
     */
    private static void incrementIfMatching(Class aclass, boolean sticky, AtomicInteger count, Map.Entry entry) {
        if (isTypeClassEquals(findType((EventReceiver) entry.getKey()), aclass) && (sticky && ((EventBroadcastReceiver) entry.getValue()).sticky ||
                !sticky && !((EventBroadcastReceiver) entry.getValue()).sticky)) {
            count.incrementAndGet();
        }
    }

    /** Whether the event is of the type the receiver takes (the sticky replay's filter). */
    public static boolean acceptsEvent(EventReceiver receiver, Object event) {
        return isTypeClassEquals(findType(receiver), event.getClass());
    }

    /**
     * Scans only the interfaces the receiver's own class declares, e.g. new EventReceiver<Foo>(){}
     * yields Foo; a subclass of such a class, a lambda or a raw EventReceiver ends in a
     * RuntimeException.
     */
    private static <T> Type findType(EventReceiver<T> eventReceiver) {
        Type type = null;
        if (eventReceiver != null) {
            Class aclass = eventReceiver.getClass();
            // Lambda classes are rejected by name before the interface scan.
            if (aclass.getSimpleName().toLowerCase().contains("$lambda")) {
                throw new RuntimeException("lambda not support");
            }
            for (Type interfaceType : aclass.getGenericInterfaces()) {
                if (!(interfaceType instanceof ParameterizedType)) {
                    continue;
                }
                // The parameterized interface is matched against EventReceiver by its string form
                // containing the class name, not by identity.
                if (isTypeClassEquals(((ParameterizedType) interfaceType), (Class<EventReceiver>) EventReceiver.class)) {
                    ParameterizedType superclassType = (ParameterizedType) interfaceType;
                    type = superclassType.getActualTypeArguments()[0];
                    break;
                }
            }
        }
        if (type != null) {
            return type;
        }
        throw new RuntimeException("没有指定泛型");
    }


    /**
     * A plain class type matches only the event class itself. Other types match by substring of
     * their string form, so an EventReceiver<List<Foo>> also matches Foo events.
     */
    private static boolean isTypeClassEquals(Type genericsType, Class aclass) {
        if (genericsType instanceof Class && aclass != null) {
            return genericsType == aclass;
        }
        if (genericsType != null && aclass != null) {
            String typeName = genericsType.toString();
            String className = aclass.getName();
            return typeName.equals(className) || typeName.contains(className);
        }
        return false;
    }

    /**
     * One deferred delivery of one event to one receiver, queued by onReceive and run through
     * onStart or onResume on the main thread.
     */
    public static class ActiveRunnable implements Runnable {
        EventReceiver receiver;
        Object event;

        ActiveRunnable(@NonNull EventReceiver receiver, Object event) {
            this.receiver = receiver;
            this.event = event;
        }

        @Override
        public void run() {
            this.receiver.onReceiveEvent(this.event);
        }
    }

}
