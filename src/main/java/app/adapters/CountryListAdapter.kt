/*
 * Shows SelectedCountryTable rows in which an empty langCode marks a heading and any other code
 * marks a selectable language. Every row uses the same layout and holder, and binding decides for
 * each position whether the heading text or the item layout is visible. The hosting activity must
 * implement CountrySelectionListener. Tapping an item hands the row, the adapter and the holder to
 * an ItemActionClickListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roomdb.SelectedCountryTable
import com.norrara.translate.language.translator.voicetranslator.R
import androidx.appcompat.app.AppCompatActivity

/**
 * Adapter for the country list, with heading rows
 */
class CountryListAdapter(
    activity: AppCompatActivity,
    @JvmField val countryList: ArrayList<SelectedCountryTable> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cast from the activity in init, so an activity that does not implement
     * CountrySelectionListener makes construction throw ClassCastException.
     */
    var listener: CountrySelectionListener

    init {
        listener = activity as CountrySelectionListener
    }

    /**
     * Returns 1 for a heading and 2 otherwise. onCreateViewHolder ignores this value, so both
     * kinds share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        val country = countryList[position]
        return if (country.langCode == "") 1 else 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CountryViewHolder
        val type = getItemViewType(position)

        // Both branches reset visibility because a recycled holder may last have shown the other
        // kind of row.
        if (type == 1) {  // TYPE HEADING
            viewHolder.headingText.visibility = View.VISIBLE
            viewHolder.rootLayout.visibility = View.GONE
            viewHolder.headingText.text = countryList[position].langName
        } else {  // TYPE ITEM
            viewHolder.headingText.visibility = View.GONE
            viewHolder.rootLayout.visibility = View.VISIBLE
            val selectedCountry = countryList[position]

            // The tick follows isChecked as it is at bind time, so a changed flag shows only after
            // the row is rebound.
            viewHolder.checkIcon.visibility = if (selectedCountry.isChecked) View.VISIBLE else View.GONE
            viewHolder.countryName.text = selectedCountry.langName
            viewHolder.nativeName.text = selectedCountry.langNativeName

            // A new listener is set on each bind so that a recycled view never keeps the row from
            // an earlier position.
            viewHolder.rootLayout.setOnClickListener(ItemActionClickListener(selectedCountry, this, viewHolder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_country_item, parent, false)
        return CountryViewHolder(v)
    }

    override fun getItemCount(): Int = countryList.size

    inner class CountryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val rootLayout: RelativeLayout = itemView.findViewById(R.id.r_layout_id)
        val headingText: TextView = itemView.findViewById(R.id.heading_txt)
        val flagImage: ImageView = itemView.findViewById(R.id.flag_img_id)
        val countryName: TextView = itemView.findViewById(R.id.country_name_txt)
        val nativeName: TextView = itemView.findViewById(R.id.country_native_txt_id)
        val checkIcon: ImageView = itemView.findViewById(R.id.icon_check)
    }

    interface CountrySelectionListener {
        fun onSelectionChanged(checked: Boolean, countryId: Int)
    }
}
