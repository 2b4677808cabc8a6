// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the links a component opens; none is opened here.
package unnamed;

import com.taobao.avplayer.common.IDWEventAdapter;

public class DWEventAdapter implements IDWEventAdapter {
    @Override
    public void openUrl(String url) {
    }
}
