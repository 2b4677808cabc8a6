/*
 * Picks the source of an XmlPullParser for a template. Templates not marked preset always come
 * from one shared factory. Preset templates come from the module's DTemplateManager when it
 * returns a parser, and otherwise from a separate preset factory. Both static fields are set in
 * the static initializer, before obtainXmlParser can run.
 */
package unnamed;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

import org.xmlpull.v1.XmlPullParser;

public class TemplateXmlParsers {

    private static TemplateXmlParserFactory factory;
    private static TemplateXmlParserFactory presetFactory;

    static {
        factory = new TemplateXmlParserFactory(1);
        TemplateXmlParserFactory bundleFactory = new TemplateXmlParserFactory(2);
        presetFactory = new TemplateXmlParserFactory(0);
    }

    public static XmlPullParser obtainXmlParser(String moduleName, DinamicTemplate template, ErrorTracker tracker) {
        XmlPullParser xmlPullParser = null;
        int debugFlag = com.taobao.android.dinamic.c.c;
        System.nanoTime();

        if (!template.isPreset()) {
            xmlPullParser = factory.openXmlResourceParser(moduleName, template, tracker);
        } else {
            // preset templates are looked up in the module's template manager first
            XmlPullParser cachedXmlParser = DTemplateManager.n(moduleName).g(template);

            // Only a null from the manager triggers the fallback to presetFactory. Whatever parser
            // the chosen source returns is passed back unchanged.
            if (cachedXmlParser != null) {
                xmlPullParser = cachedXmlParser;
            } else {
                xmlPullParser = presetFactory.openXmlResourceParser(moduleName, template, tracker);
            }
        }

        System.nanoTime();

        return xmlPullParser;
    }

}
