package unnamed;

import com.alibaba.pictures.piclocation.mtop.RegionPicMo;

/** The answer to a region request for a location: the city found there, null until set. */
public class RegionPicResult {

    private RegionPicMo region;

    public RegionPicMo getRegion() {
        return region;
    }

    public void setRegion(RegionPicMo region) {
        this.region = region;
    }
}
