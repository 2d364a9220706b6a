package unnamed

/** A career title change waiting to be applied to the saved job title: the title before and after. */
data class SyncItem(val oldTitle: String, val newTitle: String)
