/*
 * Gives IRequestCallback subclasses an isDealDataOuter hook whose default returns false for every
 * response.
 */
package unnamed;

import com.taobao.android.ultron.datamodel.IRequestCallback;

import mtopsdk.mtop.domain.MtopResponse;

public abstract class BaseRequestCallback implements IRequestCallback {
    public boolean isDealDataOuter(int i, MtopResponse mtopResponse, Object obj) {
        return false;
    }
}
