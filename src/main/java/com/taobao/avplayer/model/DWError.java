/*
 * Plain holder for an error's code, detail text and message.
 */
package com.taobao.avplayer.model;

public class DWError {
    public String code;
    public String detail;
    public String message;
}
