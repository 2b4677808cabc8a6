package cn.ixtanix.uikit.tag;

/**
 * Styles of {@link DMCommonTagView}: promotion tags (plain, two-part prefix and text, VIP, VIP
 * privilege, orange, Wednesday discount picture) and service tags (grey or blue text).
 */
public enum DMTagType {
    TAG_TYPE_NEWPROMOTION,
    TAG_TYPE_NEWPROMOTION_2PART,
    TAG_TYPE_NEWPROMOTION_FF866E,
    TAG_TYPE_NEWPROMOTION_VIP,
    TAG_TYPE_NEWPROMOTION_VIP_PRIVILEGE,
    TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT,
    TAG_TYPE_NEWPROMOTION_WEDNESDAY_DISCOUNT_HOME,
    TAG_TYPE_SERVICES,
    TAG_TYPE_SERVICES_BLUE
}
