/*
 * Base fragment that builds its presenter by reflection, wraps the layout from getLayoutId in a
 * StateViewController and switches that controller between states. onCreate makes the controller
 * and the presenter, attaches the view and gives the presenter a view model. onCreateView then
 * builds the wrapped layout, hands the "CoreState" view to initViewContent and only afterwards
 * calls onViewContentInited. Each show method returns early when the fragment is not added, and
 * the empty and loading callbacks do nothing else.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.taobao.movie.android.arch.ViewModelUtil;
import com.taobao.movie.android.commonui.component.BaseFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import unnamed.LceeListPresenter;
import unnamed.StateViewController;

public abstract class LceeFragment<P extends LceeListPresenter>
	extends BaseFragment
	implements ILceeView {

	protected StateViewController stateHelper;
	protected P presenter;
	protected View layoutView;

	/**
	 * Reads only the direct superclass's first type argument. A class declared as Foo extends
	 * LceeFragment<BarPresenter> gets new BarPresenter() through its no-argument constructor. If
	 * the direct superclass is not parameterized or instantiation throws, null is returned and
	 * onCreate throws.
	 */
	public P createPresenter() {
		Class clazz = getClass();
		try {
			Type superClass = clazz.getGenericSuperclass();
			if (superClass instanceof ParameterizedType) {
				Type type = ((ParameterizedType)superClass).getActualTypeArguments()[0];
				if (type instanceof Class) {
					return (P)((Class)type).newInstance();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Nullable
	@Override
	public <T extends View> T findViewById(@IdRes int id) {
		// Searches only inside the wrapped layout, so it returns null before onCreateView has run.
		if (layoutView != null) {
			return layoutView.findViewById(id);
		}
		return null;
	}

	public View getOverallView() {
		return stateHelper.getOverallView();
	}

	public StateViewController getStateHelper() {
		return stateHelper;
	}

	public abstract int getLayoutId();

	public abstract void initViewContent(View contentView, Bundle savedInstanceState);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		stateHelper = new StateViewController(this);
		presenter = createPresenter();
		if (presenter == null) {
			throw new IllegalStateException("error, failed to create presenter");
		}
		presenter.attachView(this);
		presenter.setupViewModel(ViewModelUtil.getBaseViewModel(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutView = stateHelper.setContentLayout(getLayoutId());
		// initViewContent receives the core state view, not the wrapping layoutView that is
		// returned.
		initViewContent(stateHelper.getStateView("CoreState"), savedInstanceState);
		presenter.onViewContentInited();
		return layoutView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		stateHelper.reset();
	}

	@Override
	public void showContentView(boolean start, Object data) {
		if (!isAdded()) {
			return;
		}
		stateHelper.showState("CoreState");
	}

	public void showCore() {
		if (!isAdded()) {
			return;
		}
		stateHelper.showState("CoreState");
	}

	@Override
	public void showEmpty() {
        if (!isAdded()) {
            return;
        }
	}

	@Override
	public void showError(boolean old, int type, int errorCode, String errorMsg) {
		if (!isAdded()) {
			return;
		}

		stateHelper.showError(getActivity(), old, type, errorCode, errorMsg);
	}

	@Override
	public void showLoadingView(boolean start) {
		if (!isAdded()) {
			return;
		}

	}

}
