/*
 * Shows a modal progress dialog while contacts are synced. An endless cursor animation runs while
 * a FriendImportingPresenter does the work. The presenter is attached in onCreate, started once
 * the view exists and detached in onDestroy. Its outcome comes back through friendImportComplete
 * or friendImportFail, which move FriendImportDialogActivity to step 2 with the result, step 3 for
 * an empty result or step 4 on failure. The generic view-state callbacks are left empty.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.taobao.movie.android.app.presenter.friend.FriendImportingPresenter;
import com.taobao.movie.android.app.ui.friend.FriendImportDialogActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;

import com.taobao.movie.android.app.vinterface.friend.IFriendImportingView;

/**
 * 同步通讯录Dialog
 */
public class ImportingDialogFragment extends androidx.appcompat.app.AppCompatDialogFragment implements View.OnClickListener, IFriendImportingView {
    private FriendImportingPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog_theme_translant);
        presenter = new FriendImportingPresenter();
        // Attaching here, before onCreateView calls onViewContentInited, lets the presenter's
        // results reach this view.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.friend_importing_dialog, null);
        view.findViewById(R.id.import_dialog_close).setOnClickListener(this);
        View cursor = view.findViewById(R.id.importing_cursor);
        // The cursor keeps its x position and moves vertically. It starts one of its own heights
        // above its place (-1 relative to self) and ends one full parent height below it (1
        // relative to parent).
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_SELF,-1,Animation.RELATIVE_TO_PARENT,1);
        animation.setDuration(2000);
        animation.setRepeatMode(Animation.RESTART);
        // Each 2000 ms pass restarts from the top and repeats without end.
        animation.setRepeatCount(Animation.INFINITE);

        cursor.setAnimation(animation);
        animation.start();

        // Control passes to the presenter only after the layout and animation exist.
        presenter.onViewContentInited();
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
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            // Detaching on destroy stops the presenter from calling back into a destroyed
            // fragment.
            presenter.detachView(false);
        }
    }

    @Override
    public void onClick(View v) {
        ((FriendImportDialogActivity)getActivity()).showBackgroundNotice();

        // Only the close control has a listener. It asks the host, cast without a check, to show
        // its background notice and then dismisses the dialog.
        dismiss();
    }

    /**
     * These state callbacks are left empty; only the two import callbacks below change what the
     * user sees.
     */
    @Override
    public void onRefreshClick() {

    }

    @Override
    public void showLoadingView(boolean render) {

    }

    @Override
    public void showContentView(boolean render, Object newData) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError(boolean render, int code, int errorStringId, String errorStr) {

    }

    @Override
    public void friendImportComplete(SnsFocusResultMo snsFocusResultMo) {
        // If the host is not a FriendImportDialogActivity, the result is dropped.
        if(getActivity() instanceof FriendImportDialogActivity) {
            // A null result, a null user list or an empty user list all go to step 3 with no
            // arguments. Otherwise, the result is wrapped under "SnsFocusResult", the key
            // ImportSuccessDialogFragment reads, and passed to step 2.
            if (snsFocusResultMo == null || snsFocusResultMo.snsUsers == null || snsFocusResultMo.snsUsers.size() == 0) {
                ((FriendImportDialogActivity) getActivity()).showStep(3, null);
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("SnsFocusResult", snsFocusResultMo);
                ((FriendImportDialogActivity) getActivity()).showStep(2, bundle);
            }
        }
    }

    /**
     * Failure goes to step 4. Unlike friendImportComplete, this method does not check the host
     * type before casting.
     */
    @Override
    public void friendImportFail() {
        ((FriendImportDialogActivity)getActivity()).showStep(4,null);

    }
}
