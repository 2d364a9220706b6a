// Stand-in for androidx.activity.enableEdgeToEdge and SystemBarStyle (activity-ktx): no system bars are drawn here, so the window is left as it is.
@file:JvmName("EdgeToEdge")

package androidx.activity

class SystemBarStyle private constructor(val lightScrim: Int, val darkScrim: Int, val nightMode: Int) {
    companion object {
        @JvmStatic
        fun auto(lightScrim: Int, darkScrim: Int): SystemBarStyle = SystemBarStyle(lightScrim, darkScrim, 0)

        @JvmStatic
        fun dark(scrim: Int): SystemBarStyle = SystemBarStyle(scrim, scrim, 2)

        @JvmStatic
        fun light(scrim: Int, darkScrim: Int): SystemBarStyle = SystemBarStyle(scrim, darkScrim, 1)
    }
}

/**
 * Does nothing here; androidx makes the window draw behind the system bars, using the given
 * scrims.
 */
@JvmName("enable")
@JvmOverloads
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle = SystemBarStyle.auto(0, 0),
    navigationBarStyle: SystemBarStyle = SystemBarStyle.auto(0, 0),
) {
}
