/*
 * Holds the result of building views for one business type: a view list or a single view, the
 * template used, and an error collector that is created only when first requested.
 */
package com.taobao.android.dinamic.view;

import android.view.View;

import com.taobao.android.dinamic.tempate.DinamicTemplate;

import java.util.ArrayList;

public class ViewResult {

    private String bizType;

    public ViewResult(String tempBizType) {
        bizType = tempBizType;
    }

    private ArrayList<View> views;

    public ArrayList<View> getViews() {
        return views;
    }

    private DinamicError error;


    /**
     * The collector is built on demand, so the error field stays null until the first getError
     * call.
     */
    public DinamicError getError() {
        if(null == error) {
            error = new DinamicError(bizType);
        }
        return error;
    }

    private DinamicTemplate template;

    public DinamicTemplate getTemplate() {
        return template;
    }

    private View view;

    public View getView() {
        return view;
    }

    /**
     * This gives the same answer as isValid: true when no collector exists yet or it holds no
     * keys.
     */
    public boolean isErrorFree() {
        if(error == null || error.isEmpty()){
            return true;
        }
        return false;
    }

    public boolean isValid(){
        if (error == null){
            return true;
        }
        return error.isEmpty();
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
    }

    public void setTemplate(DinamicTemplate template) {
        this.template = template;
    }

    public void setView(View view) {
        this.view = view;
    }
}
