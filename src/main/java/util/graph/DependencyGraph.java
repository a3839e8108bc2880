/*
 * Holds graph state and orders nodes by depth-first search, so that each node is placed after
 * every node it points to. visit walks the neighbor lists kept in edges, using temp as the current
 * path to detect cycles and result as the finished order.
 */
package util.graph;

import java.util.ArrayList;
import java.util.HashSet;

import k0.e_2;

import p.h_2;

import p4.a_2;
import p4.b_2;

public final class DependencyGraph {

    public final Object cache;
    public final Object edges;
    public final Object ordered;
    public final Object visited;

    public DependencyGraph() {
        cache = new e_2<>(10);
        edges = new h_2();
        ordered = new ArrayList();
        visited = new HashSet();
    }

    public DependencyGraph(a_2 cache,
                           a_2 edges, b_2 ordered, b_2 visited) {
        this.cache = cache;
        this.edges = edges;
        this.ordered = ordered;
        this.visited = visited;
    }

    public final void visit(Object node, ArrayList result, HashSet temp) {
        // Finished nodes are skipped, so a shared dependency appears once.
        if (result.contains(node)) {
            return;
        }

        // A node already on the current path means a back edge, and therefore a cycle.
        if (temp.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        temp.add(node);


        ArrayList neighbors = (ArrayList) ((h_2)this.edges).getOrDefault(node, (Object)null);
        if (neighbors != null) {
            int size = neighbors.size();

            for (int i = 0; i < size; ++i) {
                visit(neighbors.get(i), result, temp);
            }
        }

        // The node leaves the path before being appended; with edges A→B and B→C, visiting A
        // yields [C, B, A].
        temp.remove(node);
        result.add(node);
    }
}
