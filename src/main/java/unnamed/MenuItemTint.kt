/*
 * Recolours drawer items in place, either by replacing their icon tint list or by wrapping their
 * title in a span. Every method mutates the given item and returns nothing.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem

/** Colours of the drawer's menu items. */
object MenuItemTint {
    /** Icon in [color], or in [selectedColor] while the item is checked. */
    @JvmStatic
    fun applyColors(item: MenuItem, color: Int, selectedColor: Int) {
        // A state list uses the first entry that matches, so the checked state must come before
        // the empty catch-all that gives color.
        item.iconTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(selectedColor, color),
        )
    }

    /** Plus items show their title in bold. */
    @JvmStatic
    fun markPlus(item: MenuItem) {
        // Items without a title are left unchanged.
        val title = item.title ?: return
        val text = SpannableString(title)
        // The span covers the whole title. Styling on the old title is kept, because
        // SpannableString copies the spans of a Spanned source.
        text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        item.title = text
    }

    @JvmStatic
    fun applyNightDefault(item: MenuItem, context: Context) {
        tintIcon(item, context, mivirio.cvbuilder.R.color.textHintColor)
    }

    @JvmStatic
    fun tintIcon(item: MenuItem, context: Context, colorRes: Int) {
        // One colour for every state, so, unlike with applyColors, the checked item looks the same
        // as the others.
        item.iconTintList = ColorStateList.valueOf(context.getColor(colorRes))
    }

    /** Title in [colorRes]; the checked item keeps the drawer's selected colour on its icon. */
    @JvmStatic
    fun tintBackground(item: MenuItem, context: Context, colorRes: Int, selectedColorRes: Int) {
        val title = item.title ?: return
        val text = SpannableString(title)
        text.setSpan(ForegroundColorSpan(context.getColor(colorRes)), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        item.title = text
        applyColors(item, context.getColor(colorRes), context.getColor(selectedColorRes))
    }
}
