package com.taobao.tao.purchase;

/**
 * The purchase page's helper object (PurchaseCoreActivity.helper); the page uses none of its members. Not
 * unnamed.ActivityHelper2, a popup tracking utility of the same name.
 */
public class ActivityHelper2 {
}
