/*
 * Holds the element registry of one rendered template page and exposes a DOM-like API over it,
 * which getScriptConfigJson registers for script under the object name "document". Elements are
 * indexed by id in elementMap and by class name in classMap, while tag-name lookups walk the live
 * tree under the body element. appendChild and removeChild update the id index and the body's
 * children together. Events reach the listener directly in submit, or through a runnable posted to
 * the window's decor view in nativeAsyncSubmit. clearDocument releases the indexes, callbacks and
 * ant and leaves both maps null, so id and class lookups belong before it.
 */
package com.alipay.android.app.template;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.app.template.util.TemplateLayoutParams;
import com.alipay.android.app.template.view.ElementFactory;
import com.alipay.android.app.template.view.ViewType;
import com.alipay.android.app.template.view.widget.TBaseComponent;
import com.alipay.android.app.template.view.widget.TElement;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pnf.this_.object.does.not.Exist;

import unnamed.AsyncClickEventRunnable;
import unnamed.LogUtil2;

/**
 * Implements TScriptable so script can reach it by name; the script config string is static, so it
 * is built once and shared by every instance.
 */
public class TemplateDocument implements TScriptable {

    /**
     * Receives submit events; null until setListener and again after clearDocument, and submit
     * does nothing while it is null.
     */
    private OnTemplateClickListener listener;
    public static OnTemplateClickListener listenerOf(TemplateDocument doc) {
        return doc.listener;
    }

    /**
     * Owning window, set once in the constructor; nativeAsyncSubmit reaches the decor view through
     * its context, and getWindowHashCode hashes it.
     */
    private TemplateWindow window;

    public static TemplateWindow windowOf(TemplateDocument doc) {
        Exist.mark(Exist.check() ? 1 : 0);
        return doc.window;
    }

    /**
     * Id index: the first element registered for an id wins, later puts with the same id are
     * ignored, and empty ids are never stored.
     */
    private Map<String, TElement> elementMap = new HashMap<String, TElement>();

    /**
     * Class index: each class name maps to an insertion-ordered set, so an element appears at most
     * once per class and results keep registration order.
     */
    private Map<String, Set<TElement>> classMap = new HashMap<String, Set<TElement>>();

    /**
     * Exposed through clickCallbacksOf; clearDocument calls clear on each entry before emptying
     * and dropping the list.
     */
    private List<TemplateClickCallback> clickCallbacks = new ArrayList<TemplateClickCallback>();

    public static List clickCallbacksOf(TemplateDocument doc) {
        Exist.mark(Exist.check() ? 1 : 0);
        return doc.clickCallbacks;
    }

    /**
     * Root of the page tree; createElement, appendChild and removeChild dereference it, and
     * getElementsByTagName throws IllegalStateException while it is null.
     */
    private TBaseComponent bodyElement;
    /**
     * Kept apart from the body tree, so a tag search for nav is answered from this field alone
     * instead of walking the body.
     */
    private TBaseComponent navElement;
    /**
     * Created in the constructor with a back reference to this document; setOnreload forwards to
     * it.
     */
    private TemplateAnt ant;

    public TemplateDocument(TemplateWindow window) {
        this.window = window;
        this.ant = new TemplateAnt(this);
    }

