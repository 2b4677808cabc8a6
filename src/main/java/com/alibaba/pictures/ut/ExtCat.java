package com.alibaba.pictures.ut;

/** A custom event: an event name with properties, on no view. */
public class ExtCat extends Cat<ExtCat> {

    public ExtCat() {
        super(null);
    }

    @Override
    protected String type() {
        return "custom";
    }
}
