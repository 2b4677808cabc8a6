/*
 * Request step that sets the MD5 from UpdateHelper.getApkMd5 for this context on an update-list
 * request. The field is left unset when that MD5 is empty.
 */
package unnamed;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.taobao.movie.android.common.checkversion.model.UpdateListRequest;

    /**
     * Md5 field interceptor
     */
    public final class UpdateMd5Step implements RequestInterceptor {
        final ContextWrapper context;
        final UpdateListRequest updateRequest;

        public UpdateMd5Step(ContextWrapper context, UpdateListRequest updateRequest) {
            this.context = context;
            this.updateRequest = updateRequest;
        }

        @Override
        public boolean shouldIntercept() {
            String md5 = UpdateHelper.getApkMd5(context);
            if (!TextUtils.isEmpty(md5)) {
                updateRequest.setMd5(md5);
            }
            // Returns true in both cases, so the result does not depend on whether an MD5 was
            // found.
            return true;
        }
    }
