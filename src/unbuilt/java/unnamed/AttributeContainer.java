/*
 * Exposes the entries of a wrapped PDF dictionary as named attributes. The entry under
 * PdfName.RESERVED_KEY is not treated as an attribute. Reads go straight to the dictionary. A
 * write replaces the entry and then passes both the previous and the new value to notifyChanged.
 * toString adds every attribute name and its value after the wrapper's own text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AttributeContainer extends DictionaryWrapper {

   public AttributeContainer() {}

   public AttributeContainer(PdfDict dictionary) {
      super(dictionary);
   }

   /**
    * Names come back in the dictionary map's iteration order.
    */
   public List<String> getAttributeNames() {
      ArrayList<String> names = new ArrayList<>();
      Iterator entries = this.getDictionary().items.entrySet().iterator();

      while(entries.hasNext()) {
         PdfName key = (PdfName)((Map.Entry)entries.next()).getKey();
         // Skips the reserved key so that it never appears among the attribute names or in
         // toString.
         if(!PdfName.RESERVED_KEY.equals(key)) {
            names.add(key.name);
         }
      }

      return names;
   }

   public PdfObject getAttribute(String name) {
      return this.getDictionary().getItem(name);
   }

   public PdfObject getAttributeOrDefault(String name, PdfObject defaultValue) {
      PdfObject value = this.getDictionary().getItem(name);
      PdfObject result = value;
      // Only a missing entry (null) falls back to the default; any stored object is returned as it
      // is.
      if(value == null) {
         result = defaultValue;
      }

      return result;
   }

   public void setAttribute(String name, PdfObject value) {
      // The old value has to be read before setItem overwrites it, or notifyChanged would get the
      // new value twice. It is null when the name was absent.
      PdfObject oldValue = this.getAttribute(name);
      this.getDictionary().setItem(PdfName.of(name), value);
      this.notifyChanged(oldValue, value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(", attributes={");
      Iterator<String> names = this.getAttributeNames().iterator();

      while(names.hasNext()) {
         String name = names.next();
         builder.append(name);
         builder.append('=');
         builder.append(this.getAttribute(name));
         // Adds the separator only between pairs, so no comma trails the last one. Two attributes
         // give "a=1, b=2}".
         if(names.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append('}');
      return builder.toString();
   }
}
