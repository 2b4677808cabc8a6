/*
 * Plain holder of a label, a value, and selected and enabled flags.
 */
package unnamed;

import com.uc.webview.export.annotations.Api;

@Api
public class Item {

	public String label;
	
	public String value;
	
	public boolean selected;
	
	public boolean enabled;

}
