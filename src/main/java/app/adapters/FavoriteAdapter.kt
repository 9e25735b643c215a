/*
 * Lists saved favorite translations, each showing the source and target flags and texts from a
 * FavoriteTable row. The hosting activity must implement FavoriteListener, which is cast and
 * stored at construction. Each row's delete icon gets an ItemActionClickListener built from the
 * adapter, the row and its holder.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.roomdb.FavoriteTable
import com.norrara.translate.language.translator.voicetranslator.R
import androidx.appcompat.app.AppCompatActivity

/**
 * Adapter for favorite translations
 */
class FavoriteAdapter(
    activity: AppCompatActivity,
    @JvmField var translatedList: ArrayList<FavoriteTable> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast in init throws ClassCastException if the activity does not implement
     * FavoriteListener.
     */
    var listener: FavoriteListener

    init {
        listener = activity as FavoriteListener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FavoriteViewHolder
        val favorite = translatedList[position]

        // fromCountryFlag and toCountryFlag go straight to setImageResource, so they must hold
        // drawable resource ids.
        viewHolder.flagImage.setImageResource(favorite.fromCountryFlag)
        viewHolder.bottomFlagImage.setImageResource(favorite.toCountryFlag)
        viewHolder.topText.text = favorite.fromTranslate
        viewHolder.bottomText.text = favorite.toTranslate

        // Replaced on every bind so that the delete action of a recycled view refers to the row it
        // now shows.
        viewHolder.deleteIcon.setOnClickListener(ItemActionClickListener(this, favorite, viewHolder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.favorite_item, parent, false)
        return FavoriteViewHolder(v)
    }

    override fun getItemCount(): Int = translatedList.size

    inner class FavoriteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val flagImage: ImageView = itemView.findViewById(R.id.fvrt_top_flag_id)
        val bottomFlagImage: ImageView = itemView.findViewById(R.id.fvrt_bottom_flag_id)
        val topText: TextView = itemView.findViewById(R.id.fvrt_top_text_id)
        val bottomText: TextView = itemView.findViewById(R.id.fvrt_bottom_text_id)
        val deleteIcon: ImageView = itemView.findViewById(R.id.delete_fvrt_icon_id)
    }

    interface FavoriteListener {
        fun removeItem(favoriteId: Int)
    }
}
