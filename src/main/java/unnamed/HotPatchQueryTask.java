/*
 * Runnable that asks the HotPatchManager singleton to query for a new hot patch under a fixed key
 * string, passing false as the flag.
 */
package unnamed;

import com.taobao.updatecenter.hotpatch.HotPatchManager;
import com.taobao.updatecenter.hotpatch.HotpatchReceiver;

public class HotPatchQueryTask implements Runnable {

    final HotpatchReceiver receiver;

    public HotPatchQueryTask(HotpatchReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        HotPatchManager.getInstance()
                .queryNewHotPatch("android_taobao_hotpatch", false);
    }

}
