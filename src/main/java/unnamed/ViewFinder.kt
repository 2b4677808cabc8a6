/*
 * Depth-first, pre-order lookups over a TemplateViewNode tree by node id, returning the first
 * matching node or that node's view.
 */
package unnamed

import android.view.View

fun TemplateViewNode.findNodeById(id: String) = findNodeRecursive(this, this, id)

fun TemplateViewNode.findViewById(id: String) = findViewRecursive(this, this, id)

private fun findNodeRecursive(root: TemplateViewNode, current: TemplateViewNode, id: String): TemplateViewNode? = when {
    // The current node is checked before its children, which are searched in order; a null
    // children list ends the branch.
    current.templateNode.nodeInfo.id == id -> current
    else -> current.children?.firstNotNullOfOrNull { findNodeRecursive(root, it, id) }
}

private fun findViewRecursive(root: TemplateViewNode, current: TemplateViewNode, id: String): View? = when {
    // If the matching node's view is null, the search goes on into later siblings.
    current.templateNode.nodeInfo.id == id -> current.view
    else -> current.children?.firstNotNullOfOrNull { findViewRecursive(root, it, id) }
}
