package unnamed;

/**
 * The image loader (Coil's ImageLoader) that DependencyGraphProvider.createDependencyGraph builds.
 */
public interface DependencyGraph {
}
