/*
 * PdfBase subclass that only passes its dictionary to the parent.
 */
package unnamed;

public class ConfiguredBase extends PdfBase {
   public ConfiguredBase(PdfDict dict) {
      super(dict);
   }
}
