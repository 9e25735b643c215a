/*
 * Runs the Room database through CountryRepository under Robolectric: filling the language table
 * from LanguageList, inserting, replacing and deleting favorites, and storing a language
 * selection. Each test instance builds the database in its field initializers and closes it in
 * close(). Queries come back as LiveData and are read through the await extension.
 */
package app.roomdb

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.translate.LanguageList
import app.translate.checkAndPopulateDb
import com.norrara.translate.language.translator.voicetranslator.roomdb.RoomDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryDaoTest {
    /**
     * The database is built under a fixed file name with no main-thread permission, so the fill
     * calls below run on Dispatchers.IO.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), RoomDB::class.java, "skytooucdb.db").build()
    private val repo = CountryRepository(db.getCountryDao())

    @After
    fun close() = db.close()

    /**
     * Observes forever and idles the main looper until a non-null value arrives or 10 seconds
     * pass, then detaches the observer. Robolectric runs main-thread LiveData delivery only when
     * its looper is idled. If nothing arrives, the !! throws NullPointerException.
     */
    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<T> { value = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        return value!!
    }

    @Test
    fun firstFillPutsEveryLanguageOnceAndASecondAddsNone() {
        runBlocking(Dispatchers.IO) { repo.checkAndPopulateDb() }
        val expected = LanguageList.getLanguages().map { it.langCode to it.langName }
        // The rows must match LanguageList's code and name pairs in the same order.
        assertEquals(expected, repo.dao.observeCountries().await().map { it.langCode to it.langName })
        // A second fill must add nothing: the row count stays equal to the size of LanguageList.
        runBlocking(Dispatchers.IO) { repo.checkAndPopulateDb() }
        assertEquals(expected.size, repo.dao.observeCountries().await().size)
    }

    @Test
    fun favoritesAreInsertedListedAndDeleted() = runBlocking {
        repo.insertFavorite(FavoriteTable(1, 2, "hello", "hola", 0))
        repo.insertFavorite(FavoriteTable(1, 3, "bye", "ciao", 0))
        // This row has the same flags and target text as the first, with a new source text. The
        // count stays two and the kept row reads 'hi', which shows that the insert replaces the
        // row.
        repo.insertFavorite(FavoriteTable(1, 2, "hi", "hola", 0)) // same translation: replaces
        val listed = repo.dao.observeFavorites().await()
        assertEquals(listOf("ciao", "hola"), listed.map { it.toTranslate }.sorted())
        // Deletion goes by the row's generated id, taken from the listed rows.
        repo.dao.deleteFavoriteById(listed.first { it.toTranslate == "ciao" }.id)
        assertEquals(listOf("hi"), repo.dao.observeFavorites().await().map { it.fromTranslate })
        repo.dao.deleteAllFavorites()
        assertEquals(0, repo.dao.observeFavorites().await().size)
    }

    @Test
    fun aLanguageSelectionIsStored() {
        runBlocking(Dispatchers.IO) { repo.checkAndPopulateDb() }
        val french = repo.dao.observeCountries().await().first { it.langCode == "fr" }
        // The selection is stored by id, and observeSelectedCountries then returns only that row.
        runBlocking { repo.dao.updateCountrySelection(french.id, true) }
        assertEquals(listOf(french.id), repo.dao.observeSelectedCountries().await().map { it.id })
    }
}
