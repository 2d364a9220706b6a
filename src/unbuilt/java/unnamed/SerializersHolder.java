/*
 * Builds one shared Serializer from a string serializer and the Response serializer.
 */
package unnamed;

public abstract class SerializersHolder {
    public static final Serializer serializer = SerializerFactory.create(
            StringSerializer.INSTANCE,
            ResponseSerializerCompanion.Companion.serializer());
}
