package unnamed;

import androidx.fragment.app.Fragment;

/**
 * The update client's default fragment for its routes (RouterConfig.fragmentClass) until the app
 * names its own; it shows nothing of its own.
 */
public class PageTargetFragment extends Fragment {
}
