package unnamed;

import com.taobao.movie.statemanager.StateLayout;

/**
 * Set-up step SelectSeatFragment runs on its seat container (a StateLayout already showing
 * "CoreState") before the seat-area holders are added to it. The seat areas themselves are added,
 * shown and removed by the fragment; what else the original step set on the container cannot be
 * read from its only caller, so nothing more is changed here.
 */
public final class StateLayoutHelper {

    public static final StateLayoutHelper INSTANCE = new StateLayoutHelper();

    private StateLayoutHelper() {
    }

    public void setup(StateLayout layout) {
    }
}
