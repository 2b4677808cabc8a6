// Stand-in for the file-upload SDK's log hook (com.brinoro; no registry serves it).
package com.brinoro.export;

public interface IUploaderLog {
    int a(int level, String tag, String msg, Throwable t);

    boolean a(int level);
}
