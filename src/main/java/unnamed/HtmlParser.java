/*
 * Converts HTML text into an Android Spanned: line breaks become <br>, a TagSoup Parser gets the
 * shared HTMLSchema, and HtmlToSpannedConverter's a() builds the result from the text, scale,
 * image getter and tag handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;

import com.alipay.tag.html.HtmlToSpannedConverter;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/*
 * Android 富文本解析器
 */

public class HtmlParser {

	public static interface ImageGetter {
		public Drawable getDrawable(String source);
	}

	public static interface TagHandler {

	}

	/*
	 * 使用schema的缓存支持，保存下schema的实例，
	 * 延迟实例化并且不使用SoftReference机制，保证存在并且以后使用也不会增加消耗
	 */
	private static class SchemaHolder {
		/**
		 * Created on first use of SchemaHolder and then shared by every parser.
		 */
		private static final HTMLSchema schema = new HTMLSchema();
	}


	public static Spanned fromHtml(float scale, String source) {
		return fromHtmlWithHandlers(scale, source, null, null);
	}

	public static Spanned fromHtmlWithHandlers(float scale, String source, ImageGetter imageGetter, TagHandler tagHandler) {
		// 先把影响解析的字符都换成<br>标签
		String[] tmp = new String[]{"\\r\\n", "\\n\\r", "\\r", "\\n", "\r\n", "\n\r", "\r", "\n"};
		String after = source;
		// A null or empty source skips the loop and reaches the converter as is.
		for (int i = 0; i < tmp.length  &&  !TextUtils.isEmpty(after); i++) {
			after = after.replace(tmp[i], "<br>");
		}
		Parser parser = new Parser();
		try {
			parser.setProperty("http://www.ccil.org/~cowan/tagsoup/properties/schema", SchemaHolder.schema);
		} catch (SAXNotRecognizedException e) {
			throw new RuntimeException(e);
		} catch (SAXNotSupportedException e) {
			throw new RuntimeException(e);
		}
		HtmlToSpannedConverter converter =
				new HtmlToSpannedConverter(scale, after, imageGetter, tagHandler, parser);
		return converter.a();
	}
}
