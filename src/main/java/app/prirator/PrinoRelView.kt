/*
 * Renders PrinoRelState as a flat list of date headers, entry title headers and result rows, all
 * fed to one adapter built with FlexAdapters. For each entry, render derives a date label and
 * inserts a DateHeader only when that label differs from the previous entry's. It then adds the
 * entry's title and one Result per group. Formulas within a Result are joined by line breaks.
 */
package app.prirator

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Lifecycle
import app.binding.ItemHeaderBinding
import app.binding.ItemHistoryResultBinding
import app.binding.ItemHistorySubtitleBinding
import app.binding.ScreenPrinoRelBinding
import app.expression.CalculatorFormula
import app.ui.FlexAdapters
import binding.BindingInflater
import com.talrera.charactersheet.R
import com.talrera.mvp.state.StateView
import presenter.StateEmitter
import dice.format.DescriptionFormatter
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

class PrinoRelView(
    stateEmitter: StateEmitter<PrinoRelState>,
    lifecycle: Lifecycle,
    inflater: BindingInflater,
    private val resources: Resources
) : StateView<PrinoRelState>(stateEmitter, lifecycle) {

    private val binding = inflater.inflateBinding(ScreenPrinoRelBinding::inflate)

    private data class DateHeader(val title: String)
    private data class ElementHeader(val title: String)
    private data class Result(val title: String?, val results: List<CalculatorFormula>)

    /**
     * Each private item class maps to its own view binding; date headers hide the add button.
     */
    private val adapter = FlexAdapters.builder()
        .ItemBinder(DateHeader::class)
        .register(ItemHeaderBinding::inflate, bind = { view, header ->
            view.header.text = header.title
            view.add.visibility = View.GONE
        })
        .ItemBinder(ElementHeader::class)
        .register(ItemHistorySubtitleBinding::inflate, bind = { view, header ->
            view.root.text = header.title
        })
        .ItemBinder(Result::class)
        .register(ItemHistoryResultBinding::inflate, bind = { view, result ->
            view.title.text = result.title
            val subtitle = SpannableStringBuilder()
            for ((i, f) in result.results.withIndex()) {
                // A line break goes only between formulas, so two formulas A and B become A,
                // newline, B, with no leading or trailing newline.
                if (i > 0) subtitle.append("\n")
                subtitle.append(DescriptionFormatter.instance.formatFormula(f))
            }
            view.subtitle.text = subtitle
        })
        .build()

    override fun render(state: PrinoRelState) {
        val calendar = Calendar.getInstance()
        // Truncates now to local midnight, e.g. 15:30 becomes 00:00:00.000 the same day, giving
        // the start of today in epoch milliseconds.
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val today = calendar.time.time

        val items = mutableListOf<Any?>()
        // Starts null so the first entry always gets a date header.
        var currentDateString: String? = null

        for (entry in state.entries) {

            // Only timestamps strictly after midnight count as today; an entry stamped exactly at
            // midnight gets a formatted date instead.
            val dateString = if (entry.timestamp > today) {
                resources.getString(R.string.today)
            } else {
                DateFormat.getDateInstance().format(Date(entry.timestamp))
            }

            val dateHeader = if (dateString != currentDateString) {
                currentDateString = dateString
                DateHeader(dateString)
            } else {
                null
            }

            // dateHeader is null when the day repeats; listOfNotNull leaves it out.
            items.addAll(
                listOfNotNull(
                    dateHeader,
                    ElementHeader(entry.title),
                    *entry.groups.map { Result(it.title, it.results) }.toTypedArray()
                )
            )
        }

        adapter.setItems(items)

        // The adapter is attached on the first render only; later renders just replace the items
        // through setItems.
        if (binding.list.adapter !== adapter) binding.list.adapter = adapter
    }
}
