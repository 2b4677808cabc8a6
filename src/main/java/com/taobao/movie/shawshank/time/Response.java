package com.taobao.movie.shawshank.time;

import java.io.Serializable;

/** The answer of the timestamp call: t is the server time in milliseconds, as text. */
public class Response implements Serializable {
    public String t;
}
