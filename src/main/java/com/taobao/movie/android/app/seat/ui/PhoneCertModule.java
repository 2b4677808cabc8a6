/*
 * Contract for checkPhoneAndCert, run against a non-null SeatPageMo and answering with a boolean.
 */
package com.taobao.movie.android.app.seat.ui;

import com.taobao.movie.android.integration.seat.model.SeatPageMo;

import org.jetbrains.annotations.NotNull;

public interface PhoneCertModule {
    boolean checkPhoneAndCert(@NotNull SeatPageMo seatPageMo);
}
