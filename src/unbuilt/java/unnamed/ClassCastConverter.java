/*
 * A BinaryConverter that never yields a value: convert always throws ClassCastException, whatever
 * visitor it receives.
 */
package unnamed;

public final class ClassCastConverter extends BinaryConverter {
  @Override
  public final ObjectWrapper convert(Visitor visitor) {
    throw new ClassCastException();
  }

  public ClassCastConverter(ChildNode leftChild, ChildNode rightChild, AfmParser handler) {
    super(leftChild, rightChild, handler);
  }
}
