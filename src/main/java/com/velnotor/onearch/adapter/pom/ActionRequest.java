package com.velnotor.onearch.adapter.pom;

/**
 * A navigation request: the action name and its data (an id, or a model the target page needs).
 */
public class ActionRequest {

    public String action;

    public Object data;
}
