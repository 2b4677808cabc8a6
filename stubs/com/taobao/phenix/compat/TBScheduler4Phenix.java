// Stand-in for the image pipeline's scheduler hook (com.taobao.phenix.compat): the stand-in pipeline runs on its own executor.
package com.taobao.phenix.compat;

public final class TBScheduler4Phenix {
    public static void a(boolean useTaoScheduler, boolean useNewThreadModel) {
    }
}
