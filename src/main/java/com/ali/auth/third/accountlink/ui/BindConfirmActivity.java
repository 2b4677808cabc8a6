package com.ali.auth.third.accountlink.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.ali.auth.third.ui.R;

import unnamed.AuthCleaner;
import unnamed.AuthSessionHolder;

/**
 * Hosts the bind flow as two fragments in one container: the bind screen (tag 2) and the agreement
 * page (tag 3). showFragment creates each fragment lazily and adds it on first use. After that it
 * only hides and shows them, so both keep their views and state across switches. The back key
 * returns from the agreement page to the bind screen, or lets the bind fragment's presenter react
 * first. onDestroy drops the fragment references and the shared session holder.
 */
public class BindConfirmActivity extends FragmentActivity {

    private BindFragment bindFragment;
    private AgreementFragment agreementFragment;

    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.aliauth_activity_auth);
        // The flow always starts on the bind screen.
        showInitialFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    protected void showInitialFragment(){
        showFragment(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (bindFragment != null && transaction != null) {
            transaction.remove(bindFragment);
        }
        
        // The references are cleared so the activity's fields no longer point at fragments once it
        // is destroyed.
        bindFragment = null;
        agreementFragment = null;
        currentFragment = null;
        // release resources
        AuthSessionHolder.current = null;
        AuthCleaner.clear();
    }

    /** 切换显示的fragment */
    public void showFragment(int tag) {

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment targetFragment = null;

        // Only 2 and 3 are known tags. Any other value leaves targetFragment null.
        switch (tag) {
            case 2:
                if (bindFragment == null) {
                    bindFragment = BindFragment.newInstance();
                }
                targetFragment = bindFragment;
                break;
            
            case 3:
                if (agreementFragment == null) {
                    agreementFragment = new AgreementFragment();
                }
                targetFragment = agreementFragment;
                break;
        }

        // On the first call nothing is shown yet, so the target is only added.
        // commitAllowingStateLoss commits even after the state has been saved.
        // executePendingTransactions applies the add at once, so isAdded() is accurate on the next
        // call.
        if (currentFragment == null) {
            if (targetFragment != null && !targetFragment.isAdded()) {
                transaction.add(R.id.aliuser_auth_content, targetFragment).commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();    
            }

            currentFragment = targetFragment;
        } else {
            // The hide and the following show or add share one transaction, so they commit
            // together. For example, after showFragment(2) adds the bind screen, showFragment(3)
            // hides it and adds the agreement page. A later showFragment(2) hides the agreement
            // page and shows the already-added bind screen.
            transaction.hide(currentFragment);
            if (targetFragment != null) {
                if (targetFragment.isAdded()) {
                    transaction.show(targetFragment).commitAllowingStateLoss();
                } else {
                    transaction.add(R.id.aliuser_auth_content, targetFragment).commitAllowingStateLoss();
                }    
                getSupportFragmentManager().executePendingTransactions();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        if(keyCode== KeyEvent.KEYCODE_BACK){
            
            // Returning true consumes the back key, so the activity stays open and the bind screen
            // is shown again.
            if(currentFragment ==agreementFragment){
                showFragment(2);
                return true;
            }
            
            if(currentFragment==bindFragment){
                // The presenter's goBack runs first, then the key still reaches the default
                // handling below.
                bindFragment.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
