/*
 * add appends an element and returns the builder for chaining. build marks the backing array as
 * shared and wraps it, with the current size, in a frozen list.
 */
package unnamed;

public final class ArrayBuilder extends BaseArrayBuilder {

   @Override
   public final BaseArrayBuilder add(Object element) {
      this.append(element);
      return this;
   }

   public final ArrayFrozenList build() {
      this.contentsShared = true;
      Object[] contents = this.contents;
      return FrozenList.ofArray(this.size, contents);
   }

   public ArrayBuilder(int capacity) {
      super(capacity);
   }
}
