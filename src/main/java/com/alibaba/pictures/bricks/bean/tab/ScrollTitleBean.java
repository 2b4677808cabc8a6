/*
 * Serializable tab title with public id, name, index and two picture fields, built by one of four
 * constructors that each fill more fields than the one before.
 */
package com.alibaba.pictures.bricks.bean.tab;

import java.io.Serializable;

public class ScrollTitleBean implements Serializable {

    /**
     * Kept fixed so serialized instances stay readable after compatible class changes.
     */
    private static final long serialVersionUID = 8499530670854957651L;

    public String picJson;

    public String picUrl;

    public String id;

    public String name;

    public int index;

    public ScrollTitleBean(){}

    /**
     * Fields not passed in stay null.
     */
    public ScrollTitleBean(String name,int index){
        this.name=name;
        this.index=index;
    }

    public ScrollTitleBean(String id,String name,int index){
        this.id=id;
        this.name=name;
        this.index=index;
    }

    public ScrollTitleBean(String id,String name,int index,String picUrl,String picJson){
        this.id=id;
        this.name=name;
        this.index=index;
        this.picUrl=picUrl;
        this.picJson=picJson;
    }
}
