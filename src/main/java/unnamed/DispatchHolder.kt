package unnamed

/**
 * The plain holder kinds that the built code makes: a tag with two slots. The other kinds of
 * this merged class stand in DispatchHolderRest.kt under src/unbuilt (nothing in the build makes them).
 */
class DispatchHolder {
    var tag: Int = 0
    var primary: Any? = null
    var secondary: Any? = null

    constructor(tag: Int, primary: Any?, secondary: Any?) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    constructor(tag: Int, primary: Any?, secondary: Any?, flag: Boolean) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    constructor(tag: Int, flag: Boolean) {
        this.tag = tag
    }
}
