/*
 * Holds one film item in a city list: poster, recommendation, id, tag text, name, score and favour
 * data, and an int sale-type code.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.pictures.bricks.bean.ScoreAndFavor;

import java.io.Serializable;

public class AiyiCityItemVO implements Serializable {
    public String poster;
    public String recommendation;//影片评价
    public String id;//影片id
    public String showTag;//影片标签的文字
    public int soldType;
    public String showName;
    public ScoreAndFavor scoreAndFavor;


    /**
     * Gives names to soldType codes: 1 is normal ticket sale and 2 is presale. soldType is a plain
     * int, so it must be compared with value to pick a constant.
     */
    public enum SoldType {
        NORMAL(1, "购票"), PRE(2, "预售");

        public final String desc;

        public final int value;

        SoldType(int value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }


}
