package unnamed

import androidx.lifecycle.MutableLiveData
import mivirio.cvbuilder.enums.MenuType

/**
 * One AI rewrite of an editor field: the section, CV and entry it was asked for, the CV loaded at
 * the time, the field's state and its text then. A rewrite applies only while all of them still
 * match.
 */
data class AiRewriteRequest(
    val menuType: MenuType,
    val cvId: String,
    val selectedIndex: Int,
    val loadedKey: String?,
    val state: MutableLiveData<String>,
    val originalText: String,
)
