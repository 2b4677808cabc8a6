/*
 * Renders a traversed task graph as text into a caller-owned builder, breaking lines at each new
 * level or path. Each non-skipped node is written with its execution summary and its non-skipped
 * incoming nodes.
 */
package com.taobao.android.job.core;

import com.taobao.android.job.core.graph.Node;
import com.taobao.android.job.core.graph.TraverserAction;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ExecutionSummary;

class GraphPrinter<T, R> implements TraverserAction<T, R> {

	private final StringBuilder output;
	private final Map<T, ExecutionSummary> results;

	GraphPrinter(StringBuilder output, Map<T, ExecutionSummary> results) {
		this.output = output;
		this.results = results;
	}

	@Override
	public void onNewLevel(int level) {
		output.append("\n");
	}

	@Override
	public void onNewPath(int count) {
		output.append("\n").append("Path #").append(count);
	}

	@Override
	public void onNode(Node<T, R> node) {
		// Skipped nodes write nothing here and are also dropped from every other node's incoming
		// list below.
		if (node.isSkipped()) {
			return;
		}

		// This is null when no summary is recorded for the node's value, and the builder then
		// prints "null".
		ExecutionSummary duration = results.get(node.getValue());

		Set<Node<T, R>> nodes = node.getInComingNodes();
		Set<Node<T, R>> filterNodes = new HashSet<Node<T, R>>(nodes.size());
		for (Node<T, R> n : nodes) {
			if (!n.isSkipped()) {
				filterNodes.add(n);
			}
		}

		output.append(node).append("#").append(duration).append(filterNodes).append("|");
	}
}
