/*
 * Contract for any value that exposes an integer number.
 */
package unnamed;

public interface Numbered {
   int getNumber();
}
