/*
 * Maps each rewrite entry screen to a fixed string, held in the value field rather than taken from
 * name().
 */
package unnamed

/**
 * The screen an AI rewrite was asked from; value is the name it has in the experiment config and
 * in the rewrite's bundle ("ui_flow").
 */
enum class PromptFlow(@JvmField val value: String) {
    COMPARISON_ACTIVITY("comparison_activity"),
    LEGACY_DIALOG("legacy_dialog"),
}
