/*
 * Reads a Jetpack Compose page through its semantics tree instead of through Views. rootNode takes
 * the first compose root in the window's view tree, forces a measure and layout, and returns the
 * unmerged root node. collect flattens that tree in pre-order, and textsOf orders the nodes by top
 * edge, then left edge, and gathers every "Text" property. find returns the first clickable node
 * whose texts include the given string, and waitFor polls texts while advancing the main looper.
 */
package com.taobao.movie.android.app.cineaste.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** What the cast page's compose content shows (compose draws the page, so its texts are read from the semantics tree). */
final class CastPage {
    static void waitFor(android.app.Activity page, String text) {
        // Polls for at most 30 s of wall-clock time and returns quietly on timeout, so callers
        // assert afterwards.
        long end = System.currentTimeMillis() + 30_000;
        while (!texts(page).contains(text) && System.currentTimeMillis() < end) {
            // Each round advances the main looper by 20 ms, so posted compose work and delayed
            // tasks get to run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.yield();
        }
    }

    /** The clickable node holding the given text. */
    static SemanticsNode find(SemanticsNode root, String text) {
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root, nodes);
        for (SemanticsNode node : nodes) {
            // textsOf covers a node's descendants, so a clickable container matches its child
            // label's text. Because the list is in pre-order, the outermost such node is the one
            // returned.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && textsOf(node).contains(text)) {
                return node;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static SemanticsNode rootNode(android.app.Activity page) {
        ViewRootForTest root = composeRoot(page.getWindow().getDecorView());
        if (root == null) {
            // No compose root exists in the window yet.
            return null;
        }
        ((Owner) root).measureAndLayout(true); // as compose's test rule does: compose lays out when it draws, and Robolectric draws no frames
        return root.getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The texts the page's compose content shows, top to bottom. */
    static List<String> texts(android.app.Activity page) {
        SemanticsNode root = rootNode(page);
        // Returns an empty list rather than null, so waitFor can keep polling until compose
        // content appears.
        return root == null ? new ArrayList<>() : textsOf(root);
    }

    static List<String> textsOf(SemanticsNode root) {
        List<String> out = new ArrayList<>();
        List<SemanticsNode> nodes = new ArrayList<>();
        collect(root, nodes);
        // Orders by top, then by left: at top 100, a node at left 40 comes before one at left 300.
        // The sort is stable, so exact ties keep their pre-order.
        nodes.sort(Comparator.comparing((SemanticsNode node) -> node.getBoundsInRoot().getTop())
                .thenComparing(node -> node.getBoundsInRoot().getLeft()));
        for (SemanticsNode node : nodes) {
            for (Map.Entry<? extends SemanticsPropertyKey<?>, ?> entry : node.getConfig()) {
                // The key is matched by name; its value is a list because one node can hold
                // several text pieces.
                if ("Text".equals(entry.getKey().getName())) {
                    for (Object text : (List<?>) entry.getValue()) {
                        out.add(text.toString());
                    }
                }
            }
        }
        return out;
    }

    static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first, and the first compose root found wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
