/*
 * render performs four literal, non-regex replacements, each on every occurrence of its
 * placeholder.
 */
package unnamed;

/**
 * Fills a prompt template with a TemplateArgs. The recovered code does not show the templates'
 * placeholder syntax; this build replaces {{title}}, {{instructions}}, {{text}} and {{token}}.
 */
public final class PromptTemplateRenderer {

    public String render(String template, TemplateArgs args) {
        // The replacements run in sequence, so a placeholder inside an earlier argument is filled
        // too: a title containing {{text}} gets the text. A null title, instructions or text makes
        // replace throw; token passes through String.valueOf first.
        return template.replace("{{title}}", args.title)
                .replace("{{instructions}}", args.instructions)
                .replace("{{text}}", args.text)
                .replace("{{token}}", String.valueOf(args.token));
    }
}
