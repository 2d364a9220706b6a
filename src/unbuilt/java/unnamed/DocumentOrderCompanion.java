package unnamed;

public final class DocumentOrderCompanion {
	public final DocumentOrder getBY_DOCUMENT_ID$com_google_firebase_firebase_firestore() {
        return DocumentOrder.BY_DOCUMENT_ID;
    }

	private DocumentOrderCompanion() { }

	public DocumentOrderCompanion(ConstructorMarker marker) {
		this();
	}
}
