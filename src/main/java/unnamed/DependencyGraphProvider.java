/*
 * A single-method interface implemented by the Application to supply the DependencyGraph.
 */
package unnamed;

/**
 * The image loader's factory hook (Coil's ImageLoaderFactory): the Application implements it so the
 * loader singleton is built by createDependencyGraph.
 */
public interface DependencyGraphProvider {
    DependencyGraph createDependencyGraph();
}
