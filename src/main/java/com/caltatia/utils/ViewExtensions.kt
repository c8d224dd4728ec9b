/*
 * Extension functions that restyle and control Android views: tinting buttons and text from color
 * resources, switching visibility, changing margins, opening the soft keyboard, driving a bottom
 * navigation bar and marking parts of a TextView's text with clickable, colored or typeface spans.
 * Color helpers turn a resource id into a color through context.getColorWithResId before applying
 * it. Span helpers copy whatever text the view holds into a SpannableString, attach a span at the
 * index where a word is found and set the text back, so they act on the text present at call time.
 * Each function works only on the views it is given; makeLinks also reads
 * LangUtils.currentAppLocale.
 */
package com.caltatia.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltatia.R
import com.caltatia.utils.listener.SafeClickListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import org.jsoup.Jsoup

fun MaterialButton.setBackgroundColorTint(@ColorRes color: Int) {
    backgroundTintList = ColorStateList.valueOf(this.context.getColorWithResId(color))
}

fun MaterialButton.setStrokeColorTint(@ColorRes color: Int) {
    strokeColor = ColorStateList.valueOf(this.context.getColorWithResId(color))
}

fun MaterialButton.setTextColorWithRes(@ColorRes color: Int) {
    setTextColor(this.context.getColorWithResId(color))
}

fun AppCompatTextView.setBackgroundColorWithRes(@ColorRes color: Int) {
    setBackgroundColor(this.context.getColorWithResId(color))
}

fun AppCompatTextView.setTextColorWithRes(@ColorRes color: Int) {
    setTextColor(this.context.getColorWithResId(color))
}

fun TabLayout.Tab.setTabTextAppearance(@StyleRes appearanceResId: Int) {
    val views = arrayListOf<View>()
    // Collects every descendant of the tab view whose text matches the tab's text, and each
    // TextView among them gets the appearance.
    view.findViewsWithText(views, this.text, View.FIND_VIEWS_WITH_TEXT)
    views.forEach {
        if (it is TextView) {
            TextViewCompat.setTextAppearance(it, appearanceResId)
        }
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@SuppressLint("ClickableViewAccessibility")
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun Float.toDp(): Float {
    // Multiplies by the screen density, so the result is in pixels: at density 2.0, 16f becomes
    // 32f.
    return this * Resources.getSystem().displayMetrics.density
}

fun Int.toDp(): Int {
    // The product is truncated, not rounded: 3 at density 1.5 gives 4.5, which becomes 4.
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    // Null arguments keep the current margin, so setMargin(top = 8) changes only the top margin.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.apply {
        setMargins(
            left ?: leftMargin,
            top ?: topMargin,
            right ?: rightMargin,
            bottom ?: bottomMargin
        )
    }
    // Assigning layoutParams again asks for a new layout, which applies the new margins.
    layoutParams = params
}

fun TextInputEditText.showKeyboard() {
    // Posting runs the focus and keyboard request after the view's current work has finished on
    // its message queue.
    post {
        requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun BottomNavigationView.setSelectedTab(@IdRes tabId: Int) {
    // performClick goes through the same path as a user tap, so the bar's selection listeners run.
    this.findViewById<View>(tabId)?.performClick()
}

fun BottomNavigationView.setTabVisibility(menuItemId: Int, isVisible: Boolean) {
    this.menu.findItem(menuItemId).isVisible = isVisible
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.makeLinks(
    vararg links: Pair<String, View.OnClickListener>,
    @ColorRes colorResId: Int = R.color.catalina_blue_two
) {
    val spannableString = SpannableString(this.text)
    // Each search starts one past the previous link's start, so links must be given in text order.
    // For "Terms and terms" with two "terms" links, the first gets index 0 and the second index
    // 10.
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // Colors and underlines only the link's characters.
                textPaint.color = context.getColor(colorResId)
                textPaint.isUnderlineText = true
                invalidate()
            }

            override fun onClick(view: View) {
                // Moving the selection to 0 clears the tap highlight left by LinkMovementMethod
                // before the listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }

        // Both strings are lowercased in the app locale, so matching ignores case.
        startIndexOfLink = text.toString()
            .lowercase(LangUtils.currentAppLocale)
            .indexOf(
                link.first.lowercase(LangUtils.currentAppLocale),
                startIndexOfLink + 1
            )

        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.lowercase(LangUtils.currentAppLocale).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod passes touches to the ClickableSpans; without it the links cannot be
    // tapped.
    this.movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.setColouredSpan(word: String, @ColorInt color: Int) {
    val actionTitle = SpannableString(this.text)

    // Only the first occurrence is colored, and matching is case-sensitive.
    actionTitle.setSpan(
        ForegroundColorSpan(color),
        this.text.indexOf(word, 0),
        this.text.indexOf(word, 0) + word.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(actionTitle)
}

fun clearEditTextsFocus(vararg edtViews: EditText) {
    edtViews.forEach {
        it.clearFocus()
    }
}

fun TextView.setFontSpan(word: String, customTypeface: Typeface) {
    val actionTitle = SpannableString(this.text)

    // Like setColouredSpan, only the first case-sensitive match gets the typeface.
    actionTitle.setSpan(
        CustomTypefaceSpan(customTypeface),
        this.text.indexOf(word, 0),
        this.text.indexOf(word, 0) + word.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(actionTitle)
}

fun TextView.makeStrikeThru() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.removeStrikeThru() {
    // ANDing with the inverted flag clears only the strike-through bit and keeps the other paint
    // flags.
    paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun RecyclerView.showFirstPosition() {
    this.smoothScrollToPosition(0)
}

fun TextView.addRipple() {
    val outValue = TypedValue()
    // The last argument resolves references, so resourceId names the themed ripple drawable.
    context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, outValue, true
    )
    this.setBackgroundResource(outValue.resourceId)
}

@SuppressLint("ObsoleteSdkInt")
fun TextView.setTextFromHtml(html: String?) {
    val text = when {
        html != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            // Title and style contents would otherwise show up as plain text
            val document = Jsoup.parse(html).apply {
                select("title, style").remove()
            }
            // Trimming drops the leading and trailing whitespace the HTML conversion can leave
            // around block elements.
            Html.fromHtml(document.html(), Html.FROM_HTML_MODE_LEGACY).trim()
        }
        // Versions before N use the one-argument fromHtml, with no title or style stripping; a
        // null html clears the text.
        html != null -> Html.fromHtml(html).trim()
        else -> ""
    }
    setText(text)
}

fun View.setVisibility(isVisible: Boolean) {
    // False maps to GONE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
