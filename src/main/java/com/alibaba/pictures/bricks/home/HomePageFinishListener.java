package com.alibaba.pictures.bricks.home;

/**
 * Told when the home page has finished its first load.
 */
public interface HomePageFinishListener {
    void onFinishLoad();
}
