/*
 * Serializable extension record that carries a single float field.
 */
package com.taobao.movie.android.integration.profile.model;

import java.io.Serializable;

/**
 * 电影群及影票爆料用扩展字段
 */
public class ExtResult implements Serializable {

    /**
     * Starts at 0 when the source gives no value.
     */
    public float multiple = 0;
}
