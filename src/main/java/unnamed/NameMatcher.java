/*
 * Stores a name with a width and a height. It matches a format case-insensitively, also after
 * dropping one trailing carriage return: "A4\r" matches "a4".
 */
package unnamed;

public class NameMatcher {

	public final float height;
	public final float width;
	
	private final String name;
	
	public NameMatcher(String name, float width, float height) {
		super();
		this.name = name;
		this.height = height;
		this.width = width;
	}

	public boolean matches(String format){
		if (name.equalsIgnoreCase(format)){
			return true;
		}
		if (name.endsWith("\r")){
			if (name.substring(0,name.length()-1).equalsIgnoreCase(format)){
				return true;
			}
		}
		return false;
	}
	
}
