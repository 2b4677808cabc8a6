/*
 * Contract for handling a Command: process receives a non-null command and returns an Ack, or
 * null.
 */
package com.taobao.tao.messagekit.base.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.taobao.tao.messagekit.core.model.Ack;
import com.taobao.tao.messagekit.core.model.Command;

/**
 * 相应command命令
 * */
public interface ICmdProcessor {

    @Nullable
    public Ack process(@NonNull Command command);
}
