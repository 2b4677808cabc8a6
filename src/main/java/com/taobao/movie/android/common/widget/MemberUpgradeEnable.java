/*
 * Declares one boolean query, isEnabled, through which implementers report their enabled state.
 */
package com.taobao.movie.android.common.widget;

public interface MemberUpgradeEnable {

    public boolean isEnabled();
}
