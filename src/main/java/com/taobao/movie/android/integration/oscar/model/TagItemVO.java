/*
 * Serializable tag entry. The two-argument constructor sets type and name and leaves tag null.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TagItemVO implements Serializable {
    public String name;
    public String tag;
    public String type;

    public TagItemVO() {
    }

    public TagItemVO(String type, String name) {
        this.type = type;
        this.name = name;
    }
}
