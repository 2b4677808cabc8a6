package unnamed;

import java.util.List;

/**
 * A downloadable bundle as configured: its name and the files it is made of (see
 * BundleFactory.buildBundle).
 */
public class BundleSpec {

    private String name;
    private List<BundleFileInfo> fileInfos;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BundleFileInfo> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(List<BundleFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }
}
