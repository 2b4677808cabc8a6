/*
 * Runnable that tells the fragment held by a LoadingStatePlugin to show the CoreState state when
 * it runs.
 */
package unnamed;

import com.taobao.movie.android.common.h5nebula.fragment.NebulaH5Fragment;

public class NebulaCoreStateRunnable implements Runnable {
    final NebulaH5Fragment.LoadingStatePlugin fragmentHolder;

    public NebulaCoreStateRunnable(NebulaH5Fragment.LoadingStatePlugin fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void run() {
        fragmentHolder.fragment.showState("CoreState");
    }
}
