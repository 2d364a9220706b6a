/*
 * Wraps an ObjectId string as a value type whose equality, hash and text form all come from that
 * one string.
 */
package unnamed;

/**
 * A BSON ObjectId value.
 */
public final class ObjectIdValue {
  public final String value;

  /**
   * Creates a new instance.
   *
   * @param value the value
   */
  public ObjectIdValue(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ObjectIdValue)) return false;

    ObjectIdValue that = (ObjectIdValue) o;
    // A null value throws NullPointerException here and in hashCode, since neither guards it.
    return this.value.equals(that.value);
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return "BsonObjectId{" + "value='" + value + '\'' + '}';
  }
}
