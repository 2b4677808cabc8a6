/*
 * Carries whether the card page should open: false on each card-dialog dismiss, true after its
 * action button.
 */
package com.taobao.movie.android.common.scheduledialog;

import java.io.Serializable;

public class ScheduleCardDialogEvent implements Serializable{

    public boolean openCardPage;

    public ScheduleCardDialogEvent(boolean openCardPage) {
        this.openCardPage = openCardPage;
    }
}
