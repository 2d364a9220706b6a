package unnamed

/** One paywall testimonial: the reviewer's name, their photo (or none) and the quote. */
class Review(@JvmField val name: String, @JvmField val photoRes: Int?, @JvmField val text: String)
