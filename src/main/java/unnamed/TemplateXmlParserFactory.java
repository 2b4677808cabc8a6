/*
 * Turns a Dinamic template's compiled XML bytes into an XmlResourceParser by reflectively building
 * an android.content.res.XmlBlock from the bytes and calling its newParser method. The constructor
 * looks up XmlBlock's byte-array constructor once and stores it. openXmlResourceParser then takes
 * its bytes from a source chosen by the mode fixed at construction: the template manager for mode
 * 0, a downloaded file checked by the manager for mode 1, and a file in a fixed sdcard directory
 * for any other mode. Failures yield null; they are reported to the ErrorTracker in modes 0 and 1
 * but only logged otherwise.
 */
package unnamed;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;

import com.taobao.android.dinamic.tempate.DTemplateManager;
import com.taobao.android.dinamic.tempate.DinamicTemplate;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Constructor;

import org.xmlpull.v1.XmlPullParser;

/**
 * Custom to parse xml
 */
public class TemplateXmlParserFactory extends BaseTemplateParser {

    /**
     * Public XmlBlock(byte[]) constructor found by reflection; it stays null when the lookup
     * fails, and every parsing branch then produces no parser.
     */
    private Constructor<?> xmlBlockConstructor;

    /**
     * Set once, it selects both the lookup helper the constructor runs and the byte source
     * openXmlResourceParser uses, so mode 2 loads through the fallback helper but parses through
     * the default branch.
     */
    public final int mode;

    public TemplateXmlParserFactory(final int mode) throws ClassNotFoundException, NoSuchMethodException {
        super(1);

        this.mode = mode;

        // Modes 1 and 2 return early after their helpers. Every other mode, including 0, runs the
        // inline lookup below, which differs only in its log tag. All three paths catch reflection
        // failures, so construction never fails on a missing class or constructor.
        switch (mode) {
            case 1:
                loadXmlBlockConstructor();
                return;
            case 2:
                loadXmlBlockConstructorFallback();
                return;
        }

        try {
            this.xmlBlockConstructor = Class.forName("android.content.res.XmlBlock").getConstructor(new Class[]{byte[].class});
            // setAccessible(true) turns off Java access checks for the later newInstance calls.
            this.xmlBlockConstructor.setAccessible(true);
        } catch (Exception e) {
            Log.e("Home.AssetParser", "Fail to get XmlBlock", e);
        }

    }

    /**
     * 获取XmlBlock构造器
     */
    private void loadXmlBlockConstructor() {
        try {
            this.xmlBlockConstructor = Class.forName("android.content.res.XmlBlock").getConstructor(new Class[]{byte[].class});
            this.xmlBlockConstructor.setAccessible(true);
        } catch (Exception e) {
            Log.e("Home.FileParser", "Fail to get XmlBlock", e);
        }
    }

    private void loadXmlBlockConstructorFallback() {
        try {
            this.xmlBlockConstructor = Class.forName("android.content.res.XmlBlock").getConstructor(new Class[]{byte[].class});
            this.xmlBlockConstructor.setAccessible(true);
        } catch (Exception e) {
            Log.e("Home.FileParser", "Fail to get XmlBlock", e);
        }
    }

