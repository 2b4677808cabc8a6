/*
 * Serializable button data for the pay result, held in public fields.
 */
package cn.ixtanix.ultron.payresult.bean;

import java.io.Serializable;

public class DmPayButtonBean implements Serializable {
    public String buttonText;
    public String buttonType;
    public String nativeUrl;

    public String buttonUrlParam;

    public String buttonDesc;
}
