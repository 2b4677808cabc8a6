package com.taobao.statistic;

/** Kind of the control that a tracked click was on. */
public enum CT {
    Button
}
