package unnamed

import java.io.File

/** The contact photo of one contact (CollectorHandler kind 1): its file, if any, and the photo revision. */
class PhotoUpdate(@JvmField val contactId: String?, @JvmField val photo: File?, @JvmField val photoUri: Long)
