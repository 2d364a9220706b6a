package unnamed

/** A view that holds a screen's scrolling content; MainActivity looks for the first one in a view tree. */
interface ScrollableContent
