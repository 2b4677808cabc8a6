/*
 * Serializable schedule tag model that declares no fields or methods of its own.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import java.io.Serializable;

public class ScheduleTagVO implements Serializable {
}
