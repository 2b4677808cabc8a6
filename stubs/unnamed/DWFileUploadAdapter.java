// Stand-in for the interactive-video player SDK's host adapters (the shell's default adapters, absent from the tree): the file uploader; no upload service is here, so each upload fails.
package unnamed;

import com.taobao.avplayer.common.IDWFileUploadAdapter;
import com.taobao.avplayer.common.IDWFileUploadListener;

import java.util.HashMap;

public class DWFileUploadAdapter implements IDWFileUploadAdapter {
    @Override
    public void upload(HashMap<String, String> args, IDWFileUploadListener listener) {
        if (listener != null) {
            listener.onUploadFailure("no upload service");
        }
    }
}
