/*
 * Lists the extra languages already picked, showing each SelectedCountryTable row's flag and name
 * with a cancel icon. The activity passed in must implement SelectedCountryListener, or the cast
 * in init throws ClassCastException. Each row's cancel icon gets an ItemActionClickListener built
 * from the adapter, the row and its holder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roomdb.SelectedCountryTable
import com.norrara.translate.language.translator.voicetranslator.R
import androidx.appcompat.app.AppCompatActivity

/**
 * Adapter for selected countries
 */
class SelectedCountryAdapter(
    activity: AppCompatActivity,
    @JvmField var countriesList: ArrayList<SelectedCountryTable> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: SelectedCountryListener

    init {
        listener = activity as SelectedCountryListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SelectedCountryViewHolder
        // countriesList is a public var, so after it is replaced a notify call is needed before
        // the count and the rows match the new list.
        val country = countriesList[position]

        // resId is used as a drawable resource id for the flag.
        viewHolder.flagImage.setImageResource(country.resId)
        viewHolder.countryName.text = country.langName

        // Rebuilt on every bind so that a recycled row's cancel action refers to the country it
        // now shows.
        viewHolder.cancelIcon.setOnClickListener(ItemActionClickListener(this, country, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.select_more_language_item, parent, false)
        return SelectedCountryViewHolder(v)
    }

    override fun getItemCount(): Int = countriesList.size

    inner class SelectedCountryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val flagImage: ImageView = itemView.findViewById(R.id.flag_img_id)
        val countryName: TextView = itemView.findViewById(R.id.country_name_txt)
        val cancelIcon: ImageView = itemView.findViewById(R.id.img_cancel_id)
    }

    interface SelectedCountryListener {
        fun removeAt(countryId: Int)
    }
}
