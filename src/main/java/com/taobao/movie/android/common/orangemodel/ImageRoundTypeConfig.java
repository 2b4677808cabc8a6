package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

/**
 * The "image_round_type" switch: "true" (or no switch) rounds the poster image itself, any other
 * value of enable rounds the card around it.
 */
public class ImageRoundTypeConfig implements Serializable {
    public String enable;
}
