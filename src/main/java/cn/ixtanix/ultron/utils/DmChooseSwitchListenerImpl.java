package cn.ixtanix.ultron.utils;

/**
 * Told which option the user switched to in an order-page option list (delivery way, promotion,
 * ...), with the option's position in the list.
 */
public interface DmChooseSwitchListenerImpl<T> {

    void chooseItemListener(T chooseData, int position);
}
