// Stand-in for the builder scope an expression-library builder block receives (FunctionSelector kind 0 only checks its type).
package unnamed;

public class BuilderScope {
}
