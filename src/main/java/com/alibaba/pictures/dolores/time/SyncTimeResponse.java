package com.alibaba.pictures.dolores.time;

import java.io.Serializable;

/** The answer of the timestamp call: t is the server time in milliseconds, as text. */
public class SyncTimeResponse implements Serializable {
    public String t;
}
