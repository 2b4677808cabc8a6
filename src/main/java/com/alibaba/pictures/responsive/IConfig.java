package com.alibaba.pictures.responsive;

/** What the app tells the responsive layout about the device and its switches. */
public interface IConfig {
    boolean isOpenResponsiveSwitch();

    boolean isUsePadOpt();

    double getPhoneScreenInches();

    int getPhoneStandardWidthDp();

    int getSplitScreenStandardWidthDp();

    boolean hitFold();

    boolean hitPad();
}
