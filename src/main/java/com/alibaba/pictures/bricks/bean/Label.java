package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

/** The label shown beside a note's author: labelType "RELATION", "ACHIEVEMENT" or "DNA", and its text. */
public class Label implements Serializable {
    public String labelType;
    public String labelTitle;
}
