/*
 * Callback run at a datalab stage with its context, returning a Boolean.
 */
package com.alibaba.emas.datalab;

import com.alibaba.emas.datalab.stage.Stage;

import unnamed.DatalabContext;

/**
 * @DatalabListener 执行点 切面
 */
public interface DatalabListener {

    Boolean execute(Stage stage, DatalabContext algorithmContext);
}
