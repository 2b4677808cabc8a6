/*
 * Extends the fragment agent with home-page needs: setting arguments, reading the current index
 * and fragment, and returning the agent's own Fragment.
 */
package com.alibaba.pictures.bricks.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.bricks.fragment.FragmentAgent;

public interface HomeFragmentAgent extends FragmentAgent {
    void setArguments(@Nullable Bundle args);

    int getCurIndex();

    Fragment getCurFragment();

    Fragment self();
}
