package cn.ixtanix.ultron.utils;

import cn.ixtanix.commonbusiness.address.bean.AddressBean;

/**
 * Told that the user wants to edit an address of the order-page address chooser.
 */
public interface DmUltronEditListener {

    void clickEdit(AddressBean bean);
}
