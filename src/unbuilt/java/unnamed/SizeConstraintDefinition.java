/*
 * Defines the SizeConstraint attribute. Its text values "", "fill" and "fixed" map to the DEFAULT,
 * FILL and FIXED size modes and are decoded with the shared size-constraint mapper.
 */
package unnamed;

import java.util.Map;

public final class SizeConstraintDefinition extends AttributeDefinitionBase {
    public static final SizeConstraintDefinition SIZE_CONSTRAINT;


    static {
        Pair2[] pairs = {
                new Pair2("", SizeMode.DEFAULT),
                new Pair2("fill", SizeMode.FILL),
                new Pair2("fixed", SizeMode.FIXED)
        };
        SIZE_CONSTRAINT = new SizeConstraintDefinition("SizeConstraint", MapFactory.mapOf(pairs), ValueMapper.SIZE_CONSTRAINT_MAPPER);
    }

    public SizeConstraintDefinition(String attributeName, Map registry, Mapper decoder) {
        super(attributeName, registry, decoder);
    }
}
