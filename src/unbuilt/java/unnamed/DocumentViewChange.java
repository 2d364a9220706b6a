/*
 * Pairs a change kind with an evaluation context. Equality covers both fields, and the hash is
 * built from the kind plus the context's key path and data.
 */
package unnamed;

public final class DocumentViewChange {
	public DocumentViewChange(ChangeKind document, EvalContext view) {
		this.document = document;
		this.view = view;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof DocumentViewChange &&
				document.equals(((DocumentViewChange)other).document) &&
				view.equals(((DocumentViewChange)other).view)) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = (document.hashCode() + 1891) * 31;
		// Reads the key path and data of view instead of calling view.hashCode, and throws if
		// either field is null.
		result = (view.key.path.hashCode() + result) * 31;
		return view.data.hashCode() + result;
	}

	@Override
	public final String toString() {
		return "DocumentViewChange(" + view + "," + document + ")";
	}

	public final ChangeKind document;
	public final EvalContext view;
}
