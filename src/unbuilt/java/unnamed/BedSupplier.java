/*
 * A singleton ValueSupplier that creates one SuppliedValue when constructed, wraps it in a
 * SupplierCell, and returns that cell's stored value from get.
 */
package unnamed;

public final class BedSupplier implements ValueSupplier {
   public static final BedSupplier INSTANCE = new BedSupplier();
   public final SupplierCell supplier;

   public BedSupplier() {
      SuppliedValue created = new SuppliedValue();
      this.supplier = new SupplierCell(created);
   }

   @Override
   public final Object get() {
      // The cast fails with ClassCastException if the cell's value is not a SuppliedValue.
      SuppliedValue value = (SuppliedValue) this.supplier.value;
      return value;
   }
}
