/*
 * Tree node with left and right SegmentNode children that, through updateKey, tracks which child
 * contains a given coordinate and keeps that hit in leftChild. The other methods walk the children
 * recursively, and the timestamp and empty value serve the Timed and TreeNode contracts.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentNode extends NodeBase implements TreeNode, Timed {
   public SegmentNode leftChild;
   public SegmentNode rightChild;
   public long timestamp;

   static {
      new SegmentCompanion(null);
   }

   @Override
   public final void clearChildren() {
      this.rightChild = null;
      this.leftChild = null;
   }

   /**
    * Only leftChild is examined when it is set, and rightChild only when leftChild is null. A
    * child counts if its node is attached or, recursively, one of its own children counts.
    */
   public final boolean hasAttachedChild() {
      SegmentNode child = this.leftChild;
      boolean result;
      if(child == null) {
         child = this.rightChild;
         if(child != null) {
            result = child.node.isAttached || child.hasAttachedChild();
         } else {
            result = false;
         }
      } else {
         result = child.node.isAttached || child.hasAttachedChild();
      }

      return result;
   }

   @Override
   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public final Object getEmptyValue() {
      return EmptyValues.VALUE;
   }

   /**
    * Recurses into rightChild if set, otherwise into leftChild, so at most one child is visited
    * per level.
    */
   public final void disposeChildren() {
      SegmentNode child = this.rightChild;
      if(child == null) {
         child = this.leftChild;
         if(child != null) {
            child.disposeChildren();
         }
      } else {
         child.disposeChildren();
      }

   }

   /**
    * Depth-first over both children, right before left; afterwards only leftChild is cleared on
    * this node.
    */
   public final void detachAll() {
      SegmentNode child = this.rightChild;
      if(child != null) {
         child.detachAll();
      }

      child = this.leftChild;
      if(child != null) {
         child.detachAll();
      }

      this.leftChild = null;
   }

   public final void updateKey(CallbackAdapter2 coordinate) {
      SegmentNode current = this.leftChild;
      SegmentNode found;
      // The current leftChild is kept while the packed drag position still falls inside its
      // bounds. Otherwise, if this node is attached, a visitor searches for a new hit and leaves
      // it in the holder.
      if(current != null && FilterUtils.isInsideBounds(current, AppHelpers.packDragPosition(coordinate))) {
         found = current;
      } else {
         found = null;
         if(this.node.isAttached) {
            ValueHolder holder = new ValueHolder();
            ModifierFactory.visit(this, new FindVisitor(0, holder, this, coordinate));
            found = (SegmentNode)holder.value;
         }
      }

      SegmentNode next = found;
      SegmentNode sibling;
      // Newly entered: refresh the found node's drawing state and detach the right subtree.
      if(found != null && current == null) {
         FilterUtils.updateDrawingState(found, coordinate);
         sibling = this.rightChild;
         if(sibling != null) {
            sibling.detachAll();
         }
      } else if(found == null && current != null) {
         sibling = this.rightChild;
         if(sibling != null) {
            FilterUtils.updateDrawingState(sibling, coordinate);
         }

         current.detachAll();
      } else if(!Intrinsics.areEqual(found, current)) {
         if(found != null) {
            FilterUtils.updateDrawingState(found, coordinate);
         }

         if(current != null) {
            current.detachAll();
         }
      } else if(found != null) {
         found.updateKey(coordinate);
      } else {
         sibling = this.rightChild;
         if(sibling != null) {
            sibling.updateKey(coordinate);
         }
      }

      this.leftChild = next;
   }

   public final void startChildren() {
      SegmentNode child = this.rightChild;
      if(child == null) {
         child = this.leftChild;
         if(child != null) {
            child.startChildren();
         }
      } else {
         child.startChildren();
      }

   }
}
