// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): a page document. No template is ever loaded here, so the document runs no
// script; the engine's entry points that the app's callbacks call do nothing and answer null.
package com.braletro;

import android.content.Context;
import android.os.ConditionVariable;
import android.util.Pair;

import com.braletro.support.utility.Fn;

import java.util.concurrent.atomic.AtomicReference;

public class FBDocument {
    public Context mContext;

    /** Runs a script callback of the given kind with its result; no script runs here. */
    public static Object a(Object jsExecCallback, int type, Pair pair) {
        return null;
    }

    /** Hands a script result to its callback; no script runs here. */
    public static void a(Object jsExecCallback, Pair pair) {
    }

    /** Calls a script function by its token; no script runs here. */
    public static Object a(FBDocument document, long token, String args, Void unused) {
        return null;
    }

    /** Calls a script event handler by its token; no script runs here. */
    public Object a(long token, Object[] eventData, Void unused) {
        return null;
    }

    /** Runs a task on the script thread and then its callbacks; no script thread here. */
    public static void a(FBDocument document, long token, Fn onDone, Fn onError) {
    }

    /** Waits for a script value; nothing is set, the condition is opened at once. */
    public static void a(AtomicReference<?> result, Fn<?> producer, ConditionVariable done) {
        if (done != null) {
            done.open();
        }
    }

    /** Sends a named event to the page; no page is loaded. */
    public void a(String name, String data) {
    }
}
