/*
 * Serializable carrier for a push message's id, body and task id. AgooUtil puts it into broadcast
 * intents as the "agoo_msg" extra when building notifications. Its fields use underscore names
 * while its accessors use camelCase names.
 */
package com.taobao.movie.android.common.agoo;

import java.io.Serializable;

/**
 * Agoo message
 */
public class AgooMessage implements Serializable {
    private String msg_id;

    private String msg_body;

    private String msg_task_id;

    public String getMsgId() {
        return msg_id;
    }

    public void setMsgId(String msgId) {
        this.msg_id = msgId;
    }

    public String getMsgBody() {
        return msg_body;
    }

    public void setMsgBody(String msgBody) {
        this.msg_body = msgBody;
    }

    public String getMsgTaskId(){
        return msg_task_id;
    }

    public void setMsgTaskId(String msg_task_id){
        this.msg_task_id = msg_task_id;
    }

    @Override
    public String toString() {
        // String concatenation prints "null" for any field that was never set.
        return "msgId:" + msg_id + ",msgBody:" + msg_body + ",msgTaskId:" + msg_task_id;
    }
}
