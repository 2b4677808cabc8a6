package com.ali.user.mobile.base.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the sign-in SDK's fragments (its newer page set): keeps the hosting page
 * (mAttachedActivity) while attached, when the host is one of the SDK's pages.
 */
public class BaseFragment extends Fragment {

    protected BaseActivity mAttachedActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mAttachedActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mAttachedActivity = null;
    }
}
