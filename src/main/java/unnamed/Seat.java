package unnamed;

/**
 * One seat of a hall's seat map: where it is (row, column, drawing position), what it is (single
 * or one half of a love seat, its area) and its sale status.
 */
public class Seat {

    public String id;
    public String seatId;
    public String extId;
    public String name;
    public String seatName;
    public String title;
    public String url;

    public int row;
    public int column;
    public String rowName;
    /** Drawing position, in map units. */
    public int x;
    public int y;

    /**
     * 座位状态
     * 0-未售；1-已售；2-锁定；3-被维修，过时；4-走道；5-过期；
     * 6-电影公司内部座位；7-失效座位；8-首排已售锁定
     */
    public int status;
    /** Nonzero for a love seat. */
    public int flag;
    /** 0 for a single seat, 1 for the left and 2 for the right half of a love seat. */
    public int coupleType;
    /** The cell's state in the map. */
    public int cellType;

    public String area;
    public String areaId;
    /** Picture of the seat when locked, and of the seat itself. */
    public String seatPic;
    public String imageUrl;

    public boolean isLoveSeat() {
        return flag != 0 || coupleType != 0;
    }

    /** A love seat takes two cells. */
    public boolean isResolved() {
        return isLoveSeat();
    }
}
