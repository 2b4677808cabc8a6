/*
 * Lists five tabs, declared with indices 0 through 4.
 */
package com.alibaba.pictures.bricks.home;

public enum Tab {
    HOME(0), CINEMA_VENUE(1), VIP_MEMBER(2), DISCOVER(3), MINE(4);

    Tab(int index) {
    }
}
