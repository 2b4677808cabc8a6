/*
 * Serializable tab or header entry with title, artist, node and item ids, page URL and tab image;
 * action maps string keys to navigation actions, type is an int, and isSelected starts false.
 */
package com.alibaba.pictures.bricks.component.artist.bean;

import com.velnotor.oneservice.nav.Action;

import java.io.Serializable;
import java.util.HashMap;

public class HeadBean implements Serializable{
    public String title;
    public String artisId;
    public String bizPageUrl;
    public String tabName;
    public String nodeId;
    public int type;
    public HashMap<String, Action> action;
    public boolean isSelected = false;
    public String tabImage;
    public String itemId;
}
