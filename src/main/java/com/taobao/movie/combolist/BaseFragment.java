/*
 * Inflates the layout named by getLayoutId and hands the new view to initViewContent before
 * returning it. onCreateView is final, so subclasses shape the view only through those two
 * methods.
 */
package com.taobao.movie.combolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment
    extends Fragment {

    private View layoutView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        layoutView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), container, false);
        initViewContent(layoutView, savedInstanceState);
        return layoutView;
    }

    /**
     * @return layout id
     */
    public abstract int getLayoutId();

    public abstract void initViewContent(View view, Bundle savedInstanceState);
}
