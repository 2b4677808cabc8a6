/*
 * Component that refuses to exist without fields: the constructor throws IllegalArgumentException
 * when getFields returns null.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

public class DynamicComponent extends Component {

	public DynamicComponent(JSONObject json, ComponentContext context) {
		super(json, context);

		if (this.getFields() == null) {
			throw new IllegalArgumentException();
		}
	}
}