    /**
     * 生成xmlResourceParser的方法
     *
     * @param template    传入模板
     * @param errorTracker errorTracker
     * @return xmlResourceParser，失败时为null
     * 方法主逻辑
     * 1. 根据解析模式获取模板字节，通过xmlBlockConstructor实例化出xmlBlock
     * 2. 通过反射调用【xmlBlock.newParser()】方法来获取【xmlResourceParser】，其是系统方法。
     */
    @Override
    public XmlPullParser openXmlResourceParser(String bizName, DinamicTemplate template, ErrorTracker errorTracker) {
        XmlResourceParser xmlResourceParser = null;
        // Each branch leaves xmlResourceParser null unless newParser returns an XmlResourceParser,
        // so callers must handle a null result.
        switch (mode) {
            case 0:
                // In mode 0, a null template or missing constructor returns null without recording
                // any error.
                if (this.xmlBlockConstructor != null && template != null) {

                    byte[] bytes = DTemplateManager.n(bizName).k(template);

                    if (bytes != null && bytes.length != 0) {
                        try {
                            Object xmlBlockObject = xmlBlockConstructor.newInstance(bytes);   //xmlBlockConstructor对之前获取到的bytes进行转换，变成一个指定的bytes.xmlBlock
                            Object parser = MethodInvoker.invokeMethod(xmlBlockObject, "newParser");  //转换后的bytes再调用系统内部方法进行转换，方便后续newParser对象解析成xml
                            if (parser instanceof XmlResourceParser) {  //判断是否xmlResourceParser
                                xmlResourceParser = (XmlResourceParser) parser;     //强制类型转换
                            }
                        } catch (Exception e) {
                            errorTracker.getError().addError("byteToParserError", e.getMessage());
                        }
                    } else {
                        errorTracker.getError().addError("templateFileEmpty", "assert error");
                    }

                }
                break;
            case 1:
                if (this.xmlBlockConstructor != null && template != null) {

                    DTemplateManager templateManager = DTemplateManager.n(bizName);

                    // When the manager's check on the value derived from this template fails, the
                    // file is treated as lost and nothing is read.
                    if (!templateManager.f().c(templateManager.i(template))) {
                        errorTracker.getError().addError("templateFileLost", "downloaded file lost");
                    } else {
                        byte[] bytes = null;
                        try {
                            bytes = templateManager.l(template);
                            if (bytes == null || bytes.length == 0) {
                                errorTracker.getError().addError("templateFileEmpty", "downloaded file empty");
                                // break leaves the whole switch, so an empty or unreadable file
                                // skips parsing and the method returns null.
                                break;
                            }

                        } catch (Exception e) {
                            errorTracker.getError().addError("byteReadError", e.getMessage());
                            break;
                        }

                        try {
                            Object xmlBlockObject = xmlBlockConstructor.newInstance(bytes);   //xmlBlockConstructor对之前获取到的bytes进行转换，变成一个指定的bytes.xmlBlock
                            Object parser = MethodInvoker.invokeMethod(xmlBlockObject, "newParser");  //转换后的bytes再调用系统内部方法进行转换，方便后续newParser对象解析成xml
                            if (parser instanceof XmlResourceParser) {  //判断是否xmlResourceParser
                                xmlResourceParser = (XmlResourceParser) parser;     //强制类型转换
                            } else {
                                // Unlike mode 0 and the default branch, this branch records a
                                // non-XmlResourceParser result as an error.
                                errorTracker.getError().addError("xmlResourceParserError", "xmlResourceParserError");
                            }
                        } catch (Exception e) {
                            errorTracker.getError().addError("byteToParserError", e.getMessage());
                        }

                    }

                } else {
                    // Reached when the reflected constructor or the template is null; both cases
                    // are reported under the same error key.
                    errorTracker.getError().addError("xmlBlockConstructorReflectError", "xmlBlockConstructorReflectError");
                }

                break;
            default:
                // Any other mode reads the file named by template.name from a fixed sdcard
                // directory. An empty name or missing constructor returns null, and failures here
                // are only logged, never added to errorTracker.
                if (this.xmlBlockConstructor != null && !TextUtils.isEmpty(template.name)) {
                    byte[] bytes = null;
                    try {
                        File file = new File("/sdcard/com.taobao.taobao/home", template.name);
                        if (file.exists()) {
                            // A missing file leaves bytes null and skips parsing; because the read
                            // happens inside the try, an I/O error is logged and also leaves bytes
                            // null.
                            bytes = com.taobao.android.dinamic.parser.a_2.a(new FileInputStream(file));
                        }
                    } catch (Exception e) {
                        Log.e("Home.FileParser", "Fail to read sdcard layout: " + template.name, e);
                    }

                    if (bytes != null && bytes.length != 0) {
                        try {
                            Object xmlBlockObject = this.xmlBlockConstructor.newInstance(bytes);      //xmlBlockConstructor对之前获取到的bytes进行转换，变成一个指定的bytes.xmlBlock
                            Object parser = MethodInvoker.invokeMethod(xmlBlockObject, "newParser");  //转换后的bytes再调用系统内部方法进行转换，方便后续newParser对象解析成xml
                            if (parser instanceof XmlResourceParser) {  //判断是否xmlResourceParser
                                xmlResourceParser = (XmlResourceParser) parser;     //强制类型转换
                            }

                        } catch (Exception e) {
                            Log.e("Home.FileParser", "New sdcard parser exception: " + template.name, e);
                        }
                    }
                }
                break;
        }

        return xmlResourceParser;
    }


}
