/*
 * Declares a two-way conversion between objects and their text form.
 */
package unnamed;

public interface Codec {
    String serialize(Object value);

    Object deserialize(String text);
}
