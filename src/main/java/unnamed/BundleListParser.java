/*
 * Reads an XML stream into a list of BundleInfo, one per bundle element, copying its name, package
 * and entry attributes in document order.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import pnf.this_.object.does.not.Exist;

public class BundleListParser {

	public List<BundleInfo> parse2(InputStream inputStream) {
		Exist.consume(Exist.check() ? 1 : 0);
		List<BundleInfo> list = new ArrayList<BundleInfo>();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document document = null;

		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.parse(inputStream);
			Element root = document.getDocumentElement();
			// getElementsByTagName matches bundle elements at any depth below the root, not only
			// its direct children.
			NodeList bundleList = root.getElementsByTagName("bundle");
			for (int i = 0; i < bundleList.getLength(); i++) {
				BundleInfo b = new BundleInfo();
				Element bElement = (Element) bundleList.item(i);
				// getAttribute gives an empty string for a missing attribute, so entry is false
				// unless the value is true in any letter case, e.g. TRUE or True.
				b.setEntry(bElement.getAttribute("entry").equalsIgnoreCase("true") ? true : false);
				b.setName(bElement.getAttribute("name"));
				b.setPackageName(bElement.getAttribute("package"));
				list.add(b);
			}
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

}
