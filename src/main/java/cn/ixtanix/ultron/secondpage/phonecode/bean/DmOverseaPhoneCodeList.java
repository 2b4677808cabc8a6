/*
 * Serializable group made of one index label and the phone-code entries listed under it.
 */
package cn.ixtanix.ultron.secondpage.phonecode.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国际区号列表
 */
public class DmOverseaPhoneCodeList implements Serializable {
    public List<DmOverseaPhoneCodeBean> countryCodeList;
    public String index;
}
