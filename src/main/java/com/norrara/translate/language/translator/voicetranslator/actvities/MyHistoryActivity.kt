/*
 * Shows the items from the database's favorites query in a RecyclerView, asks for confirmation
 * before clearing them, and deletes single items when the adapter asks. onCreate wires the views,
 * creates the adapter and starts a lifecycle-bound observation. Back and clear clicks both go
 * through onClick. The confirmation dialog's view is inflated once and reused each time the dialog
 * opens.
 */
package com.norrara.translate.language.translator.voicetranslator.actvities

import kotlinx.coroutines.Dispatchers
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FavoriteAdapter
import app.injection.FavoriteObserver
import app.injection.HiltBaseActivity
import app.injection.HistoryClickListener
import app.roomdb.CountryRepository
import app.roomdb.RoomDBViewModelFactory
import app.translate.AppPreferences
import com.norrara.translate.language.translator.voicetranslator.R
import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDBViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MyHistoryActivity : HiltBaseActivity(), View.OnClickListener,
    FavoriteAdapter.FavoriteListener {
    lateinit var favoriteRecyclerView: RecyclerView
    lateinit var clearAllBtn: LinearLayout
    lateinit var adapter: FavoriteAdapter
    lateinit var noFavoriteFound: TextView

    @Inject
    lateinit var prefHelper: AppPreferences

    @Inject
    lateinit var dbRepo: CountryRepository

    /**
     * The lazy delegate runs this factory on first access in onCreate, so dbRepo must already be
     * set by then or the lateinit read throws.
     */
    private val viewModel by viewModels<RoomDBViewModel> {
        RoomDBViewModelFactory(dbRepo)
    }
    /**
     * Both are kept across clicks: the view is reused, and the dialog is replaced on each open.
     */
    var dialog: AlertDialog? = null
    var clearView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        favoriteRecyclerView = findViewById(R.id.fvrt_recycler_id)
        clearAllBtn = findViewById(R.id.clear_all_layout_id)
        noFavoriteFound = findViewById(R.id.no_favorite_found_id)
        clearAllBtn.setOnClickListener(this)
        val backPressIcon = findViewById<ImageView>(R.id.icon_back_press_id)
        backPressIcon.setOnClickListener(this)
        adapter = FavoriteAdapter(this)
        favoriteRecyclerView.adapter = adapter
        // Passing the activity as owner ties the observation to its lifecycle, so no manual
        // removal is needed.
        viewModel.repository.dao.observeFavorites().observe(this, FavoriteObserver(this, 0))
    }


    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.icon_back_press_id -> {
                onBackPressed()
            }

            R.id.clear_all_layout_id -> {
                val builder = AlertDialog.Builder(this)
                // Inflated only on the first open; later opens reuse the same view.
                clearView = clearView
                    ?: LayoutInflater.from(this).inflate(R.layout.clear_dialog, null)
                // A view can have only one parent. If the reused view is still inside an earlier
                // dialog's container, that container is emptied first so setView does not throw.
                if (clearView!!.parent != null) {
                    (clearView!!.parent as ViewGroup).removeAllViews()
                }
                val yesBtn = clearView!!.findViewById<TextView>(R.id.yes_clear_id)
                val noBtn = clearView!!.findViewById<TextView>(R.id.no_btn_id)
                val descText = clearView!!.findViewById<TextView>(R.id.desc_text)
                descText.text = getString(R.string.are_you_suree_history)
                builder.setView(clearView)
                dialog = builder.create()
                yesBtn.setOnClickListener(HistoryClickListener(this, 0))
                noBtn.setOnClickListener(HistoryClickListener(this, 1))
                // The back key can dismiss the dialog, but taps outside it cannot.
                dialog!!.setCancelable(true)
                dialog!!.setCanceledOnTouchOutside(false)
                // A transparent window lets the inflated layout's own background show instead of
                // the default dialog frame.
                dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.show()
            }
        }
    }

    override fun removeItem(favoriteId: Int) {
        // The delete runs on the IO dispatcher in a new, unowned scope, so it is not cancelled
        // when the activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            dbRepo.dao.deleteFavoriteById(favoriteId)
        }
    }

    override fun onBackPressed() {
        // The back icon also calls this method, so both paths increment the counter once before
        // the default back handling.
        prefHelper.userActionCounter++
        onBackPressedDispatcher.onBackPressed()
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
}