    public TemplateAnt getAnt() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.ant;
    }

    public TemplateWindow getWindow() {
        Exist.mark(Exist.check() ? 1 : 0);
        return window;
    }

    public void setListener(final OnTemplateClickListener listener_) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.listener = listener_;
    }

    public OnTemplateClickListener getListener() {
        Exist.mark(Exist.check() ? 1 : 0);
        return listener;
    }

    public void setNavElement(TBaseComponent navElement) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.navElement = navElement;
    }

    public TBaseComponent getNavElement() {
        Exist.mark(Exist.check() ? 1 : 0);
        return navElement;
    }

    public void setBodyElement(TBaseComponent bodyElement) {
        Exist.mark(Exist.check() ? 1 : 0);
        this.bodyElement = bodyElement;
    }

    public TBaseComponent getBodyElement() {
        Exist.mark(Exist.check() ? 1 : 0);
        return bodyElement;
    }

    /**
     * 添加元素至TemplateDocument
     *
     * @param id
     * @param elment
     */
    public void putElement(final String id, final TElement elment) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Goes through the static form, so an empty id or an id already present leaves the map
        // unchanged.
        putElement(this.elementMap, id, elment);
    }

    /**
     * 移除元素
     *
     * @param id
     */
    public void removeElement(final String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        removeElement(this.elementMap, id);
    }

    public static void removeElement(final Map<String, TElement> elementMap, final String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Null, empty or unknown ids return without touching the map.
        if (TextUtils.isEmpty(id) || !elementMap.containsKey(id)) {
            return;
        }

        elementMap.remove(id);
    }

    public static void putElement(final Map<String, TElement> elementMap, final String id,
            final TElement elment) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Elements without an id are not indexed and can only be found by class or tag.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // First registration wins: putting id "a" for element X and then for Y keeps X.
        if (elementMap.containsKey(id)) {
            return;
        }

        elementMap.put(id, elment);
    }

    public void putClass(String className, TElement element) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Adds the element to its class set, creating the set the first time the class name is
        // seen.
        updateClass(classMap, className, element, true);
    }

    /**
     * op true adds and op false removes; removing from an unknown class does nothing and creates
     * no set, while removing the last element leaves an empty set under the name.
     */
    public static void updateClass(Map<String, Set<TElement>> classMap, String className, TElement element,boolean op){
    	Exist.mark(Exist.check() ? 1 : 0);
    	// Also turns putClass and clearClass into no-ops once clearDocument has set classMap to
    	// null.
    	if (className == null || element == null || classMap == null) {
            return;
        }
    	Set<TElement> classes = null;
    	if (classMap.containsKey(className)) {
    		classes = classMap.get(className);
    		if(!op){
    			classes.remove(element);
    			return;
    		}
    	}else{
    		if(!op){
    			return;
    		}
    		classes = new LinkedHashSet<TElement>();
    		classMap.put(className, classes);
    	}
    	// LinkedHashSet ignores duplicates, so adding the same element twice keeps one entry at
    	// its first position.
    	classes.add(element);
    }
    
    public void clearClass(String className, TElement element) {
        Exist.mark(Exist.check() ? 1 : 0);
        updateClass(classMap, className, element,false);
    }

    public static TElement[] getElementsByClassName(Map<String, Set<TElement>> classMap, String name) {
        Exist.mark(Exist.check() ? 1 : 0);
        // One leading dot is stripped, so ".btn" and "btn" find the same set.
        if (name.startsWith(".")) {
            name = name.substring(1, name.length());
        }

        Set<TElement> classes = classMap.get(name);
        TElement[] array = null;
        // An unknown class gives an empty array, never null; the array is a new copy, so callers
        // can change it without touching the index.
        if (classes != null) {
            array = new TElement[classes.size()];
            classes.toArray(array);
        } else {
            array = new TElement[0];
        }

        return array;
    }

    /**
     * 按class选择器查找TElement
     *
     * @param classname
     * @return
     */
    public TElement[] getElementsByClassName(String classname) {
        Exist.mark(Exist.check() ? 1 : 0);
        return getElementsByClassName(this.classMap, classname);
    }

    /**
     * querySelectorAll
     *
     * @param selector
     * @return
     */
    public TElement[] querySelectorAll(String selector) {
        Exist.mark(Exist.check() ? 1 : 0);
        TElement[] elements = null;
        // A null selector returns null rather than an empty array; querySelector treats both as no
        // match.
        if (selector == null) {
            return elements;
        }
        // The first character picks the mode: "#title" looks up id "title", ".btn" goes to the
        // class index, and anything else is lower-cased and matched as a tag name.
        if (selector.startsWith("#")) {
            // id模式
            TElement element = getElementById(selector.substring(1, selector.length()));
            if (element == null) {
                elements = new TElement[0];
            } else {
                elements = new TElement[]{
                        element
                };
            }

        } else if (selector.startsWith(".")) {
            // class模式
            elements = getElementsByClassName(selector.substring(1, selector.length()));
        } else {
            // 标签模式
            elements = getElementsByTagName(selector.toLowerCase());
        }

        return elements;
    }

    /**
     * querySelector
     *
     * @param seletor
     * @return
     */
    public TElement querySelector(String seletor) {
        Exist.mark(Exist.check() ? 1 : 0);
        TElement[] eles = querySelectorAll(seletor);
        // Returns the first match, which for tags follows pre-order from the body, or null when
        // nothing matches.
        if (eles != null && eles.length > 0) {
            return eles[0];
        } else {
            return null;
        }
    }

    /**
     * createElement
     *
     * @param tagname
     * @return
     */
    public TElement createElement(final String tagname) {
        Exist.mark(Exist.check() ? 1 : 0);
        ViewType viewType = null;
        // The name must equal a ViewType constant exactly, since valueOf is case-sensitive; an
        // unknown name is logged and gives null, and an empty name gives null without logging.
        if (!TextUtils.isEmpty(tagname)) {
            try {
                viewType = ViewType.valueOf(tagname);
            } catch (Exception e) {
                LogUtil2.printExceptionStackTrace(e);

                return null;
            }
        } else {
            return null;
        }

        // The context comes from the body element's view and is cast to Activity, so the body's
        // view must already exist and belong to an Activity.
        Activity context = (Activity) this.getBodyElement().getElementView().getContext();

        TemplateLayoutParams params = new TemplateLayoutParams();
        params.viewType = viewType;
        params.initLayoutType(viewType);

        // Params are filled from the view type alone, with no attributes or style sheet, and are
        // linked back to the element before initView builds its view.
        TElement element = ElementFactory.createElement(params, window);

        params.setTemplateElement(element);

        // The new element is neither indexed nor attached; appendChild does both.
        element.initView(context);
        return element;
    }

    /**
     * 根据tagname获取所有的TElement
     *
     * @param tagname
     * @return
     */
    public TElement[] getElementsByTagName(String tagname) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Null throws IllegalArgumentException; an empty string is accepted and matches only
        // elements whose tag name is empty.
        if (tagname == null) {
            throw new IllegalArgumentException("tag is empty");
        }

        if (this.bodyElement == null) {
            throw new IllegalStateException("can't get body element");
        }
        List<TElement> elements = new ArrayList<TElement>();
        // "nav" gives zero or one result from navElement; every other tag is searched through the
        // body subtree, the body itself included.
        if (TextUtils.equals(tagname, ViewType.nav.toString())) {
            if (getNavElement() != null) {
                elements.add(getNavElement());
            }
        } else {
            elements = getElementsByTagName(bodyElement, tagname);
        }

        // Copied into an array sized to the match count, so three matching divs give a length-3
        // array.
        TElement[] array = new TElement[elements.size()];
        elements.toArray(array);

        return array;
    }

    /**
     * 根据tagname获取所有的TElement
     * <p>
     * body也算在内
     *
     * @param ele
     * @param tagname
     * @return
     */
    public static List<TElement> getElementsByTagName(TElement ele, String tagname) {
        Exist.mark(Exist.check() ? 1 : 0);
        List<TElement> elements;
        // A null node gives an immutable empty list; callers only read it or addAll from it.
        if (ele == null) {
            elements = Collections.emptyList();
        } else {
            elements = new ArrayList<TElement>();

            // Pre-order: a node precedes its descendants, so a body holding div A, which holds div
            // B, answers "div" with A then B. Each level builds its own list and the parent copies
            // it in.
            if (TextUtils.equals(tagname, ele.getProparser().tagName)) {
                elements.add(ele);
            }

            if (ele instanceof TBaseComponent) {
                TBaseComponent parent = (TBaseComponent) ele;
                List<TElement> children = parent.getChildren();
                if (children != null && !children.isEmpty()) {
                    for (int i = 0; i < children.size(); i++) {
                        elements.addAll(getElementsByTagName(children.get(i), tagname));
                    }
                }
            }
        }
        return elements;
    }

    /**
     * 在Dom树上挂载节点
     *
     * @param ele
     */
    public void appendChild(final TElement ele) {
        // Indexing by id comes first; since putElement ignores an id already taken, an element
        // with a clashing id is still attached to the body while getElementById keeps returning
        // the earlier one. The class index is not updated here.
        Exist.mark(Exist.check() ? 1 : 0);
        /*
         * 1. 将TElement保存至dom map中
		 */
        this.putElement(ele.getProparser().id, ele);

        /*
         * 2. 将TElement挂载至Dom树上
		 */
        getBodyElement().appendChild(ele);
    }

    /**
     * 从Dom树中卸载节点
     *
     * @param ele
     */
    public void removeChild(TElement ele) {
        // Removes the id entry for the element's id even when that id maps to another element,
        // then detaches the element from the body; class entries stay as they are.
        Exist.mark(Exist.check() ? 1 : 0);
        /*
         * 1. 将TElement从dom map中移除
		 */
        this.removeElement(ele.getProparser().id);

        /*
         * 2. 将TElement从Dom数中移除
		 */
        getBodyElement().removeChild(ele);
    }

    public TElement getElementById(final String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Unknown ids give null; empty ids are never stored, so they also give null.
        return getElementById(this.elementMap, id);
    }

    public static TElement getElementById(final Map<String, TElement> elementMap, final String id) {
        Exist.mark(Exist.check() ? 1 : 0);
        TElement ele = null;
        if (elementMap.containsKey(id)) {
            ele = elementMap.get(id);
        }

        return ele;
    }

    /**
     * 异步刷新界面
     *
     * @param callbackId
     */
    public void submit(final String callbackId) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Without a listener the event is dropped silently.
        if (listener != null) {
            listener.onEvent(this, callbackId, true);
        }
    }

    /**
     * 带元素的异步提交
     *
     * @param clickVerb
     * @param callbackId
     * @param element
     */
    public void nativeAsyncSubmit(final String clickVerb, final String callbackId,
            final TElement element) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Returns without posting anything while no body element is set.
        if (bodyElement == null) {
            return;
        }
        // Posting to the decor view queues the runnable on the main thread about 20 ms later, so
        // it runs after the caller has returned.
        View focusView = window.getContext().getWindow().getDecorView();
        focusView.postDelayed(new AsyncClickEventRunnable(this, callbackId, element, clickVerb),
                20L);
    }

    /**
     * 异步刷新页面
     *
     * @param verb
     * @param event
     */
    public void asyncSubmit(final String verb, final String event) {
        Exist.mark(Exist.check() ? 1 : 0);
        // verb becomes clickVerb and event becomes callbackId; no element is passed.
        nativeAsyncSubmit(verb, event, null);
    }

    /**
     * Static cache shared by all documents; while it is empty, getScriptConfigJson registers the
     * configs and fills it.
     */
    private static String scriptConfigJson = "";

    /**
     * The single name under which script sees this object and under which every method and field
     * config is registered.
     */
    private static String jsObjName = "document";

    @Override
    public String getScriptConfigJson() throws NoSuchMethodException {
        // getMethod looks up public methods by exact name and parameter types; a renamed or
        // re-typed method makes it throw NoSuchMethodException, which reaches the caller.
        if (TextUtils.isEmpty(scriptConfigJson)) {
            TScriptConfigHelper helper = TScriptConfigHelper.getInstance();
            Method method = null;
            Class mClass = this.getClass();
            method = mClass.getMethod("getElementById", String.class);
            helper.putMethodConfig(jsObjName, "getElementById", method);

            method = mClass.getMethod("getElementsByTagName", String.class);
            helper.putMethodConfig(jsObjName, "getElementsByTagName", method);

            method = mClass.getMethod("getElementsByClassName", String.class);
            helper.putMethodConfig(jsObjName, "getElementsByClassName", method);

            method = mClass.getMethod("querySelectorAll", String.class);
            helper.putMethodConfig(jsObjName, "querySelectorAll", method);

            method = mClass.getMethod("querySelector", String.class);
            helper.putMethodConfig(jsObjName, "querySelector", method);

            method = mClass.getMethod("createElement", String.class);
            helper.putMethodConfig(jsObjName, "createElement", method);

            method = mClass.getMethod("appendChild", TElement.class);
            helper.putMethodConfig(jsObjName, "appendChild", method);

            method = mClass.getMethod("removeChild", TElement.class);
            helper.putMethodConfig(jsObjName, "removeChild", method);

            // putFieldConfig takes a getter then a setter: onreload gets only a setter, while body
            // and navBar get only getters.
            Method m = mClass.getMethod("setOnreload", String.class);

            helper.putFieldConfig(jsObjName, "onreload", null, m);

            m = mClass.getMethod("getBodyElement");

            helper.putFieldConfig(jsObjName, "body", m, null);

            m = mClass.getMethod("getNavElement");

            helper.putFieldConfig(jsObjName, "navBar", m, null);

            // Serialised once; later calls on any document return this same string.
            scriptConfigJson = helper.getScriptJsonString(jsObjName);
        }
        return scriptConfigJson;
    }

    public void setOnreload(String onreload) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Script assignments to onreload arrive here and are handed to the ant.
        ant.setOnreload(onreload);
    }

    @Override
    public String getJsObjName() {
        Exist.mark(Exist.check() ? 1 : 0);
        return jsObjName;
    }

    /**
     * Each callback's clear runs before the list is emptied and dropped. window, body and nav are
     * kept, so getWindowHashCode still works afterwards, while both maps and ant become null.
     */
    public void clearDocument() {
        Exist.mark(Exist.check() ? 1 : 0);
        classMap.clear();
        classMap = null;
        elementMap.clear();
        elementMap = null;
        listener = null;
        if (clickCallbacks != null) {
            for (TemplateClickCallback clickCallback : clickCallbacks) {
                clickCallback.clear();
            }
            clickCallbacks.clear();
            clickCallbacks = null;
        }
        ant = null;
    }

    @Override
    public int getWindowHashCode() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Delegates to the window's hashCode, so documents sharing one window report the same
        // value.
        return window.hashCode();
    }
}
