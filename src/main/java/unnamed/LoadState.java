/*
 * Enumerates three load states, with ordinals LOADING, READY, UNAVAILABLE.
 */
package unnamed;

public enum LoadState {
  LOADING,
  READY,
  UNAVAILABLE,
}
