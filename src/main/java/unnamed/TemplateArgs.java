/*
 * An immutable holder for the four values the prompt template is filled with. Its public final
 * fields are set only by the constructor.
 */
package unnamed;

/**
 * What the experimental prompt template is filled with: a number the resolver fixes (12), the
 * section title, the output instructions and the user's text.
 */
public final class TemplateArgs {
    public final int token;
    public final String title;
    public final String instructions;
    public final String text;

    public TemplateArgs(int token, String title, String instructions, String text) {
        this.token = token;
        this.title = title;
        this.instructions = instructions;
        this.text = text;
    }
}
