/*
 * Hosts one fragment at a time inside this frame, chosen by position through an adapter that is
 * supplied once with setAdapter. setCurrentItem records the position and asks the adapter to
 * instantiate that item. FragmentStateTabViewAdapter does this in one transaction that hides the
 * previous fragment and shows or adds the new one under a tag built from the container id and
 * position. findFragmentAtPosition rebuilds the same tag to look fragments up. setAnimation,
 * getCurrentFragment and onParentHiddenChanged throw IllegalArgumentException when no adapter is
 * set.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.KeyFormatter;
import unnamed.StringBuilderUtil2;
import unnamed.LogUtil;

public class MovieFragmentTabView extends FrameLayout {
    /**
     * Static hook checked at the start of each method in this class. When InstrumentAPI.support
     * accepts the method's id, the call and its arguments go to surgeon$dispatch and the normal
     * body is skipped. Each nested class keeps its own flag in the same way.
     */
    private static transient ISurgeon $surgeonFlag;
    private FragmentBaseTabViewAdapter adapter;
    /**
     * Last position accepted by setCurrentItem. setAdapter sets it to -1, which matches no valid
     * position, so the first setCurrentItem always goes through.
     */
    private int currentPosition;

    /**
     * Maps positions to fragments and performs the switch; the tab view holds one instance and
     * forwards calls to it. animationIn and animationOut are animation resource ids for the
     * transaction, and 0 means none.
     */
    public abstract static class FragmentBaseTabViewAdapter {
        private static transient ISurgeon $surgeonFlag;
        protected static final String TAG = "FragBaseTabVAdapter";
        protected int animationIn;
        protected int animationOut;
        protected final FragmentManager mFragmentManager;

        public abstract int getCount();

        public abstract Fragment getCurrentFragment();

        public abstract Fragment getItem(int i);

        /**
         * Called by setCurrentItem with the tab view as container and a position already checked
         * to be in range and different from the current one.
         */
        public abstract Object instantiateItem(View view, int i);

        public abstract void onParentHiddenChanged(boolean z);

        public FragmentBaseTabViewAdapter(FragmentManager fragmentManager) {
            this.mFragmentManager = fragmentManager;
        }

        // Tag under which the fragment for a position is registered in the fragment manager.
        protected String makeFragmentName(int viewId, int index) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(viewId), Integer.valueOf(index)});
            }
            // Joins the prefix, view id and index. instantiateItem stores fragments under this tag
            // and findFragmentAtPosition looks them up with it, so both must pass the same view id
            // for a lookup to hit.
            return KeyFormatter.joinKey("android:switcher:", viewId, ":", index);
        }

        public void setAnimation(int animationIn2, int animationOut2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(animationIn2), Integer.valueOf(animationOut2)});
                return;
            }
            this.animationIn = animationIn2;
            this.animationOut = animationOut2;
        }
    }

    public MovieFragmentTabView(Context context) {
        super(context);
    }

    public MovieFragmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieFragmentTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(FragmentBaseTabViewAdapter adapter2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, adapter2});
            return;
        }
        // An adapter can be set only once, and a second call throws. A null argument is ignored
        // and leaves the view without an adapter.
        if (this.adapter != null) {
            throw new IllegalArgumentException("adapter is set yet.");
        } else if (adapter2 != null) {
            this.adapter = adapter2;
            this.currentPosition = -1;
        }
    }

    public FragmentBaseTabViewAdapter getAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FragmentBaseTabViewAdapter) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.adapter;
    }

    public void setAnimation(int animationIn, int animationOut) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(animationIn), Integer.valueOf(animationOut)});
        } else if (this.adapter == null) {
            throw new IllegalArgumentException("adapter is not set yet.");
        } else {
            this.adapter.setAnimation(animationIn, animationOut);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(item), Boolean.valueOf(smoothScroll)});
            return;
        }
        setCurrentItem(item);
    }

    public void setCurrentItem(int item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(item)});
        } else if (item >= 0 && item < this.adapter.getCount() && this.currentPosition != item) {
            this.currentPosition = item;
            this.adapter.instantiateItem(this, item);
        }
    }

    public int getCurrentItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Integer) surgeon.surgeon$dispatch("7", new Object[]{this})).intValue();
        }
        return this.currentPosition;
    }

    public Fragment getCurrentFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Fragment) surgeon.surgeon$dispatch("8", new Object[]{this});
        } else if (this.adapter != null) {
            return this.adapter.getCurrentFragment();
        } else {
            throw new IllegalArgumentException("adapter is not set yet.");
        }
    }

    public void onParentHiddenChanged(boolean hidden) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, Boolean.valueOf(hidden)});
        } else if (this.adapter != null) {
            this.adapter.onParentHiddenChanged(hidden);
        } else {
            throw new IllegalArgumentException("adapter is not set yet.");
        }
    }

    public Fragment findFragmentAtPosition(int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Fragment) surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(position)});
        } else if (this.adapter == null) {
            return null;
        } else {
            // Uses the same tag as instantiateItem, built from this view's id. Returns null when
            // no fragment was added for that position or no adapter is set.
            return this.adapter.mFragmentManager.findFragmentByTag(this.adapter.makeFragmentName(getId(), position));
        }
    }

    public static abstract class FragmentStateTabViewAdapter extends FragmentBaseTabViewAdapter {
        private static transient ISurgeon $surgeonFlag;
        /**
         * The fragment last shown by instantiateItem; the next switch hides it first.
         */
        private Fragment currentFragment;

        public FragmentStateTabViewAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getCurrentFragment() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return (Fragment) surgeon.surgeon$dispatch("2", new Object[]{this});
            }
            return this.currentFragment;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return surgeon.surgeon$dispatch("1", new Object[]{this, container, Integer.valueOf(position)});
            }
            // One transaction holds both the hide of the old fragment and the show or add of the
            // new one, so the switch is applied as a unit.
            FragmentTransaction mCurTransaction = this.mFragmentManager.beginTransaction();
            if (this.currentFragment != null) {
                mCurTransaction.hide(this.currentFragment);
            }
            LogUtil.log(FragmentBaseTabViewAdapter.TAG, StringBuilderUtil2.createBuilder("animationIn=").append(this.animationIn).append(",animationOut=").append(this.animationOut).toString());
            // Custom animations are set only when both ids are non-zero. setCustomAnimations
            // affects only operations added after it, so the hide above is not animated; only the
            // show or add below is.
            if (!(this.animationIn == 0 || this.animationOut == 0)) {
                mCurTransaction.setCustomAnimations(this.animationIn, this.animationOut);
            }
            String name = makeFragmentName(container.getId(), position);
            LogUtil.log(FragmentBaseTabViewAdapter.TAG, "makeFragmentName name=" + name);
            // A fragment already registered under the tag is reused and just shown, which keeps
            // its state; otherwise getItem creates one.
            Fragment fragment = this.mFragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                LogUtil.log(FragmentBaseTabViewAdapter.TAG, "show item #" + position + ": f=" + fragment);
                mCurTransaction.show(fragment);
            } else {
                fragment = getItem(position);
                LogUtil.log(FragmentBaseTabViewAdapter.TAG, "Adding item #" + position + ": f=" + fragment);
                // Adding a fragment that is already added throws IllegalStateException. A fragment
                // from getItem that is already attached is therefore only made current, not added
                // again.
                if (!fragment.isAdded()) {
                    mCurTransaction.add(container.getId(), fragment, name);
                }
            }
            this.currentFragment = fragment;
            // Commits synchronously, so findFragmentByTag sees the new fragment as soon as this
            // returns. It does not throw if the activity's state has already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            return fragment;
        }

        @Override
        public void onParentHiddenChanged(boolean hidden) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(hidden)});
            } else if (this.currentFragment != null) {
                // Passes the parent's hidden flag straight to the current fragment's
                // onHiddenChanged, with no transaction, so only the tab last shown is told. Before
                // any switch there is no current fragment and this does nothing.
                this.currentFragment.onHiddenChanged(hidden);
            }
        }
    }
}
