/*
 * Element with a fixed width and height plus configuration.
 */
package unnamed;

public final class SizedLayout extends DimensionedElement {

   public SizedLayout(int width, int height, ElementConfig config) {
      super(width, height, config);
   }
}
