/*
 * Groups the nodes of a DependencyGraph into layers that respect its edges, one list of layers per
 * initial node, and leaves the walk itself to subclasses through traverse. traverseLayers runs a
 * breadth-first pass from each initial node and admits a node to a layer only once all of its
 * incoming nodes have been admitted.
 */
package unnamed;

import com.taobao.android.job.core.graph.DependencyGraph;
import com.taobao.android.job.core.graph.Node;
import com.taobao.android.job.core.graph.TraverserAction;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class DependencyGraphTraverser<T, R> {

    protected final DependencyGraph<T, R> graph;
    /**
     * Shared by all initial nodes and all calls, and never cleared: a node placed under one
     * initial node is skipped under later ones, and a second call on the same instance yields one
     * empty layer per initial node.
     */
    private List<Node<T, R>> visited = new ArrayList<>();

    DependencyGraphTraverser(DependencyGraph<T, R> graph) {
        this.graph = graph;
    }

    public static <T, R> DependencyGraphTraverser<T, R> create(DependencyGraph<T, R> graph) {
        return new DefaultGraphTraverser<>(graph);
    }

    List<List<List<Node<T, R>>>> traverseLayers(DependencyGraph<T, R> graph) {
        List<List<List<Node<T, R>>>> graphLayer = new ArrayList<>();
        for (Node<T, R> node : graph.getInitialNodes()) {
            List<List<Node<T, R>>> layers = new ArrayList<>();
            LinkedList<Node<T, R>> queue = new LinkedList<>();
            queue.offer(node);
            while (!queue.isEmpty()) {
                List<Node<T, R>> layer = new ArrayList<>();
                int size = queue.size();
                for (int i = 0; i < size; i++) {
                    Node<T, R> pollNode = queue.poll();
                    if (visited.contains(pollNode)) {
                        continue;
                    }

                    Set<Node<T, R>> inComingNodes = pollNode.getInComingNodes();
                    // A node with an unvisited predecessor is dropped from this round; it is
                    // queued again when that predecessor is processed.
                    if (visited.containsAll(inComingNodes)) {

                        if (!layer.contains(pollNode)) {
                            boolean alreadyInLayer = false;
                            for (Node<T, R> inComingNode : pollNode.getInComingNodes()) {
                                // A predecessor admitted earlier in this same layer holds the node
                                // back: for edges A to B, A to C and B to C, the layers come out
                                // as [A], [B], [C], with C taken from the copy that B queued.
                                if (layer.contains(inComingNode)) {
                                    alreadyInLayer = true;
                                    break;
                                }
                            }
                            if (!alreadyInLayer) {
                                layer.add(pollNode);
                                visited.add(pollNode);
                            }
                        }

                        for (Node<T, R> outComingNode : pollNode.getOutGoingNodes()) {
                            if (outComingNode!=null&&!visited.contains(outComingNode)) {
                                queue.offer(outComingNode);
                            }
                        }
                    }
                }
                // Added even when empty, which happens when every node polled in this round was
                // skipped.
                layers.add(layer);

            }

            graphLayer.add(layers);
        }

        return graphLayer;
    }

    public abstract void traverse(TraverserAction<T, R> traverserAction);
}
