// Stand-in for the Weex container kit (com.alibaba.aliweex.bundle): the kit's own page fragment; the
// app hosts its pages in its own fragment, so this is only the type that its factory methods name.
package com.alibaba.aliweex.bundle;

import android.support.v4.app.Fragment;

public class WeexPageFragment extends Fragment {
}
