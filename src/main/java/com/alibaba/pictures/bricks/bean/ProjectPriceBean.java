/*
 * Holds price display pieces as strings: currency icon, price text, before and after values, and a
 * suffix.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

public class ProjectPriceBean implements Serializable {
    public String currencyIcon;
    public String priceText;
    public String priceBefore;
    public String priceAfter;
    public String suffix;
}
