// Stand-in for the A/B-test library's pushed data-file notice (com.alibaba.evo.internal.push): where the new experiment file is, its MD5 and version.
package com.alibaba.evo.internal.push;

public class PushConfigData {
    public String expFile;
    public String expFileMd5;
    public long expVersion;
}
