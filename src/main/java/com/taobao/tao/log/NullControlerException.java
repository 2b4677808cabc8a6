/*
 * A checked exception that carries only a message.
 */
package com.taobao.tao.log;

/**
 * 空controler异常
 */
public class NullControlerException extends Exception {
    public NullControlerException(String msg) {
        super(msg);
    }
}
