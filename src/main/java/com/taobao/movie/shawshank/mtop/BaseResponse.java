/*
 * Holds a response's public return code and message.
 */
package com.taobao.movie.shawshank.mtop;

public class BaseResponse {

    /**
     * Starts at -1 until a value is assigned.
     */
    public int returnCode = -1;

    public String returnMessage;

}
