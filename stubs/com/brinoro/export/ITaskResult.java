// Stand-in for the file-upload SDK's task result (com.brinoro; no registry serves it).
package com.brinoro.export;

public interface ITaskResult {
    /** The uploaded file's URL. */
    String a();
}
