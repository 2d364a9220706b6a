// Stand-in for the pieces of Firebase Firestore's pipeline query DispatchTask3 case 16 reorders (the pipeline and its stages, Sort with its orderings, Limit, the Field expression and Field.DOCUMENT_ID), under the names DispatchTask3 calls them by (Field as PipelineField: FieldExpression is another class).
package unnamed

/** One stage of a pipeline. */
open class PipelineStage

class LimitStage(@JvmField val limit: Int) : PipelineStage()

/** A field of the documents; __name__ is the document id. */
class PipelineField(@JvmField val path: String) {
    companion object {
        @JvmField
        val documentId = PipelineField("__name__")
    }
}

/** One sort key and its direction. */
class Ordering(@JvmField val expr: Any?, @JvmField val ascending: Boolean) {
    companion object {
        @JvmStatic
        fun ascending(expr: Any?): Ordering = Ordering(expr, true)
    }
}

class SortStage(@JvmField val orderings: Array<Ordering>, @JvmField val options: Map<String, Any?>) : PipelineStage() {
    companion object {
        @JvmField
        val BY_DOCUMENT_ID = SortStage(arrayOf(Ordering.ascending(PipelineField.documentId)), emptyMap())
    }
}

/** A pipeline: its stages in order. */
class PipelineQuery(@JvmField val stages: List<Any?>)
