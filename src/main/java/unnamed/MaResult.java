/*
 * Immutable pair of a code type and its decoded text, built by DefaultResultDecoder from a
 * MaWrapperResult.
 */
package unnamed;

import com.taobao.ma.common.result.MaType;

import pnf.this_.object.does.not.Exist;

public class MaResult {
	
	private final MaType type;
	private final String text;
	
	/**
	 * Neither argument is checked; a null type or text is kept and returned as is.
	 */
	public MaResult(MaType type, String text) {
		this.type = type;
		this.text = text;
	}
	
	public MaType getType() {
		Exist.b(Exist.a() ? 1 : 0);
		return type;
	}
	
	public String getText() {
	    Exist.b(Exist.a() ? 1 : 0);
		return text;
	}

	@Override
	public String toString() {
	    Exist.b(Exist.a() ? 1 : 0);
		return "MaResult [type=" + type + ", text=" + text + "]";
	}

}
