/*
 * Shows translation results, one row per target language, each with a flag, language name and
 * translated text plus favorite, copy, share and speak icons. Rows are appended one at a time
 * through insertItem, which notifies only the new position. The activity passed in must implement
 * TranslatedItemListener, since init casts it. Each icon gets its own click listener built from
 * this adapter and the row's HistoryItem.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roomdb.FavoriteTable
import app.translate.AppPreferences
import com.norrara.translate.language.translator.voicetranslator.R
import models.HistoryItem
import androidx.appcompat.app.AppCompatActivity

/**
 * Adapter for translated items
 */
class TranslatedAdapter(
    activity: AppCompatActivity,
    var translatedList: ArrayList<HistoryItem> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var activity: AppCompatActivity
    var listener: TranslatedItemListener
    val helper: AppPreferences

    init {
        this.activity = activity
        listener = activity as TranslatedItemListener
        helper = AppPreferences.getInstance(activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TranslatedViewHolder
        val item = translatedList[position]

        viewHolder.flagImage.setImageResource(item.toCountryFlag)
        viewHolder.countryName.text = item.countryName
        viewHolder.translatedText.text = item.toTranslate

        // The same shared INSTANCE is attached to every row's text view, so it cannot hold state
        // for any one row.
        viewHolder.translatedText.setOnTouchListener(TouchDisallowInterceptListener.INSTANCE)
        // Listeners are replaced on each bind so that, after recycling, every icon acts on the
        // HistoryItem now at this position.
        viewHolder.favoriteIcon.setOnClickListener(LanguageClickListener(item, this))
        viewHolder.copyIcon.setOnClickListener(ResultClickListener(this, item))
        viewHolder.shareIcon.setOnClickListener(ShareClickListener(this, item))
        viewHolder.speakIcon.setOnClickListener(SpeakClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.translated_more_language_item, parent, false)
        return TranslatedViewHolder(v)
    }

    override fun getItemCount(): Int = translatedList.size

    /**
     * Appends one result row; results arrive one language at a time.
     */
    fun insertItem(item: HistoryItem) {
        translatedList.add(item)
        // The index passed is the new last position. A list of 2 grows to 3 and position 2 is
        // reported, so only that row is bound and animated instead of the whole list.
        notifyItemInserted(translatedList.size - 1)
    }

    inner class TranslatedViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val flagImage: ImageView = itemView.findViewById(R.id.flag_img_id)
        val countryName: TextView = itemView.findViewById(R.id.country_name_txt)
        val translatedText: TextView = itemView.findViewById(R.id.translated_text_id)
        val favoriteIcon: ImageView = itemView.findViewById(R.id.add_to_fvrt_translated_text_id)
        val copyIcon: ImageView = itemView.findViewById(R.id.copy_text_icon_id)
        val shareIcon: ImageView = itemView.findViewById(R.id.share_text_icon_id)
        val speakIcon: ImageView = itemView.findViewById(R.id.speak_translated_text_icon_id)
    }

    interface TranslatedItemListener {
        fun onFavoriteClick(favorite: FavoriteTable)
    }
}
