/*
 * Parses link reference definitions of the form [label]: destination "title" at the start of a
 * paragraph, taking one line per feed call. Each line is appended to a shared paragraph buffer and
 * then scanned by a state machine kept in LinkDefinitionState. That state survives between calls,
 * so a label or title can carry on into the next line. A completed definition clears the buffer,
 * so whatever remains is ordinary text that emit hands to the inline parser. closeBlock unlinks
 * the paragraph node when nothing remains.
 */
package unnamed;

import java.util.Locale;
import java.util.regex.Pattern;

public final class LinkReferenceParser extends BlockParserBase {
    public final ParagraphNode result;
    public final LinkDefinitionState state;

    public LinkReferenceParser() {
        ParagraphNode paragraphNode = new ParagraphNode();
        LinkDefinitionState definitionState = new LinkDefinitionState();
        this.result = paragraphNode;
        this.state = definitionState;
    }

    @Override
    public final void feed(CharSequence charSequence) {
        int titleEnd;
        String replaceAll;
        LinkDefinitionState definition = this.state;
        StringBuilder sb = definition.paragraph;
        // Lines are joined with '\n' so the paragraph keeps its line breaks; the first line gets
        // no leading separator.
        if (sb.length() != 0) {
            sb.append('\n');
        }
        sb.append(charSequence);
        int index = 0;
        while (index < charSequence.length()) {
            // StateIndex.indexOf turns the stored state into a step. Step 0 looks for '[', step 1
            // scans the label, step 2 the destination, step 3 a title opener and step 4 the title,
            // while step 5 stops at once. The loop ends when index reaches the end of the line,
            // leaving the state set for the next line.
            int step = StateIndex.indexOf(definition.state);
            if (step == 0) {
                index = CharScanner.skipSpaceTab(charSequence, index, charSequence.length());
                if (index < charSequence.length() && charSequence.charAt(index) == '[') {
                    definition.state = 2;
                    definition.label = new StringBuilder();
                    int next = index + 1;
                    // A '[' at the very end of the line means the label continues on the next
                    // line, so a newline is recorded in it.
                    if (next >= charSequence.length()) {
                        definition.label.append('\n');
                    }
                    index = next;
                } else {
                    index = -1;
                }
            } else if (step == 1) {
                int labelEnd = LinkScanner.scanLabelContent(index, charSequence);
                if (labelEnd == -1) {
                    index = -1;
                } else {
                    definition.label.append(charSequence, index, labelEnd);
                    // The label ran to the end of the line without a ']', so a newline is kept and
                    // scanning resumes on the next line.
                    if (labelEnd >= charSequence.length()) {
                        definition.label.append('\n');
                        index = labelEnd;
                    } else if (charSequence.charAt(labelEnd) != ']') {
                        index = -1;
                    } else {
                        int colon = labelEnd + 1;
                        // A definition needs ':' directly after ']', and labels longer than 999
                        // characters are rejected.
                        if (colon >= charSequence.length() || charSequence.charAt(colon) != ':' || definition.label.length() > 999) {
                            index = -1;
                        } else {
                            String rawLabel = definition.label.toString();
                            Pattern pattern = Escaping.ESCAPE_PATTERN;
                            // The label is normalized for matching: it is trimmed, lower-cased in
                            // Locale.ROOT, and each WHITESPACE match is replaced with one space.
                            // For example "[ Foo ]:" gives "foo". A label that is empty after this
                            // is not a definition.
                            String lowerCase = rawLabel.trim().toLowerCase(Locale.ROOT);
                            replaceAll = Escaping.WHITESPACE.matcher(lowerCase).replaceAll(" ");
                            if (replaceAll.isEmpty()) {
                                index = -1;
                            } else {
                                definition.normalizedLabel = replaceAll;
                                definition.state = 3;
                                // labelEnd + 2 is the first character after the colon.
                                index = CharScanner.skipSpaceTab(charSequence, labelEnd + 2, charSequence.length());
                            }
                        }
                    }
                }
            } else if (step == 2) {
                int destinationStart = CharScanner.skipSpaceTab(charSequence, index, charSequence.length());
                int destinationEnd = LinkScanner.scanDestination(destinationStart, charSequence);
                if (destinationEnd == -1) {
                    index = -1;
                } else {
                    // A destination in angle brackets loses its brackets, so "<a b>" is stored as
                    // "a b".
                    if (charSequence.charAt(destinationStart) == '<') {
                        replaceAll = charSequence.subSequence(destinationStart + 1, destinationEnd - 1).toString();
                    } else {
                        replaceAll = charSequence.subSequence(destinationStart, destinationEnd).toString();
                    }
                    definition.destination = replaceAll;
                    index = CharScanner.skipSpaceTab(charSequence, destinationEnd, charSequence.length());
                    // A destination that ends the line already makes a valid definition, so the
                    // buffered text is cleared; a title may still follow on the next line.
                    if (index >= charSequence.length()) {
                        definition.referenceValid = true;
                        sb.setLength(0);
                        definition.state = 4;
                    } else if (index == destinationEnd) {
                        index = -1;
                    } else {
                        definition.state = 4;
                    }
                }
            } else if (step == 3) {
                index = CharScanner.skipSpaceTab(charSequence, index, charSequence.length());
                // At the end of the line the state changes and the next line is examined in that
                // new state.
                if (index >= charSequence.length()) {
                    definition.state = 1;
                } else {
                    definition.titleDelimiter = (char) 0;
                    char charAt = charSequence.charAt(index);
                    // Double and single quotes close with the same character, and '(' closes with
                    // ')'; any other character leaves the delimiter at 0, meaning no title.
                    if (charAt != '\"' && charAt != '\'') {
                        if (charAt == '(') {
                            definition.titleDelimiter = ')';
                        }
                    } else {
                        definition.titleDelimiter = charAt;
                    }
                    if (definition.titleDelimiter != 0) {
                        definition.state = 5;
                        definition.title = new StringBuilder();
                        index++;
                        if (index == charSequence.length()) {
                            definition.title.append('\n');
                        }
                    } else {
                        // Without a title opener, finishReference records the definition. index is
                        // not advanced, so the same text is examined again in the new state.
                        definition.finishReference();
                        definition.state = 1;
                    }
                }
            } else if (step == 4) {
                titleEnd = LinkScanner.scanTitleContent(charSequence, index, definition.titleDelimiter);
                if (titleEnd != -1) {
                    definition.title.append(charSequence.subSequence(index, titleEnd));
                    // A titleEnd inside the line is where the closing delimiter sits. Only spaces
                    // or tabs may follow it for the definition to count.
                    if (titleEnd < charSequence.length()) {
                        index = CharScanner.skipSpaceTab(charSequence, titleEnd + 1, charSequence.length());
                        if (index != charSequence.length()) {
                            index = -1;
                        } else {
                            definition.referenceValid = true;
                            definition.finishReference();
                            sb.setLength(0);
                            definition.state = 1;
                        }
                    } else {
                        // The title reached the end of the line unclosed, so a newline is kept and
                        // scanning continues on the next line.
                        definition.title.append('\n');
                        index = titleEnd;
                    }
                } else {
                    index = -1;
                }
            } else if (step == 5) {
                return;
            }
            // Any failure sets the final state and stops parsing. The text stays in the buffer and
            // is later parsed as paragraph content.
            if (index == -1) {
                definition.state = 6;
                return;
            }
        }
    }

    @Override
    public final void closeBlock() {
        LinkDefinitionState definition = this.state;
        // If every line was used up by definitions, the paragraph node is unlinked so that no
        // empty paragraph remains.
        if (definition.paragraph.length() == 0) {
            this.result.unlink();
        }
    }

    @Override
    public final Node2 getSink() {
        return this.result;
    }

    @Override
    public final void emit(InlineParser inlineParser) {
        StringBuilder sb = this.state.paragraph;
        // Only leftover text is parsed; an empty buffer adds no inline content.
        if (sb.length() > 0) {
            inlineParser.parse(sb.toString(), this.result);
        }
    }

    @Override
    public final BlockContinuation resolveLink(ParserState parserState) {
        // A blank line ends this block; any other line continues it from the parser's current
        // index.
        if (parserState.blank) {
            return null;
        }
        return BlockContinuation.atIndex(parserState.index);
    }
}
