/*
 * Serializable title entry with title, id and schema strings, and an index that starts at zero.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class TitleNode implements Serializable {
    public String title;
    public String sourceId;
    public String itemId;
    public String schema;
    public String comboDispatchId;
    public int index = 0;
}
