package cn.ixtanix.tetris.core.msg;

import android.os.Bundle;

/**
 * A message that a component posts to its page: what happened, the object it concerns (a view,
 * for one) and its arguments.
 */
public class Message {

    public int what;
    public Object value;
    public Bundle args;

    public Message() {
    }

    public Message(int what, Bundle args) {
        this.what = what;
        this.args = args;
    }

    public Message(int what, Object value, Bundle args) {
        this.what = what;
        this.value = value;
        this.args = args;
    }
}
