/*
 * Resolves the start destination of a navigation graph by following start-destination links
 * through nested graphs. The private step turns a graph into the node with its start destination
 * id and yields null for anything else, which ends the chain. childHierarchy builds a sequence
 * seeded with the graph, and findStartDestination drains it to keep the final element.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Iterator;

public final class NavGraphHierarchy {
   private NavGraphHierarchy() {
   }

   public NavGraphHierarchy(DefaultConstructorMarker marker) {
      this();
   }

   public static NavDestinationBase startDestinationOf(NavDestinationBase destination) {
      return childHierarchyStep(destination);
   }

   // Steps from a graph to its start destination; plain destinations end the chain.
   private static final NavDestinationBase childHierarchyStep(NavDestinationBase destination) {
      if (destination instanceof DestinationGraph) {
         DestinationGraph graph = (DestinationGraph) destination;
         return graph.findNode(graph.graphState.startDestinationId);
      }
      return null;
   }

   public final ChildSequence childHierarchy(DestinationGraph graph) {
      return SequenceBuilders.generate(new HexEncodeOptions(24), graph);
   }

   public final NavDestinationBase findStartDestination(DestinationGraph graph) {
      ChildSequence sequence = childHierarchy(graph);
      Iterator iterator = sequence.iterator();
      // Only the final element survives the loop, so if the sequence yields outer graph A, nested
      // graph B and destination C, the result is C.
      if (iterator.hasNext()) {
         Object last = iterator.next();
         while (iterator.hasNext()) {
            last = iterator.next();
         }
         return (NavDestinationBase) last;
      }
      // An empty sequence goes to ErrorReporter; if that call returns, the caller gets null.
      ErrorReporter.reportFailure("Sequence is empty.");
      return null;
   }
}
