/*
 * Computes one SectionsViewModel value on each call to invoke, with the kind fixed at construction
 * choosing which. Every call reads the view model and repository afresh, so nothing is held here.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import mivirio.cvbuilder.enums.MenuType

/**
 * The SectionsViewModel's lazily built values: 0 the key rows of the menu type's section slots
 * (the first key of a row names its title), 1 the number of slots, 2 the chosen section, 3 the
 * ten title values of the section buttons.
 */
class SectionsValueFactory(val viewModel: SectionsViewModel, val kind: Int) : () -> Any? {
    /**
     * Kinds other than 0, 1 and 2, negatives included, all return the ten title LiveData objects
     * in button order.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val indexes = viewModel.repository.equalityChecker
            // Only five menu types have slot tables; any other type gets an empty array.
            when (viewModel.menuType) {
                MenuType.CAREER -> indexes.careerIndexes
                MenuType.EDUCATION -> indexes.educationIndexes
                MenuType.PROJECTS -> indexes.projectIndexes
                MenuType.REFERENCES -> indexes.referenceIndexes
                MenuType.USER_NAMED -> indexes.userNamedIndexes
                else -> arrayOf<IntArray>()
            }
        }
        // sectionIds must already hold an array; a null or non-array value makes this cast throw.
        1 -> (viewModel.sectionIds.value as Array<*>).size
        2 -> viewModel.repository.getChosenSectionIndex(viewModel.menuType)
        else -> arrayOf<MutableLiveData<String>>(
            viewModel.sectionTitle1, viewModel.sectionTitle2, viewModel.sectionTitle3, viewModel.sectionTitle4,
            viewModel.sectionTitle5, viewModel.sectionTitle6, viewModel.sectionTitle7, viewModel.sectionTitle8,
            viewModel.sectionTitle9, viewModel.sectionTitle10,
        )
    }
}
