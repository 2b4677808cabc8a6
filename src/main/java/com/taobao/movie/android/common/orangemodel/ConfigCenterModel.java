package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

/**
 * The "image_round_type" switch: "true" (or no switch) rounds the poster image itself, any other
 * value rounds the card around it.
 */
public class ConfigCenterModel implements Serializable {
    public String value;
}
