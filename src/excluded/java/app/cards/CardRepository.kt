package app.cards

import android.content.ContentResolver
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import carddata.CardEntity
import carddata.CardStore
import colorutil.toHex
import com.mivenia.gigatext.settings.MainSettingsFragment
import dbutil.runDbOperation
import di.serviceContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.platform.c_2
import okhttp3.internal.platform.k_2
import prefs.PrefKey
import telemetry.telemetry

/**
 * Cards live in the card store, except in Incognito Mode, where one unsaved card is kept in memory
 * under id -1.
 */
public class CardRepository(cardStore: CardStore) {

    /**
     * Loads run on GlobalScope, so they are not cancelled with any screen and may finish after the
     * caller is gone.
     */
    private val scope: CoroutineScope = GlobalScope

    /**
     * The DAO is fetched on first use, not at construction.
     */
    private val databaseLazy = lazy { cardStore.cardsDao() }
    private fun getDatabase() = databaseLazy.value

    private val cardLiveDataById = mutableMapOf<Long, MutableLiveData<CardEntity?>>()
    private val cardsLiveData = MutableLiveData<CardListState>()
    private var currentCard: CardEntity? = null
    private var isInitialized = false

    /**
     * Starts a load at once so observers of the card list get data without a manual refresh.
     */
    init {
        forceRefresh("init")
    }

    public suspend fun deleteCard(id: Long) {
        // Incognito cards are never stored, so there is nothing to delete; the attempt is logged
        // and ignored.
        if (MainSettingsFragment.isIncognitoMode()) {
            telemetry().logError(
                "CardsRepo",
                "deleteCard",
                UnsupportedOperationException("Cannot delete cards in Incognito Mode")
            )
            return
        }
        runDbOperation(getDatabase(), "CardsRepo", "deleteCard") { it.deleteCard(id) }
        forceRefresh("deleteCard")
    }

