/*
 * Decides whether an expiration date is still active. A reference date is trusted only while it is
 * recent and the purchase is not promotional; otherwise the current clock, read through getNow, is
 * used.
 */
package unnamed

import java.util.Date

class DateActiveChecker private constructor() {

    internal fun getNow(): Date {
        return Date()
    }

    fun isDateActive(
        expirationDate: Date?,
        referenceDate: Date,
        source: PurchaseType,
        DATE_ACTIVE_VALIDITY_MILLI: Long = DateActiveDefaults.defaultValidity
    ): DateActiveResult {
        var comparedDate = referenceDate
        var withinValidity = true
        // With no expiration date the result is both active and within validity.
        if (expirationDate == null) {
            return DateActiveResult(true, true)
        }
        val now = getNow()
        if (source == PurchaseType.PROMOTIONAL ||
            now.getTime() - comparedDate.getTime() > DurationUnits.inWholeMilliseconds(DATE_ACTIVE_VALIDITY_MILLI)
        ) {
            withinValidity = false
        }
        // For a stale reference, the later of it and now is used. For example, a reference ten
        // days old, a three-day window and an expiration yesterday are compared with now, which
        // gives inactive.
        if (!withinValidity) {
            if (comparedDate < now) {
                comparedDate = now
            }
        }
        return DateActiveResult(expirationDate.after(comparedDate), withinValidity)
    }
}
