package mivirio.cvbuilder.ui.resumescan

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import kotlinx.coroutines.SupervisorJob
import mivirio.cvbuilder.databinding.FragmentResumeScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resumescan.ResumeScanInitializer
import services.ServiceLocator
import tasks.FragmentTask
import uiutils.SHOW_EDGE_BOTTOM_NAV
import unnamed.SectionIndexProvider

/**
 * Builds a markdown report of warnings for each CV section and keeps it in warningText.
 */
class ResumeScanFragment : Fragment() {

    internal lateinit var binding: FragmentResumeScanBinding
    /**
     * addWarning reads this, so it must be assigned before runScan runs, or the lateinit read
     * throws.
     */
    private lateinit var mapWarnings: Map<String, List<String>>
    private val cvState: SectionIndexProvider by lazy(::SectionIndexProvider)
    private val warningsLazy = lazy(ResumeScanInitializer(this, 0))
    internal val reviewLazy = lazy(ResumeScanInitializer(this, 1))
    /**
     * Runs on the main thread, so the scan can call context and getString directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    internal var warningText = ""

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResumeScanBinding.bind(
            inflater.inflate(2131558459, container, false)
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (context as Activity).findViewById<Toolbar?>(2131362531)?.title =
            context?.getString(2132017787)
    }

    override fun onStart() {
        super.onStart()
        Handler(Looper.getMainLooper()).postDelayed(FragmentTask(this, 5), 3000)
        @Suppress("UNCHECKED_CAST")
        mapWarnings = warningsLazy.value as Map<String, List<String>>
        // Each onStart clears warningText and launches a new scan that fills it again.
        warningText = ""
        scope.launch {
            runScan()
        }
        SHOW_EDGE_BOTTOM_NAV()
    }

    /**
     * Runs the scan over each section of the CV and appends the matching warnings to [warningText].
     */
    private suspend fun runScan() {
        // The call order here sets the order of the sections in warningText.
        addResourceWarning(2132017772)
        addResourceWarning(2132017780)
        val personal = cvState.careerIndexes
        collectMessages(personal, 2132017771, 0)
        val education = cvState.educationIndexes
        collectMessages(education, 2132017775, 0)
        val workHistory = cvState.projectIndexes
        collectMessages(workHistory, 2132017785, 0)
        val skills = cvState.userNamedIndexes
        collectMessages(skills, 2132017792, 0)
        addResourceWarning(2132017790)
        addResourceWarning(2132017779)
        val custom = cvState.referenceIndexes
        collectMessages(custom, 2132017786, 0)
    }

    /**
     * Looks up the title of each entry in [sampleArray] (by the id at [index]) and appends the warnings
     * stored under the numbered label built from the string resource [additionalMessage].
     */
    private suspend fun collectMessages(
        sampleArray: Array<IntArray>, additionalMessage: Int, index: Int
    ) {
        for (i in sampleArray.indices) {
            val warnMessage = ServiceLocator.repository.getStringByKey(sampleArray[i][index])
            // Keys are 1-based: if the resource reads "X", three entries look up "X 1", "X 2", "X
            // 3". A detached fragment has no context, so nothing is appended.
            context?.getString(additionalMessage)?.let { addWarning("$it ${i + 1}", warnMessage) }
        }
    }

    /**
     * Appends the warnings stored under [key] in [mapWarnings] to [warningText] as a markdown section.
     * @param key The section label to look up.
     * @param detail Optional detail shown after the label.
     * Note: the heading shown in the UI is "Key - Detail", or just "Key" when there is no detail.
     * Returns null when [mapWarnings] has no entry for [key].
     */
    private fun addWarning(key: String, detail: String?) = mapWarnings[key]?.let { list ->
        if (list.isNotEmpty()) {
            // An empty list adds no heading at all. For key "K 2", detail "D" and warnings a and
            // b, this appends "### **K 2** - D\n- a\n- b\n\n---\n\n".
            warningText += if (detail.isNullOrBlank()) "### **$key**"
            else "### **$key** - $detail"
            list.forEach { warningText = "$warningText\n- $it" }
            warningText = "$warningText\n\n---\n\n"
        }
    }

    /**
     * Appends the warnings for the string resource [resId] to [warningText].
     */
    private fun addResourceWarning(@StringRes resId: Int) {
        context?.getString(resId)?.let { addWarning(it, null) }
    }
}
