package unnamed

/** A cipher built from a key, as the key managers hand it out. */
interface CipherPrimitive
