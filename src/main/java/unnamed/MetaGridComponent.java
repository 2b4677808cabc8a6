/*
 * Reads a grid from the "meta" array of rows, where each row is a JSON array of cell objects. It
 * answers row counts, row sizes and cells, with bounds checks that return 0 or null.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 表格组件，meta为按行排列的单元格二维数组。
 * a1 b1 c1 d1 /
 * a2 b2 c2 d2 /
 * a3 b3 c3 d3 /
 */
public class MetaGridComponent extends Component {

    private JSONArray meta;

    public MetaGridComponent(JSONObject data, ComponentContext context) {
        super(data, context);

        // A missing "meta" array makes construction fail with IllegalStateException; update
        // instead keeps the old grid.
        meta = this.data.getJSONArray("meta");
        if (meta == null) {
            throw new IllegalStateException();
        }
    }

    @Override
    public void update(JSONObject data) {
        super.update(data);

        JSONArray array = this.data.getJSONArray("meta");
        if (array != null) {
            meta = array;
        }
    }

    public int getRowSize(int row) {
        return row >= getRowCount() ? 0 : ((JSONArray) meta.get(row)).size();
    }

    public int getRowCount() {
        return meta.size();
    }

    /**
     * row，col的起始都为0
     */
    public MetaCell getCell(int row, int col) {
        MetaCell cell = null;
        // Example with 3 rows of 4 cells: getCell(3, 0) and getCell(0, 4) return null, while
        // negative indexes reach meta.get unchecked.
        if (row < getRowCount() && col < getRowSize(row)) {
            JSONArray array = (JSONArray) meta.get(row);
            cell = new MetaCell((JSONObject) array.get(col));
        }
        return cell;
    }
}
