/*
 * Accumulates the fields of one tracking event through chained setters and hands the whole object
 * to DogCat.INSTANCE.track when sent. The type parameter T is the concrete subclass, so each
 * setter returns that subclass and a chain can keep calling its own methods. Most setters are
 * aliases that forward to one canonical setter, so a change of behaviour belongs in setPageName,
 * setControlName, setEventName, setSpm, setArgs, addProperty, setProperties, enable or
 * setRealTime. send, send(key, value), commit and track all end in the same track call.
 */
package com.alibaba.pictures.ut;

import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One tracking event being built: page, control/event name, spm and properties; send() hands it
 * to {@link DogCat}. The setters come in the several spellings that callers use.
 */
@SuppressWarnings("unchecked")
public abstract class Cat<T extends Cat<T>> {

    protected final View view;
    protected String pageName;
    protected String controlName;
    protected String eventName;
    protected String spm;
    protected boolean calEnable;
    /**
     * Starts true; when false, toString shows spm as null while the stored value stays.
     */
    protected boolean useSpm = true;
    protected boolean flag;
    protected String uniqueKey;
    protected boolean enabled;
    protected boolean realTime;
    protected boolean consumed;
    /**
     * Insertion-ordered; a repeated key overwrites its value but keeps its first position. Callers
     * share this same map through getProperties.
     */
    protected final Map<String, String> properties = new LinkedHashMap<>();

    protected Cat(View view) {
        this.view = view;
    }

    /**
     * The unchecked cast holds only when a subclass names itself as T, as in class X extends
     * Cat<X>; otherwise a ClassCastException can surface where the returned value is used.
     */
    private T self() {
        return (T) this;
    }

    /** What kind of event this is: "click", "expose" or "custom". */
    protected abstract String type();

    public T setPageName(String pageName) {
        this.pageName = pageName;
        return self();
    }

    public T pageName(String pageName) {
        return setPageName(pageName);
    }

    public T page(String pageName) {
        return setPageName(pageName);
    }

    public T setControlName(String controlName) {
        this.controlName = controlName;
        return self();
    }

    public T controlName(String controlName) {
        return setControlName(controlName);
    }

    public T control(String controlName) {
        return setControlName(controlName);
    }

    public T setEventName(String eventName) {
        this.eventName = eventName;
        return self();
    }

    public T eventName(String eventName) {
        return setEventName(eventName);
    }

    public T name(String eventName) {
        return setEventName(eventName);
    }

    /** The spm parts are joined with dots. */
    public T setSpm(String... parts) {
        // A null array clears spm; for example setSpm("a", "b", "c") stores "a.b.c".
        this.spm = parts == null ? null : String.join(".", parts);
        return self();
    }

    public T spm(String spm) {
        this.spm = spm;
        return self();
    }

    public T setClickSpm(String... parts) {
        return setSpm(parts);
    }

    /** The spm's c part (the block); a d part already set stays after it. */
    public T setSpmc(String spmc) {
        // Only the text before the first dot is replaced: with spm "x.y.z", setSpmc("c") finds dot
        // 1 and stores "c.y.z"; with no spm or no dot the result is just spmc.
        int dot = spm == null ? -1 : spm.indexOf('.');
        return setSpm(dot < 0 ? spmc : spmc + spm.substring(dot));
    }

    public String getSpm() {
        return spm;
    }

    public T setCalEnable(boolean calEnable) {
        this.calEnable = calEnable;
        return self();
    }

    public T useSpm(boolean useSpm) {
        this.useSpm = useSpm;
        return self();
    }

    public T setSpmEnabled(boolean enabled) {
        return useSpm(enabled);
    }

    public T setFlag(boolean flag) {
        this.flag = flag;
        return self();
    }

    public T uniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
        return self();
    }

    /** Key-value pairs: key1, value1, key2, value2... */
    public T setArgs(String... keyValues) {
        if (keyValues != null) {
            // Reads pairs only while a value follows the key, so an odd trailing key is dropped:
            // ("a", "1", "b") stores only a=1. A key repeated later in the array wins.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return self();
    }

    public T setArgs(Map<String, String> args) {
        return setProperties(args);
    }

    public T setParams(String... keyValues) {
        return setArgs(keyValues);
    }

    public T setParams(Map<String, String> params) {
        return setProperties(params);
    }

    public T addArgs(String... keyValues) {
        return setArgs(keyValues);
    }

    public T args(String... keyValues) {
        return setArgs(keyValues);
    }

    public T addProperty(String key, String value) {
        properties.put(key, value);
        return self();
    }

    public T property(String key, String value) {
        return addProperty(key, value);
    }

    public T param(String key, String value) {
        return addProperty(key, value);
    }

    public T arg(String key, String value) {
        return addProperty(key, value);
    }

    public T addParam(String key, String value) {
        return addProperty(key, value);
    }

    public T put(String key, String value) {
        return addProperty(key, value);
    }

    public T putArg(String key, String value) {
        return addProperty(key, value);
    }

    public T putArgs(String... keyValues) {
        return setArgs(keyValues);
    }

    public T params(String... keyValues) {
        return setArgs(keyValues);
    }

    public T properties(String... keyValues) {
        return setArgs(keyValues);
    }

    public T withParams(String... keyValues) {
        return setArgs(keyValues);
    }

    public T withParams(Map<String, String> params) {
        return setProperties(params);
    }

    public T enable(boolean enabled) {
        this.enabled = enabled;
        return self();
    }

    public T enabled(boolean enabled) {
        return enable(enabled);
    }

    /** Asks for the event to go out at once rather than in the next batch. */
    public T setRealTime(boolean realTime) {
        this.realTime = realTime;
        return self();
    }

    public T immediate(boolean realTime) {
        return setRealTime(realTime);
    }

    public T immediate() {
        return setRealTime(true);
    }

    /**
     * Merges into the existing properties rather than replacing them; a null map changes nothing.
     */
    public T setProperties(Map<String, String> properties) {
        if (properties != null) {
            this.properties.putAll(properties);
        }
        return self();
    }

    public T properties(Map<String, String> properties) {
        return setProperties(properties);
    }

    /**
     * Returns the live map, not a copy, so a caller's edits reach the event that is sent.
     */
    public Map<String, String> getProperties() {
        return properties;
    }

    public T setConsumed(boolean consumed) {
        this.consumed = consumed;
        return self();
    }

    public boolean isConsumed() {
        return consumed;
    }

    /**
     * Nothing here resets the builder, so sending the same object again tracks it again with the
     * same fields.
     */
    public void send() {
        DogCat.INSTANCE.track(this);
    }

    /** Sends the event with one more property. */
    public void send(String key, String value) {
        // Added before sending so it is part of this event; it also stays in the map afterwards.
        addProperty(key, value);
        send();
    }

    public void commit() {
        send();
    }

    public void track() {
        send();
    }

    @Override
    public String toString() {
        // The name falls back to eventName when controlName is null: with type "click",
        // controlName null and eventName "e", the output reads "click{page=..., name=e, ...}".
        return type() + "{page=" + pageName + ", name=" + (controlName != null ? controlName : eventName)
                + ", spm=" + (useSpm ? spm : null) + ", args=" + properties + "}";
    }

    /**
     * Package-private helper; each message goes to logcat at debug level under the tag DogCat.
     */
    static void log(String text) {
        Log.d("DogCat", text);
    }
}
