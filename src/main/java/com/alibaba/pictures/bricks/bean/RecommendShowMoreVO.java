/*
 * Serializable record pairing a total count and a text with a list of picture strings.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendShowMoreVO implements Serializable {
    public int total;
    public String text;
    public List<String> pics;
}
