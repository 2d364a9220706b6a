package unnamed;

/**
 * Declaration order fixes each constant's ordinal, so reordering changes it.
 */
@SerializableMarker
public enum ComparisonOperator {

  /** Greater than or equal. */
  GREATER_THAN_OR_EQUAL,

  /** Greater than. */
  GREATER_THAN,

  /** Less than or equal. */
  LESS_THAN_OR_EQUAL,

  /** Less than. */
  LESS_THAN,

  /** Equals. */
  EQUALS;

  public static final ComparisonOperatorCompanion Companion = new ComparisonOperatorCompanion(null);

  /**
   * The serializer is built on first use, not at class load.
   */
  private static final Lazy2 $cachedSerializer$delegate =
      ParcelWriter.lazyOf(LazyThreadSafety.PUBLICATION, SerializerInitializers.COMPARISON_OPERATOR);

  public static final Lazy2 serializerDelegate() {
    return $cachedSerializer$delegate;
  }
}
