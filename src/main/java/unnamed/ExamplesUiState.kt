/*
 * Holds everything the examples screen draws as one immutable value. Each change is a new
 * instance, made with the data class copy or with the companion's mask-based copy.
 */
package unnamed

/**
 * The examples screen: the section's examples, the banner and the assistant, the target title the
 * user typed (isInputEdited once edited), the assistant's hint and message, the generated examples
 * and their section, and whether a generation runs and how many are left.
 */
data class ExamplesUiState(
    val examples: String,
    val bannerVisible: Boolean,
    val assistantVisible: Boolean,
    val assistantExpanded: Boolean,
    val targetTitle: String,
    val isInputEdited: Boolean,
    val inputHint: String,
    val errorMessage: String?,
    val generatedExamples: String,
    val isGenerating: Boolean,
    val remainingSectionCount: Int,
    val generatedSectionNumber: Int?,
) {
    /**
     * copy builds a new state field by field from mask. Bit value 1 keeps examples, 2 keeps
     * bannerVisible, and so on up to 2048 for generatedSectionNumber; bit 32 is never read. For
     * example, mask 4079 has every bit but 16 set, so it keeps all fields and takes only
     * targetTitle from the argument. A clear bit on examples, targetTitle, inputHint or
     * generatedExamples with a null argument throws at the !!. errorMessage and
     * generatedSectionNumber accept null.
     */
    companion object {
        /**
         * The callers' copy: a set bit in mask keeps the state's value (bit n for field n; the
         * edited flag, field 5, is always kept), a clear bit takes the argument.
         */
        @JvmStatic
        fun copy(
            state: ExamplesUiState,
            examples: String?,
            bannerVisible: Boolean,
            assistantVisible: Boolean,
            assistantExpanded: Boolean,
            targetTitle: String?,
            inputHint: String?,
            errorMessage: String?,
            generatedExamples: String?,
            isGenerating: Boolean,
            remainingSectionCount: Int,
            generatedSectionNumber: Int?,
            mask: Int,
        ): ExamplesUiState = ExamplesUiState(
            if (mask and 1 != 0) state.examples else examples!!,
            if (mask and 2 != 0) state.bannerVisible else bannerVisible,
            if (mask and 4 != 0) state.assistantVisible else assistantVisible,
            if (mask and 8 != 0) state.assistantExpanded else assistantExpanded,
            if (mask and 16 != 0) state.targetTitle else targetTitle!!,
            state.isInputEdited,
            if (mask and 64 != 0) state.inputHint else inputHint!!,
            if (mask and 128 != 0) state.errorMessage else errorMessage,
            if (mask and 256 != 0) state.generatedExamples else generatedExamples!!,
            if (mask and 512 != 0) state.isGenerating else isGenerating,
            if (mask and 1024 != 0) state.remainingSectionCount else remainingSectionCount,
            if (mask and 2048 != 0) state.generatedSectionNumber else generatedSectionNumber,
        )
    }
}
