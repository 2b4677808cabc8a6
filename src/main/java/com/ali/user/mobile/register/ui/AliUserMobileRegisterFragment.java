package com.ali.user.mobile.register.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the sign-in SDK's mobile-number register page, only the members the app's own
 * register page (a subclass) uses. The page shows the layout of getLayoutContent and hands taps to
 * onClick; there is no sign-in server in this build, so registerAction registers nothing and the
 * user stays not logged in.
 */
public class AliUserMobileRegisterFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutContent();
        View view = layout == 0 ? null : inflater.inflate(layout, container, false);
        initViews(view);
        return view;
    }

    /** The page's layout; the SDK's own layout is not in this build (0: no view). */
    protected int getLayoutContent() {
        return 0;
    }

    /** Finds the page's views; the register button's taps go to onClick. */
    protected void initViews(View view) {
        if (view == null) {
            return;
        }
        int registerButton = getResources().getIdentifier("aliuser_register_reg_btn", "id", view.getContext().getPackageName());
        View button = registerButton == 0 ? null : view.findViewById(registerButton);
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /** Registers the entered number: no sign-in server here, so nothing is registered. */
    protected void registerAction() {
    }
}
