package com.taobao.movie.android.integration.seat.model;

import java.io.Serializable;

/**
 * Server message about a seat-count limit. It holds min and max counts with their texts, a code, a
 * jump link, and confirm and cancel button labels.
 */
public class SeatLimitMsg implements Serializable {
    public int maxSeatCount;

    public String maxSeatMsg;

    public String msgCode;

    public int minSeatCount;

    public String minSeatMsg;

    public String jumpUrl;

    public String confirmText;

    public String cancelText;
}
