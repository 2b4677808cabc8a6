/*
 * Serializable keyword made of display text, an Action and a flag for showing an indicator.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import com.velnotor.oneservice.nav.Action;

import java.io.Serializable;

public class KeyWord implements Serializable {
    public String text;
    public Action action;
    public boolean showIndicator;
}
