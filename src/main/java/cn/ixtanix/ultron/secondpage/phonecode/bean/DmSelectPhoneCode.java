/*
 * Serializable record of a chosen phone code, its extension fields, and its list position, which
 * starts at 0.
 */
package cn.ixtanix.ultron.secondpage.phonecode.bean;

import java.io.Serializable;

public class DmSelectPhoneCode implements Serializable {
    public String areaCodeExt;
    public String areaExt;
    /**
     * 区号
     */
    public String code;
    /**
     * 列表中的位置
     */
    public int index = 0;
}
