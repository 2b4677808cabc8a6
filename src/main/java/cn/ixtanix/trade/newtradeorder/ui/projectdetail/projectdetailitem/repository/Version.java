package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository;

/**
 * Which project detail API answered: the old one or the new one.
 */
public enum Version {
    OLD,
    NEW
}
