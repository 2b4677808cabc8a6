package com.taobao.android.dinamic.tempate;

/**
 * A Dinamic layout template, known by its name (the layout file the parser looks up).
 */
public class DinamicTemplate {

    public String name;
}
