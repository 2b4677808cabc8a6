/*
 * Pairs each record state with a signed code from -2 to 3 and a label, and gives a reverse lookup
 * from code.
 */
package com.taobao.movie.android.integration.oscar.model.enums;

public enum Status {
    INVALID(-2, "无效"),
    DELETE(-1, "删除"),
    NORMAL(0, "正常"),
    APPROVING(1, "待审核|支持在线选择"),
    APPROVED(2, "已确认"),
    T(3, "通票/兑换券|一搜场次");

    private int code;
    private String text;

    Status(int code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Scans values() in order, and the Integer is unboxed for the comparison. A null code returns
     * null without scanning, and an unknown code such as 4 also returns null.
     */
    public static Status getStatus(Integer code) {
        if (code == null) {
            return null;
        }
        Status[] sts = values();
        for (Status st : sts) {
            if (st.getCode() == code) {
                return st;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
