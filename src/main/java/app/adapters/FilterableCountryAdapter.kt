/*
 * Shows languages for picking one side of a translation pair, with empty-code rows acting as
 * headings, and lets a text query narrow the list by name. Two lists are kept: countryList holds
 * every row, while the rows and the count read countryListFiltered. That list starts empty, so
 * nothing shows until getFilter().filter has run once. Each row's tick compares its code with the
 * left or right code in AppPreferences. Tapping a row hands the adapter and the row to a
 * LanguageClickListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.translate.AppPreferences
import com.norrara.translate.language.translator.voicetranslator.R
import app.model.LanguageItem as CountrySelectModel
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Filterable adapter for country selection
 */
class FilterableCountryAdapter(
    activity: AppCompatActivity,
    val isLeftLanguage: Boolean = false,
    var countryList: ArrayList<CountrySelectModel> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    @JvmField
    var activity: AppCompatActivity
    val helper: AppPreferences

    /** The side LanguageClickListener stores the tapped language into (left when true). */
    @JvmField
    val isLeft = isLeftLanguage
    @JvmField
    val preferences = AppPreferences.getInstance(activity)

    init {
        this.activity = activity
        helper = AppPreferences.getInstance(activity)
    }

    var countryListFiltered: ArrayList<CountrySelectModel> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterCountryViewHolder
        // Rows index countryListFiltered, not countryList, so each position refers to the current
        // filter result.
        val country = countryListFiltered[position]

        // Headings still get their name, flag and tick set below, but the whole item layout is
        // hidden, so only the heading text shows.
        if (country.code == "") {  // TYPE HEADING
            viewHolder.headingText.visibility = View.VISIBLE
            viewHolder.countryName.visibility = View.GONE
            viewHolder.rootLayout.visibility = View.GONE
            viewHolder.headingText.text = country.name
        } else {  // TYPE ITEM
            viewHolder.headingText.visibility = View.GONE
            viewHolder.countryName.visibility = View.VISIBLE
            viewHolder.rootLayout.visibility = View.VISIBLE
        }

        viewHolder.countryName.text = country.name
        viewHolder.nativeName.text = country.nativeName
        viewHolder.flagImage.setImageResource(country.countryFlag)

        // With isLeftLanguage, the tick marks the left language code from preferences; otherwise it
        // marks the right one. Preferences are read on every bind.
        val isSelected = if (isLeftLanguage) {
            helper.getLeftLangCode() == country.code
        } else {
            helper.getRightLangCode() == country.code
        }

        viewHolder.checkIcon.visibility = if (isSelected) View.VISIBLE else View.GONE

        // Set again on every bind so that a recycled view acts on the row it now shows.
        viewHolder.rootLayout.setOnClickListener(LanguageClickListener(this, country))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_country_item, parent, false)
        return FilterCountryViewHolder(v)
    }

    override fun getItemCount(): Int = countryListFiltered.size

    inner class FilterCountryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val rootLayout: RelativeLayout = itemView.findViewById(R.id.r_layout_id)
        val headingText: TextView = itemView.findViewById(R.id.heading_txt)
        val countryName: TextView = itemView.findViewById(R.id.country_name_txt)
        val nativeName: TextView = itemView.findViewById(R.id.country_native_txt_id)
        val checkIcon: ImageView = itemView.findViewById(R.id.icon_check)
        val flagImage: ImageView = itemView.findViewById(R.id.flag_img_id)
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    inner class CountryFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            // An empty query restores the full list by reference, not as a copy. This runs on a
            // worker thread, so the list the rows read is only swapped in publishResults.
            val filtered = if (constraint.toString().isEmpty()) {
                // A null constraint becomes the text "null" through toString, so it takes the
                // substring branch, not this one.
                countryList
            } else {
                val resultList = ArrayList<CountrySelectModel>()
                // Matching is a case-insensitive substring test on name in the default locale. For
                // example, the query "ger" keeps "German" and drops "French". Headings are tested
                // the same way, so a heading stays only if its own name contains the query.
                for (country in countryList) {
                    if (country.name.lowercase(Locale.getDefault())
                            .contains(constraint.toString().lowercase(Locale.getDefault()))
                    ) {
                        resultList.add(country)
                    }
                }
                resultList
            }

            val results = Filter.FilterResults()
            results.values = filtered
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            // The reference is swapped here on the main thread, and notifyDataSetChanged then
            // rebinds every visible row against the new list.
            countryListFiltered = results?.values as ArrayList<CountrySelectModel>
            notifyDataSetChanged()
        }
    }
}

// LanguageList rows read under the names this adapter uses.
private val CountrySelectModel.code: String get() = langCode
private val CountrySelectModel.name: String get() = langName
private val CountrySelectModel.nativeName: String get() = langNativeName
