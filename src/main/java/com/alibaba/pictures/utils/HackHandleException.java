/*
 * A Throwable that records where something went wrong: an optional class, method name and field
 * name, each null until its setter is called. It can wrap an Exception as its cause or carry only
 * a message. Every getter and setter first checks the instrumentation hook under its own id ("1"
 * to "6"). If the hook takes the call, it returns the hook's result or returns early, and the
 * field is then neither read nor written.
 */
package com.alibaba.pictures.utils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * Extends Throwable directly rather than Exception, so a catch (Exception e) block does not catch
 * it.
 */
public final class HackHandleException extends Throwable {
    private static transient ISurgeon $surgeonFlag;

    @Nullable
    private  Class<?> hackedClass ;


    public HackHandleException(@Nullable Exception throwable) {
        super(throwable);
    }

    public HackHandleException(@Nullable String message) {
        super(message);
    }

    @Nullable
    public final Class<?> getHackedClass() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // The hook's result is cast to Class, so the hook must return a Class or null, or a
            // ClassCastException is thrown.
            return (Class) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.hackedClass;
    }

    public final void setHackedClass(@Nullable Class<?> hackedClass) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, hackedClass});
            return;
        }
        this.hackedClass = hackedClass;
    }

    @Nullable
    private  String hackedMethodName;

    @Nullable
    public final String getHackedMethodName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.hackedMethodName;
    }

    public final void setHackedMethodName(@Nullable String hackedMethodName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, hackedMethodName});
            return;
        }
        this.hackedMethodName = hackedMethodName;
    }

    @Nullable
    private String hackedFieldName;


    @Nullable
    public final String getHackedFieldName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.hackedFieldName;
    }

    public final void setHackedFieldName(@Nullable String hackedFieldName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, hackedFieldName});
            return;
        }
        this.hackedFieldName = hackedFieldName;
    }
}
