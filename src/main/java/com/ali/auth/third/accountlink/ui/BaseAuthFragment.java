/*
 * Base class for fragments that serve as the AuthContainer of their own AuthPresenter. The
 * presenter is created in onCreate and dropped in onDestroy, so it is null before and after that
 * span. Back presses are forwarded to the presenter's goBack only while it exists.
 */
package com.ali.auth.third.accountlink.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import unnamed.AuthContainer;
import unnamed.AuthPresenter;

public abstract class BaseAuthFragment extends Fragment implements AuthContainer {
    protected AuthPresenter mAuthPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAuthPresenter = new AuthPresenter(this);
    }

    @Override
    public Activity getContainer() {
        return getActivity();
    }
    
    public void onBackPressed(){
        if(mAuthPresenter!=null){
            mAuthPresenter.goBack();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAuthPresenter!=null){
            mAuthPresenter = null;
        }
    }

}
