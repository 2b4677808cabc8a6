/*
 * Mutable float holder that starts at 1.0.
 */
package unnamed;

public class FloatValue {
	float value = 1.0f;
	
	
	public float getValue() {
		return value;
	}
	
	public void setValue(float newValue) {
		value = newValue;
	}
	
}
