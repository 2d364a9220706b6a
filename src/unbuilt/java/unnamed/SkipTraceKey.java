/*
 * Trace span used as a shared marker. Its single INSTANCE is built at class load with a random
 * UUID and the empty scope, and the constructor requires the given scope to be immutable.
 * resolveScope combines the root scope with the span's own scope. Here the root is fixed to EMPTY,
 * so the result is the span's own scope.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class SkipTraceKey extends TraceSpan {

  public static final SkipTraceKey INSTANCE;

  public final Scope scope;

  static {
    UUID uuid;
    // The UUID is assigned inline so that the same value feeds both the uuid argument and the
    // formatted id.
    INSTANCE = new SkipTraceKey("<skip trace>", uuid = UUID.randomUUID(), TraceSpan.formatId(uuid), ScopeNode.EMPTY, TraceOptionsFactory.defaults());
  }

  public SkipTraceKey(String name, UUID uuid, String id, Scope scope, TraceOptions options) {
    super(name, uuid, id, options);
    CoroutineUtils.checkState(scope.immutable);
    this.scope = scope;
  }

  @Override
  public Scope getRootScope() {
    return ScopeNode.EMPTY;
  }

  @Override
  public Scope resolveScope() {
    Scope result = getRootScope();
    Scope own = this.scope;
    Scope empty = ScopeNode.EMPTY;
    // If either scope is EMPTY, the other one is returned unchanged. Scopes are compared by
    // identity, not by contents.
    if (own != empty) {
      if (result == empty) {
        result = own;
      } else {
        // Collecting both scopes into a set removes the case where own and root are the same
        // object; that case returns the single scope directly.
        Set set = SetUtils.newSet(2, own, result);
        if (set.isEmpty()) {
          result = empty;
        } else if (set.size() == 1) {
          result = (Scope) set.iterator().next();
        } else {
          // merge the bindings of every scope chain into one map
          int count = 0;
          // The first pass sums the binding counts along each parent chain to size the merged map.
          // For example, own with 2 bindings whose parent has 1, plus a root with 3, gives 6.
          for (Scope node : (Set<Scope>) set) {
            do {
              count += node.bindings.size;
              node = node.parent;
            } while (node != null);
          }
          if (count == 0) {
            result = ScopeNode.EMPTY;
          } else {
            BindingMap merged = new BindingMap(count);
            for (Scope node : (Set<Scope>) set) {
              do {
                int index = 0;
                while (true) {
                  BindingMap bindings = node.bindings;
                  if (index >= bindings.size) {
                    break;
                  }
                  boolean added = merged.put((BindingKey) bindings.keyAt(index), bindings.valueAt(index)) == null;
                  // checkArgument fails when a key was already present in the merged map, whether
                  // it came from another scope or from an ancestor in the same chain.
                  CoroutineUtils.checkArgument(bindings.keyAt(index), "Duplicate bindings: %s", added);
                  index++;
                }
                node = node.parent;
              } while (node != null);
            }
            // The merged bindings become a parentless node, so lookups on the result no longer
            // walk the original chains.
            result = new ScopeNode(null, merged).toScope();
          }
        }
      }
    }
    return result;
  }
}
