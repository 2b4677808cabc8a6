package com.alibaba.pictures.richtext.sdk.imgsplit;

import org.jetbrains.annotations.NotNull;

/** Success or failure of a task that takes IN and produces OUT. */
public interface TaskListener<IN, OUT> {
    void onTaskFinish(IN task, OUT result);

    void onTaskFail(IN task, @NotNull String errorCode, @NotNull String errorMsg);
}
