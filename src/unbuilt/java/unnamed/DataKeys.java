/*
 * Holds one tag string, produced by Logger3.createTag from "Data".
 */
package unnamed;

public abstract class DataKeys {
  public static final String DATA = Logger3
      .createTag("Data");
}
