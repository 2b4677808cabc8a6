/*
 * Material type codes stored as the strings "1" to "8", so matching them needs String.equals
 * rather than integer comparison.
 */
package com.youku.oneadsdkbase.entity;

/**
 * 素材类型定义
 */
public class CreativeType {
    public static final String IMAGE = "1";
    public static final String VIDEO = "2";
    public static final String HTML = "3";
    public static final String  ZIP = "4";
    public static final String JAVA_SCRIPT = "5";
    public static final String HVIDEO = "6";
    public static final String SWF = "7";
    public static final String BLANK = "8";
}
