package com.taobao.monitor.procedure;

import androidx.fragment.app.Fragment;

/**
 * Where callers find the monitor's procedure of the current activity or of a fragment. The
 * page-load monitor that would open those procedures is not started in this app, so there is
 * none: both answer null, which every caller checks.
 */
public class ProcedureManagerProxy {

    public static final ProcedureManagerProxy PROXY = new ProcedureManagerProxy();

    private ProcedureManagerProxy() {
    }

    public IProcedure getCurrentActivityProcedure() {
        return null;
    }

    public IProcedure getFragmentProcedure(Fragment fragment) {
        return null;
    }
}
