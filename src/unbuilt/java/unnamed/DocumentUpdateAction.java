/*
 * Function object that, when invoked on a TextDocument, replaces the range from startPos to endPos
 * with the stored lines and returns the unit result. A non-TextDocument argument fails the cast.
 */
package unnamed;

public final class DocumentUpdateAction implements Mapper {
	public DocumentUpdateAction(int replaceRangeStart, int replaceRangeEnd, LineList lines) {
		this.editor = lines;
		this.startPos = replaceRangeStart;
		this.endPos = replaceRangeEnd;
	}

	@Override
	public final Object invoke(Object invoke) {
		TextDocument.replaceRange((TextDocument) invoke, editor, startPos, endPos);
		return UnitResult.INSTANCE;
	}

	public final LineList editor;
	public final int startPos;
	public final int endPos;
}
