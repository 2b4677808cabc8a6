/*
 * Serializable holder for one phone-code entry's four string fields.
 */
package cn.ixtanix.ultron.secondpage.phonecode.bean;

import java.io.Serializable;

public class DmOverseaPhoneCodeBean implements Serializable {
    public String areaCodeExt;
    public String code;
    public String domain;
    public String name;
}
