/*
 * Matches regular files by name alone. resume_42_photo.jpg passes, while a directory or
 * resume_42.jpg does not.
 */
package unnamed

import java.io.File
import java.io.FileFilter

/** The photos of the library's resumes: resume_{id}_photo.jpg (ResumeLibraryRepository2.photoFile). */
class PhotoFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.startsWith("resume_") && file.name.endsWith("_photo.jpg")
}
