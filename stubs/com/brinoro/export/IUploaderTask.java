// Stand-in for the file-upload SDK's task (com.brinoro; no registry serves it; upload is an outside
// service): what to upload.
package com.brinoro.export;

import java.util.Map;

public interface IUploaderTask {
    /** The business type the file is filed under. */
    String a();

    /** The local file path. */
    String b();

    /** The file name suffix. */
    String c();

    /** Extra meta data, or null. */
    Map<String, String> d();
}
