/*
 * Result holder for one request: status code, error code and message, raw MtopResponse and
 * nullable parsed data.
 */
package com.taobao.movie.shawshank;

import androidx.annotation.Nullable;

import mtopsdk.mtop.domain.MtopResponse;

public class ShawshankResponse<T> {
    public int code = 1;

    public int errorCode = -1;
    public String errorMessage = "小二很忙，系统很累，稍后再试吧";
    public MtopResponse mtopResponse;

    public @Nullable T data;
}
