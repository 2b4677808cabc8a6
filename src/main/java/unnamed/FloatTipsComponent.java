/*
 * Component with a CellStyle field that is set to null on every update, after the base class has
 * applied the new JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class FloatTipsComponent extends Component{

	private CellStyle style;
	
	public FloatTipsComponent(JSONObject json, ComponentContext context) {
		super(json, context);
		
	}
	

	@Override
	public void update(JSONObject json) {
		super.update(json);
		style = null;
	}

	

}
