/*
 * Shows the language picker's rows. LanguageObserver fills countryList and countryListFiltered,
 * and the filter later replaces countryListFiltered with a narrowed copy of countryList, so the
 * full list stays the source for every search. Each bind reads the stored code from preferences to
 * place the tick, and hands that row's item to ResultClickListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResultClickListener
import app.model.LanguageItem
import app.translate.AppPreferences
import com.norrara.translate.language.translator.voicetranslator.R
import java.util.Locale

/**
 * The source/target language list over LanguageList's rows: an empty code is a heading row, the
 * stored language of the side being chosen (isFromLanguage: source) is ticked, and a tap goes to
 * ResultClickListener. Rows show once LanguageObserver fills countryList and countryListFiltered.
 */
class SelectCountryAdapter(
    @JvmField val activity: AppCompatActivity,
    @JvmField val isFromLanguage: Boolean
) : RecyclerView.Adapter<SelectCountryAdapter.SelectLanguageViewHolder>(), Filterable {

    /**
     * Read on every bind, so a stored code changed elsewhere shows its tick after the next notify.
     */
    @JvmField
    val preferences: AppPreferences = AppPreferences.getInstance(activity)
    /**
     * The unfiltered rows; the filter only reads this list.
     */
    var countryList: List<LanguageItem> = ArrayList()
    /**
     * The rows on screen: positions and the item count come from this list, and publishResults
     * replaces it whole.
     */
    var countryListFiltered: List<LanguageItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectLanguageViewHolder =
        SelectLanguageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.select_country_item, parent, false)
        )

    override fun onBindViewHolder(holder: SelectLanguageViewHolder, position: Int) {
        // The position indexes the filtered list, so during a search row 0 is the first match, not
        // the first language.
        val language = countryListFiltered[position]
        val isHeading = language.langCode == ""
        // A heading shows only headingText and hides rootLayout, so it has no click target. Both
        // visibilities are set on every bind because a recycled holder may have been the other
        // kind of row.
        holder.headingText.visibility = if (isHeading) View.VISIBLE else View.GONE
        holder.rootLayout.visibility = if (isHeading) View.GONE else View.VISIBLE
        // Both texts are always set; the hidden view's text just isn't seen.
        holder.headingText.text = language.langName
        holder.countryName.text = language.langName
        holder.nativeName.text = language.langNativeName
        holder.flagImage.setImageResource(language.countryFlag)
        // With isFromLanguage true and fromLangCode "en", only the row whose langCode is "en" gets
        // the tick.
        val storedCode = if (isFromLanguage) preferences.fromLangCode else preferences.toLangCode
        holder.checkIcon.visibility = if (storedCode == language.langCode) View.VISIBLE else View.GONE
        // A new listener on each bind carries this row's item, so a recycled holder never reports
        // its earlier language.
        holder.rootLayout.setOnClickListener(ResultClickListener(this, language))
    }

    /**
     * Until LanguageObserver fills the lists this is 0 and nothing shows.
     */
    override fun getItemCount(): Int = countryListFiltered.size

    override fun getFilter(): Filter = SelectCountryFilter(this)

    class SelectLanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rootLayout: View = itemView.findViewById(R.id.r_layout_id)
        val headingText: TextView = itemView.findViewById(R.id.heading_txt)
        val countryName: TextView = itemView.findViewById(R.id.country_name_txt)
        val nativeName: TextView = itemView.findViewById(R.id.country_native_txt_id)
        val flagImage: ImageView = itemView.findViewById(R.id.flag_img_id)
        val checkIcon: ImageView = itemView.findViewById(R.id.icon_check)
    }

    /**
     * Keeps the rows whose name contains the query, ignoring case (headings only when their letter
     * matches); an empty query shows the whole list.
     */
    class SelectCountryFilter(private val adapter: SelectCountryAdapter) : Filter() {
        override fun performFiltering(query: CharSequence?): FilterResults {
            // Both sides are lowercased with the default locale, so "ENG" becomes "eng" and
            // matches "English". An empty query is contained in every name, so every row is kept.
            val text = query.toString().lowercase(Locale.getDefault())
            val results = FilterResults()
            // Filter runs this step off the UI thread and only reads countryList.
            results.values = adapter.countryList.filter {
                it.langName.lowercase(Locale.getDefault()).contains(text)
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(query: CharSequence?, results: FilterResults?) {
            // Filter runs this step on the UI thread, so swapping the shown list here is in step
            // with the notify below.
            adapter.countryListFiltered = results?.values as List<LanguageItem>
            // The match count can change, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
