// Stand-in for the cashier's dynamic-UI engine (birdnest, com.braletro; no registry serves it; an
// engine is not rebuilt): a script worker; no worker runs here.
package com.braletro.worker;

import java.util.List;

public class FBWorkerContext {
    /** Delivers queued messages to the worker; no worker runs here. */
    public static void a(FBWorkerContext context, List list) {
    }
}
