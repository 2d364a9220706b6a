package unnamed;

import org.json.JSONObject;

import mivirio.cvbuilder.enums.MenuType;

/**
 * Builds the assistant prompt for a request. English INTRO/CAREER requests in
 * the legacy dialog flow that are enrolled in the prompt experiment may get the
 * experimental prompt; every other request gets the production prompt.
 */
public final class ExperimentPromptResolver {

    public final ExperimentSettings settings;
    public final ExperimentClientHolder clientHolder;
    public final PromptTemplateService promptService;

    public static final ExperimentPromptSupport hasher = new ExperimentPromptSupport(null);

    static {
        // Initializes the template service together with this class.
        PromptTemplateRenderer renderer = PromptTemplateService.renderer;
    }

    public ExperimentPromptResolver(ExperimentSettings settings, ExperimentClientHolder clientHolder,
            PromptTemplateService promptService) {
        this.settings = settings;
        this.clientHolder = clientHolder;
        this.promptService = promptService;
    }

    /**
     * Reads the stored experiment assignment. Null when the configuration is
     * not enabled, its ui_flow is not legacy_dialog, the assignment is missing
     * or {@link ExperimentAssignment#NONE}, or reading it fails.
     */
    public ExperimentAssignment fetchAssignment() {
        try {
            JSONObject root = new JSONObject(
                    ExperimentPromptSupport.readConfigJson((ExperimentConfigSource) settings.configSource));
            // Only a JSON boolean true enables the experiment; a string "true" or a missing key
            // leaves it off.
            if (Boolean.TRUE.equals(root.opt("enabled")) && "legacy_dialog".equals(root.optString("ui_flow"))) {
                ExperimentAssignment assignment = ExperimentAssignment.companion.fromWire(root.optString("experiment_id"),
                        root.optString("variant"), root.optString("assignment_version"),
                        root.optString("prompt_version"));
                // NONE is treated the same as no assignment, so callers only ever see null or a
                // real assignment.
                if (assignment == null || assignment == ExperimentAssignment.NONE) {
                    return null;
                }
                return assignment;
            }
            return null;
        } catch (Throwable t) {
            // Any failure, including malformed JSON or a missing config source, counts as not
            // enrolled.
            return null;
        }
    }

    /**
     * Builds the prompt for a request. The production prompt carries
     * {@link ExperimentAssignment#NONE}. The experimental prompt is used only
     * when the remotely resolved assignment matches the stored one and has
     * prompt version "v2"; a matching assignment with another prompt version
     * keeps the production prompt but carries the resolved assignment.
     */
    public PromptResult buildPromptResult(PromptMenu request, PromptFlow flow) {
        // Template uses %s that gets replaced with the inner-text.
        String v1Prompt = String.format(request.getAssistantPrompt(), request.getTrimmedText());
        // The hash is over the unformatted template, not the formatted prompt, so requests sharing
        // a template share a hash regardless of their text.
        PromptResult production = new PromptResult(v1Prompt, hasher.hash(request.getAssistantPrompt()),
                ExperimentAssignment.NONE);

        MenuType menuType = request.getMenuType();
        if (request.getLanguage() != AppLanguage.ENGLISH) {
            return production;
        }

        if (!(menuType == MenuType.INTRO || menuType == MenuType.CAREER)
                || flow != PromptFlow.LEGACY_DIALOG) {
            return production;
        }

        ExperimentAssignment assignment = fetchAssignment();
        if (assignment == null) {
            return production;
        }

        int TOKEN = 12;
        String instructions;
        String title;
        String template;
        MenuType type = request.getMenuType();
        switch (type) {
            case INTRO:
                title = "Personal Statement";
                break;
            case CAREER:
                title = "Career";
                break;
            default:
                return production;
        }
        switch (type) {
            case INTRO:
                instructions = "Return one prose paragraph.";
                break;
            // Only INTRO and CAREER get past the earlier checks, so this branch serves CAREER.
            default:
                instructions = "Return Markdown bullet points, each starting with exactly one \"- \". Start each bullet with an active verb where appropriate without overstating responsibility.";
                break;
        }
        template = (String) promptService.template.getValue();
        // A missing template falls back before the remote lookup, so no lookup is made in that
        // case.
        if (template == null) {
            return production;
        }

        String rendered;
        rendered = PromptTemplateService.renderer.render(template,
                new TemplateArgs(TOKEN, title, instructions, request.getTrimmedText()));

        ExperimentAssignment resolved;
        // The remote result is checked against the stored assignment below; a mismatch in
        // experiment or variant falls back to production.
        try {
            resolved = ExperimentPromptSupport.resolveAssignment((ExperimentClient) clientHolder.client, assignment);
        } catch (Throwable t) {
            // A failed lookup falls back to the production prompt.
            resolved = null;
        }
        // The resolved assignment must match the stored experiment and variant.
        if (resolved == null || resolved == ExperimentAssignment.NONE
                || !resolved.experimentId.equals(assignment.experimentId)
                || !resolved.variant.equals(assignment.variant)) {
            return production;
        }

        // The v2 result carries this fixed hash instead of hashing the rendered text, so every
        // experimental prompt reports the same hash whatever the input.
        if (resolved.promptVersion.equals("v2")) {
            return new PromptResult(rendered,
                    "a87d35964d7417dff850373a6fdf40568a335a6542ae98106e1b9a50e1f0771b",
                    resolved);
        }
        // Other prompt versions keep the production prompt and hash.
        return new PromptResult(production.prompt, production.promptHash, resolved);
    }
}
