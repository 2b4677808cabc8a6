package cn.ixtanix.ultron.utils;

/**
 * Told which item the user chose in an order-page chooser (address, phone area code, ...).
 */
public interface DmUltronChooseListenerImpl<T> {

    void chooseItemListener(T chooseBean);
}
