/*
 * Shows a modal dialog that reports a failed import. Its close control and its action button both
 * finish the host activity; there is no retry path from this dialog itself.
 */
package com.taobao.movie.android.app.ui.friend.fragment;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.home.R;

/**
 * 导入失败dialog
 */
public class ImportFailDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements View.OnClickListener{
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cancelling is disabled on the fragment and again on the dialog in onCreateDialog, so
        // back presses and outside touches are ignored and only the two buttons close it.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog_theme_translant);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.friend_import_fail_dialog,null);
        view.findViewById(R.id.import_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.import_dialog_button).setOnClickListener(this);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog builder = new AppCompatDialog(getActivity(),R.style.alert_dialog_theme_translant);
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(false);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // Both buttons reach this method and it does not branch on the view, so each one ends the
        // host activity.
        getActivity().finish();
    }
}
