/*
 * Reads the app's manifest and checks that the application class and every activity class it names
 * load from the test class path. Each name that does not load is printed, and the run stops there.
 * When every class loads, it runs StartScreen under JUnit, prints each failure's stack trace and
 * exits with 0 on success or 1 otherwise.
 */
package com.taobao.movie.android;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The README's start command: runs the app under Robolectric (StartScreen), or says which class
 * of the start chain that the manifest names is not yet in the build.
 */
public final class Start {
    /**
     * Namespace of the manifest's android:name attributes; getAttributeNS finds them only because
     * the factory below is namespace-aware.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, the android: prefix would not resolve to this namespace and
        // the name lookups would not match.
        factory.setNamespaceAware(true);
        // The path is relative to the working directory, so the command must run from the module's
        // root.
        Element manifest = factory.newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getDocumentElement();
        List<String> chain = new ArrayList<>();
        // The application class heads the chain, so the manifest must contain an application
        // element for item(0) to be present.
        chain.add(((Element) manifest.getElementsByTagName("application").item(0)).getAttributeNS(ANDROID, "name"));
        NodeList activities = manifest.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            chain.add(((Element) activities.item(i)).getAttributeNS(ANDROID, "name"));
        }
        // Every name is checked before returning, so a single run reports all the missing classes.
        boolean missing = false;
        for (String name : chain) {
            try {
                // Passing initialize=false loads the class without running its static
                // initializers, so the check runs none of the app's code.
                Class.forName(name, false, Start.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                System.out.println("not yet in the build: " + name);
                missing = true;
            }
        }
        if (missing) {
            return;
        }
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit code lets a script tell a pass from a failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
