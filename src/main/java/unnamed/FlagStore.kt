package unnamed

/**
 * What AppServices.getFlagStore hands out; nothing in the app calls it.
 */
class FlagStore
