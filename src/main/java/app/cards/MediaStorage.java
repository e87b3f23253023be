/*
 * Resolves the media directory once, when the class loads, by running a setup job to completion on
 * it before the File is published. cardText gives a card's display text: line breaks are kept or
 * whitespace is collapsed depending on a preference, and the result is trimmed. It returns null
 * when the card has no text.
 */
package app.cards;

import app.cards.db.CardEntity;
import app.util.Helpers;
import com.mivenia.gigatext.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import java.io.File;

/**
 * App-private directory in which media attached to cards is stored.
 */
public abstract class MediaStorage {
    public static final File mediaDir;

    static {
        File filesDir = Helpers.appContext.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "getFilesDir(...)");
        File file = new File(filesDir, "media");
        app.ui.ActivityActionJob setupTask = new app.ui.ActivityActionJob(file, null, 0);
        try {
            // runBlocking holds the loading thread until the setup job finishes, so mediaDir is
            // never read before that job has run.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, setupTask);
        } catch (InterruptedException e) {
            // An interrupted setup fails class initialisation instead of leaving the directory
            // half prepared.
            throw new IllegalStateException(e);
        }
        mediaDir = file;
    }

    public static final String cardText(CardEntity card) {
        Intrinsics.checkNotNullParameter(card, "<this>");
        String text = card.text;
        String result;
        if (text != null) {
            Object appSettings = MainActivity.Companion;
            kotlin.reflect.KProperty property = navigation.PreferenceDelegates.$$delegatedProperties[0];
            if (MainActivity.keepLineBreaksPref.getValue(appSettings, property)) {
                result = text;
            } else {
                result = app.util.AppUtils.collapseWhitespace(text);
            }
            if (result != null) {
                // Example: "  hi\n there " with line breaks kept trims to "hi\n there".
                return StringsKt.trim(result).toString();
            }
        }
        return null;
    }
}
