/*
 * Serializable holder of a layer id, a section id and string-keyed Action objects.
 */
package com.velnotor.onearch.adapter;

import com.velnotor.oneservice.nav.Action;

import java.io.Serializable;
import java.util.Map;

public class PageInfoBean implements Serializable {
    public String layerId;
    public String sectionId;
    public Map<String,Action> action;
}
