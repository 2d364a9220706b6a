/*
 * Pairs a lazily produced template string with one renderer shared by all instances; the template
 * is computed on the first getValue call.
 */
package unnamed;

import kotlin.Lazy;

/**
 * The experimental prompt's template (null while none is available) and the renderer that fills
 * it in.
 */
public final class PromptTemplateService {
    public static final PromptTemplateRenderer renderer = new PromptTemplateRenderer();

    public final Lazy<String> template;

    public PromptTemplateService(Lazy<String> template) {
        this.template = template;
    }
}
