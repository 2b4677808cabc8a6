/*
 * Serializable pair of a title and notice text, with no logic.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

public class CommonNoticeMo implements Serializable {
    public String title;
    public String notice;
}
