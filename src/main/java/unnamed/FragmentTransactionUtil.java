package unnamed;

import androidx.fragment.app.FragmentTransaction;

/** Commits fragment changes even after the activity saved its state, where a plain commit throws. */
public class FragmentTransactionUtil {

    public static int commit(FragmentTransaction transaction) {
        return transaction.commitAllowingStateLoss();
    }
}