    // Returns a non-null String if the file can be downloaded. Returns a null value if it cannot be downloaded.
    public suspend fun downloadMedia(url: String): String? {
        // A malformed URL returns null instead of throwing.
        val parsedUrl = try {
            url.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            // Not a valid URL, so we cannot download it.
            null
        }

        if (parsedUrl == null) {
            return null
        }

        // Takes the extension from the last path segment, e.g. "a/b/pic.png" gives "png"; no dot
        // gives "", leaving a name ending in ".".
        val fileExtension = parsedUrl.pathSegments.lastOrNull()?.substringAfterLast('.', "")
        // The local name is derived from the full URL, so the same URL always maps to the same
        // file and overwrites it.
        val localFile = mediaDir.resolve("${k_2.F(url)}.$fileExtension")
        val client = serviceContainer().get(OkHttpClient::class)

        // The blocking network call and file write run on the IO dispatcher; a non-success
        // response or empty body yields null.
        return if (withContext(Dispatchers.IO) {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        localFile.outputStream().use { output -> body.byteStream().copyTo(output) }
                        true
                    } else {
                        false
                    }
                }
            }) {
            telemetry().vlog("CardsRepo", "downloadMedia") {
                "Downloaded to $localFile"
            }
            // Only the file name is returned, not the full path.
            localFile.name
        } else {
            null
        }
    }

    public fun forceRefresh(label: String) {
        telemetry().vlog("CardsRepo", "forceRefresh:$label") {
            "Refreshing cards"
        }
        if (MainSettingsFragment.isIncognitoMode()) {
            // In Incognito Mode the list is published empty, with the flag false, instead of
            // reading the store.
            c_2.A(cardsLiveData, CardListState(emptyList(), false))
        } else {
            scope.launch {
                val cards = runDbOperation(getDatabase(), "CardsRepo", label) { it.getAllCards() }
                // postValue is used because this runs off the main thread.
                cardsLiveData.postValue(CardListState(cards, true))
                isInitialized = true
            }
        }
        // Every per-card observer receives the in-memory card, whatever its id.
        cardLiveDataById.forEach { _, liveData -> liveData.value = currentCard }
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
        // Stays -1 in Incognito Mode, matching the id used for the in-memory card.
        var cardId: Long = -1L
        if (MainSettingsFragment.isIncognitoMode()) {
            // Edits the existing in-memory card or creates one with id -1; nothing reaches the
            // store.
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
            cardId = runDbOperation(getDatabase(), "CardsRepo", "insertCard") {
                it.insertCard(
                    text = text,
                    mediaFile = mediaFile,
                    mediaType = mediaType,
                    shadowRadius = shadowRadius,
                    name = name
                )
            }
        }
        forceRefresh("insertCard")
        return cardId
    }

    public suspend fun updateBackgroundColor(id: Long, color: Int) {

        val strBackgroundColor = color.toHex()
        // The chosen colour is also saved as a preference, even for the in-memory card.
        backgroundColorPref = strBackgroundColor

        // Id -1 means the in-memory card: it is changed in place and only its observer is
        // notified, with no store write or list refresh.
        if (id == -1L) {
            currentCard = currentCard?.copy(backgroundColor = strBackgroundColor)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateBackgroundColor") {
                it.updateBackgroundColor(strBackgroundColor, id)
            }
            forceRefresh("updateBackgroundColor")
        }
    }

    public suspend fun updateMediaFile(id: Long, mediaFile: String?, mediaType: String?) {
        telemetry().vlog("CardsRepo", "updateMediaFile") {
            "$id $mediaFile $mediaType"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(mediaFile = mediaFile, mediaType = mediaType)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateMediaFile") {
                it.updateMediaFile(
                    mediaFile = mediaFile,
                    mediaType = mediaType,
                    id = id
                )
            }
            forceRefresh("updateMediaFile")
        }
    }

    public suspend fun updateName(id: Long, name: String?) {
        telemetry().vlog("CardsRepo", "updateName") {
            "$id $name"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(name = name)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateName") {
                it.updateName(
                    name = name,
                    id = id
                )
            }
            forceRefresh("updateName")
        }
    }

    public suspend fun updateShadowRadius(id: Long, shadowRadius: Long) {
        telemetry().vlog("CardsRepo", "updateShadowRadius") {
            "$id $shadowRadius"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(shadowRadius = shadowRadius)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateShadowRadius") {
                it.updateShadowRadius(
                    shadowRadius = shadowRadius,
                    id = id
                )
            }
            forceRefresh("updateShadowRadius")
        }
    }

    public suspend fun updateText(id: Long, text: String?) {
        telemetry().vlog("CardsRepo", "updateText") {
            "$id $text"
        }
        if (id == -1L) {
            currentCard = currentCard?.copy(text = text)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateText") {
                it.updateText(
                    text = text,
                    id = id
                )
            }
            forceRefresh("updateText")
        }
    }

    public suspend fun updateTextColor(id: Long, color: Int) {
        val strTextColor = color.toHex()
        // Saved as a preference before the card is updated, matching the background colour path.
        textColorPref = strTextColor
        if (id == -1L) {
            currentCard = currentCard?.copy(textColor = strTextColor)
            cardLiveDataById[id]?.value = currentCard
        } else {
            runDbOperation(getDatabase(), "CardsRepo", "updateTextColor") {
                it.updateTextColor(strTextColor, id)
            }
            forceRefresh("updateTextColor")
        }
    }

    internal companion object {
        private var backgroundColorPref: String by PrefKey("background_color", { "" }, 0)
        private var textColorPref: String by PrefKey("text_color", { "" }, 0)

        /**
         * The resolver lookup may do I/O, so it runs on the IO dispatcher; null if the type is
         * unknown.
         */
        suspend fun queryMediaType(uri: Uri, resolver: ContentResolver): String? =
            withContext(Dispatchers.IO) { resolver.getType(uri) }
    }
}
