// Stand-in for the A/B-test library's listener of an experiment data file download (com.alibaba.evo;
// no registry serves it): it keeps the data version the file belongs to. No file is downloaded here.
package com.alibaba.evo.internal.downloader;

public class ExperimentFileV4DownloadListener {
    private final long experimentDataVersion;

    public ExperimentFileV4DownloadListener(long experimentDataVersion) {
        this.experimentDataVersion = experimentDataVersion;
    }
}
