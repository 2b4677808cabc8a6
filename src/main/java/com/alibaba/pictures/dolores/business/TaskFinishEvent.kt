package com.alibaba.pictures.dolores.business

/**
 * 任务完成事件
 */
class TaskFinishEvent<BizResponse>(event: Any?) :
    CallBackEvent<Any?, BizResponse?>(event)
