/*
 * Login-result receiver that resets the coupon banner and asks the fragment to bind coupon data
 * again after certain login outcomes.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pnf.dex2jar2;

class FilmListModeFragment$2 extends BroadcastReceiver
{

    FilmListModeFragment$2(FilmListModeFragment filmlistmodefragment)
    {
        fragment = filmlistmodefragment;
    }

    public void onReceive(Context context, Intent intent)
    {
        dex2jar2.mark(dex2jar2.isFlagged() ? 1 : 0);
        // When the extra is missing the result is -1, which matches neither 0 nor 3, so the intent
        // is ignored.
        int i = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
        if (i == 0 || i == 3)
        {
            // The flag and view reset is skipped when the fragment is detached or has no banner
            // view, but autoBindCoupon is still called in either case.
            if (fragment.isAdded() && fragment.couponShowView != null)
            {
                fragment.isShowedCoupon = false;
                fragment.couponShowView.setVisibility(8);
            }
            fragment.autoBindCoupon();
        }
    }

    final FilmListModeFragment fragment;
}
