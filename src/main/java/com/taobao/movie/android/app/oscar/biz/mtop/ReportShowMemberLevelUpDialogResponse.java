/*
 * Serializable wrapper whose returnValue is a LayoutUpdateResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import java.io.Serializable;

public class ReportShowMemberLevelUpDialogResponse implements Serializable {
    public LayoutUpdateResult returnValue;

    /**
     * Declares no fields; ReportShowMemberLevelUpDialogRequest names it as its result type.
     */
    public static class LayoutUpdateResult {
    }
}
