package com.alibaba.pictures.ut;

import java.io.Serializable;

/** What the user did with a third-party ad, reported along with its tracking url. */
public class DigitalAdDetectionModel implements Serializable {

    public String action;
}
