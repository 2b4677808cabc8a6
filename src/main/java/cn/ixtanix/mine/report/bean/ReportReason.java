package cn.ixtanix.mine.report.bean;

import java.io.Serializable;

/**
 * One reason the user can pick when reporting content: its text, its type number (1-based, in
 * list order) and whether it is ticked.
 */
public class ReportReason implements Serializable {
    public String reasonStr;
    public int reasonType;
    public boolean checked;
}
