/*
 * Keeps the card list and per-card observers in step with the card database, or with a single
 * in-memory card while incognito mode is on. Each database write goes through runDbOperation on
 * the lazily opened AppDatabase and is followed by forceRefresh. forceRefresh reloads the list on
 * GlobalScope, posts it to cardsLiveData and pushes every observed card again. Id -1 stands for
 * the in-memory card: updates to it change currentCard and notify its observer without touching
 * the database. The colour updates also store the colour as the last-used preference that the
 * companion's prefs read back.
 */
package app.cards

import android.content.ContentResolver
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import activityresult.LogEvent
import app.cards.db.CardEntity
import app.cards.work.CardsBackgroundTask
import app.database.AppDatabase
import app.database.CardStore
import app.services.ServiceLocator
import app.purchases.PurchaseManager
import app.ui.ColorUtilsKt.HtmlColor
import app.util.ViewUtils.Companion.querySafely
import com.mivenia.gigatext.settings.MainSettingsFragment
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import prefs.PrefKey
import telemetry.telemetry

/**
 * cardStore is used only through databaseLazy, so constructing the repository does not open the
 * database itself. The init refresh opens it inside its launched coroutine.
 */
public class CardsRepository(cardStore: CardStore) {

    /**
     * Refreshes and lookups launched here are tied to no screen and outlive their caller.
     */
    @JvmField val scope: CoroutineScope = GlobalScope

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getDatabase share one
     * instance.
     */
    private val databaseLazy = lazy { cardStore.cardQueries.value as AppDatabase }
    fun getDatabase() = databaseLazy.value

    /** The card tapped last on the home screen (see handleCard). */
    @JvmField var tappedCardId: Long = -1L

    /**
     * Key -1 holds the observer of currentCard. forceRefresh pushes a value to every entry.
     */
    val cardLiveDataById = mutableMapOf<Long, MutableLiveData<CardEntity?>>()
    @JvmField val cardsLiveData = MutableLiveData<CardsShownEvent>()
    /**
     * Held only in memory; the update methods change it when given id -1.
     */
    var currentCard: CardEntity? = null
    /**
     * Set only after a non-incognito list load has posted its result.
     */
    var isInitialized = false
    /**
     * When true, the posted event's second flag is false whatever the purchase state.
     */
    @JvmField var unlimitedHistoryEnabled = false

    /**
     * init must stay below the property declarations. forceRefresh reads scope, cardsLiveData and
     * cardLiveDataById, and Kotlin initialises properties in declaration order, so an earlier init
     * would find them unset.
     */
    init {
        forceRefresh("init")
    }

    public suspend fun deleteCard(id: Long) {
        // In incognito nothing is deleted or refreshed. The error is logged, not thrown.
        if (MainSettingsFragment.defaultListener.isIncognito()) {
            telemetry().logError(
                "CardsRepo",
                "deleteCard",
                UnsupportedOperationException("Cannot delete cards in Incognito Mode")
            )
            return
        }
        runDbOperation<Any?>(getDatabase(), "CardsRepo", "deleteCard", CardCoroutine(0, id, null))
        // The refresh lets list and card observers see the deletion.
        forceRefresh("deleteCard")
    }

