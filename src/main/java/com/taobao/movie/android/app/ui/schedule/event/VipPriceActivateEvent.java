/*
 * Final event with no fields, so only its type carries meaning.
 */
package com.taobao.movie.android.app.ui.schedule.event;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class VipPriceActivateEvent {
}
