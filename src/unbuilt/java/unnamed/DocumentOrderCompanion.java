/*
 * Companion giving access to DocumentOrder.BY_DOCUMENT_ID. The marker constructor only delegates
 * to the private no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DocumentOrderCompanion {
	public final DocumentOrder getBY_DOCUMENT_ID$com_google_firebase_firebase_firestore() {
        return DocumentOrder.BY_DOCUMENT_ID;
    }

	private DocumentOrderCompanion() { }

	public DocumentOrderCompanion(DefaultConstructorMarker marker) {
		this();
	}
}
