/*
 * Contract with cache and enable checks plus show and dismiss callbacks.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

interface ISurpriseRedCouponShow {
    boolean hasCache();

    boolean enableShow();

    void onShow();

    void onDismiss();
}
