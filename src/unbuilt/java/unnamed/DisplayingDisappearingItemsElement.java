/*
 * Element holding an item animator: getState creates a node bound to it, and setState moves an
 * existing node over to this element's animator. Equality and hash depend only on the animator, so
 * two elements with the same animator count as equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class DisplayingDisappearingItemsElement extends AbstractCallbackHolder {
   public final ItemAnimator animator;

   public DisplayingDisappearingItemsElement(ItemAnimator animator) {
      this.animator = animator;
   }

   @Override
   public final BaseController getState() {
      DisappearingItemsNode itemsNode = new DisappearingItemsNode();
      // Only the node's field is set here; the animator's attachedNode is set in setState alone.
      itemsNode.animator = this.animator;
      return itemsNode;
   }

   @Override
   public final void setState(BaseController controller) {
      DisappearingItemsNode itemsNode = (DisappearingItemsNode) controller;
      ItemAnimator current = itemsNode.animator;
      ItemAnimator animator = this.animator;
      // The swap happens only when the animators differ and the node is attached; on a detached
      // node the old animator stays in place.
      if (!Intrinsics.areEqual(current, animator) && itemsNode.nodeState.isAttached) {
         ItemAnimator previous = itemsNode.animator;
         // The old animator is reset and its host and index are cleared before the new one takes
         // the node.
         previous.reset();
         previous.host = null;
         previous.lastIndex = -1;
         animator.attachedNode = itemsNode;
         itemsNode.animator = animator;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayingDisappearingItemsElement)) {
         return false;
      } else if (!Intrinsics.areEqual(this.animator, ((DisplayingDisappearingItemsElement)other).animator)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.animator.hashCode();
   }

   @Override
   public final String toString() {
      return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
   }
}