    // Returns a non-null String if the file can be downloaded. Returns a null value if it cannot be downloaded.
    public suspend fun downloadMedia(url: String): String? {
        val parsedUrl = try {
            url.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            // Not a valid URL, so we cannot download it.
            null
        }

        if (parsedUrl == null) {
            return null
        }

        val fileExtension = parsedUrl.pathSegments.lastOrNull()?.substringAfterLast('.', "")
        // The file is named by the URL's hashCode read as unsigned, so a repeat download of the
        // same URL overwrites the same file. A hash of -1 gives 4294967295.
        val localFile = MediaStorage.mediaDir.resolve("${url.hashCode().toUInt()}.$fileExtension")
        val client = ServiceLocator.getInstance().get(OkHttpClient::class) as OkHttpClient

        // The blocking network call and file write run on the IO dispatcher; a non-success
        // response, an empty body or a failed transfer yields null.
        return if (withContext(Dispatchers.IO) {
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        // Only a successful response with a body writes the file. use closes the
                        // response on every path.
                        if (response.isSuccessful && body != null) {
                            localFile.outputStream().use { output -> body.byteStream().copyTo(output) }
                            true
                        } else {
                            false
                        }
                    }
                } catch (e: IOException) {
                    false
                }
            }) {
            telemetry().vlog("CardsRepo", "downloadMedia") {
                "Downloaded to $localFile"
            }
            // Only the file name is returned; the file itself lives in MediaStorage.mediaDir.
            localFile.name
        } else {
            null
        }
    }

    /** Copies shared content into the media folder; the stored file's name, or null if unreadable. */
    @Suppress("UNCHECKED_CAST")
    public suspend fun storeSharedMedia(uri: Uri, resolver: ContentResolver): String? =
        withContext(Dispatchers.IO, CardsBackgroundTask(resolver, uri, null, 8) as suspend CoroutineScope.() -> String?)

    /** [forceRefresh] under the name RefreshAction calls it by (after unlimited history was unlocked). */
    fun log(label: String) = forceRefresh(label)

    public fun forceRefresh(label: String) {
        telemetry().vlog("CardsRepo", "forceRefresh:$label") {
            "Refreshing cards"
        }
        // Incognito skips the database and posts an empty list with the flag false.
        if (MainSettingsFragment.defaultListener.isIncognito()) {
            // Setting value directly on the main thread lets observers see it at once. Off the
            // main thread postValue is needed, because LiveData's setValue rejects other threads.
            CardsShownEvent(emptyList<CardEntity>(), false).let { if (Looper.myLooper() == Looper.getMainLooper()) cardsLiveData.value = it else cardsLiveData.postValue(it) }
        } else {
            scope.launch {
                // A null result becomes an empty list, so observers still get an event.
                val cards = runDbOperation<List<CardEntity>>(getDatabase(), "CardsRepo", label, CardsBackgroundTask(this@CardsRepository, null, 7)) ?: emptyList()
                // Example: with unlimitedHistoryEnabled false and the product not owned, the flag
                // is true. If either is true, the flag is false.
                cardsLiveData.postValue(CardsShownEvent(cards, !unlimitedHistoryEnabled && !ownsUnlimitedHistory()))
                isInitialized = true
            }
        }
        // The in-memory card's observer receives it; the others get their card read again from the store.
        cardLiveDataById.forEach { (id, liveData) -> if (id == -1L) { if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = currentCard else liveData.postValue(currentCard) } else scope.launch { CardLookup(liveData as MutableLiveData<Any?>, this@CardsRepository, id)() } }
    }

    public suspend fun insertCard(
        text: String?,
        mediaFile: String?,
        mediaType: String?,
        textColor: String?,
        backgroundColor: String?,
        shadowRadius: Long?,
        name: String?
    ): Long {
        telemetry().vlog("TAG", "insertCard") {
            "$text"
        }
        var cardId: Long = -1L
        // Returns -1 in incognito, and also when the insert gives null.
        if (MainSettingsFragment.defaultListener.isIncognito()) {
            // Updates the existing in-memory card's fields and keeps its id. With no card yet, it
            // creates one with id -1.
            currentCard = currentCard?.copy(
                text = text,
                mediaFile = mediaFile,
                mediaType = mediaType,
                textColor = textColor,
                backgroundColor = backgroundColor,
                shadowRadius = shadowRadius,
                name = name
            ) ?: CardEntity(
                -1L,
                null,
                text,
                mediaFile,
                mediaType,
                textColor,
                backgroundColor,
                shadowRadius,
                name
            )
        } else {
            cardId = runDbOperation<Long>(getDatabase(), "CardsRepo", "insertCard",
                CardInsertCoroutine(text, mediaFile, mediaType, shadowRadius, name, null)) ?: -1L
        }
        // In incognito this posts the empty list and pushes the new currentCard to the -1
        // observer.
        forceRefresh("insertCard")
        return cardId
    }

    public suspend fun updateBackgroundColor(id: Long, color: Int) {

        // The colour is turned into the string stored both in the preference and on the card.
        val strBackgroundColor = HtmlColor(color)
        // This runs before the id check, so the last-used colour changes even for the in-memory
        // card.
        backgroundColorPref.setValue(prefs, ThemePreferences.properties[0], strBackgroundColor)

        // For -1 only that card's observer is told, with postValue since this may run off the main
        // thread, and no list refresh follows. With no currentCard, null stays and null is posted.
        if (id == -1L) {
            currentCard = currentCard?.copy(backgroundColor = strBackgroundColor)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            // CardUpdateLambda calls differ only in the last argument: 0 with the background
            // colour, 1 with the name, 2 with the text and 3 with the text colour.
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateBackgroundColor",
                CardUpdateLambda(strBackgroundColor, id, null, 0))
            forceRefresh("updateBackgroundColor")
        }
    }

    public suspend fun updateMediaFile(id: Long, mediaFile: String?, mediaType: String?) {
        telemetry().vlog("CardsRepo", "updateMediaFile") {
            "$id $mediaFile $mediaType"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(mediaFile = mediaFile, mediaType = mediaType)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            // Media file and type are written by one statement, so they change together.
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateMediaFile",
                UpdateCardMediaFileAction(mediaFile, mediaType, id, null))
            forceRefresh("updateMediaFile")
        }
    }

    public suspend fun updateName(id: Long, name: String?) {
        telemetry().vlog("CardsRepo", "updateName") {
            "$id $name"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(name = name)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateName",
                CardUpdateLambda(name, id, null, 1))
            forceRefresh("updateName")
        }
    }

    public suspend fun updateShadowRadius(id: Long, shadowRadius: Long) {
        telemetry().vlog("CardsRepo", "updateShadowRadius") {
            "$id $shadowRadius"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(shadowRadius = shadowRadius)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateShadowRadius",
                UpdateCardShadowRadiusAction(shadowRadius, id, null))
            forceRefresh("updateShadowRadius")
        }
    }

    public suspend fun updateText(id: Long, text: String?) {
        telemetry().vlog("CardsRepo", "updateText") {
            "$id $text"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(text = text)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateText",
                CardUpdateLambda(text, id, null, 2))
            forceRefresh("updateText")
        }
    }

    public suspend fun updateTextColor(id: Long, color: Int) {
        val strTextColor = HtmlColor(color)
        // Same preference write as the background colour, at properties[1].
        textColorPref.setValue(prefs, ThemePreferences.properties[1], strTextColor)
        if (id == -1L) {
            currentCard = currentCard?.copy(textColor = strTextColor)
            cardLiveDataById[id]?.postValue(currentCard)
        } else {
            runDbOperation<Any?>(getDatabase(), "CardsRepo", "updateTextColor",
                CardUpdateLambda(strTextColor, id, null, 3))
            forceRefresh("updateTextColor")
        }
    }

    /** Whether the history-unlimited product is owned (bought, not in trial). */
    private fun ownsUnlimitedHistory(): Boolean =
        (ServiceLocator.getInstance().get(PurchaseManager::class) as PurchaseManager).billingClient
            .getProduct("com.mivenia.gigatext.history.unlimited").status.isEntitled

    /** Runs a generated database statement (a suspend lambda on the database), logging failures. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> runDbOperation(database: AppDatabase, tag: String, method: String, statement: Any): T? =
        database.querySafely(tag, method) { (statement as suspend (AppDatabase) -> T)(this) }

    companion object {
        /**
         * These keys are written through prefs by updateBackgroundColor and updateTextColor.
         */
        @JvmField val backgroundColorPref = PrefKey("background_color", LogEvent(21), 0)
        @JvmField val textColorPref = PrefKey("text_color", LogEvent(22), 0)
        /**
         * CardRepository.prefs points at this same instance.
         */
        @JvmField val prefs = ThemePreferences()

        /** The colours a new card gets: the last used text colour and background colour. */
        fun color(): String? = prefs.getLastUsedTextColor()

        fun icon(): String? = prefs.getLastUsedBackgroundColor()

        /**
         * getType runs on the IO dispatcher because it can query a content provider. A null result
         * means no type is known for the uri.
         */
        suspend fun queryMediaType(uri: Uri, resolver: ContentResolver): String? =
            withContext(Dispatchers.IO) { resolver.getType(uri) }
    }
}
