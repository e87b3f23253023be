package app.cards;

import com.mivenia.gigatext.MainActivity;

import java.io.File;

/**
 * App-private directory in which media attached to cards is stored.
 */
public abstract class MediaStorage {
    /**
     * Created once, in the static initializer. The directory setup runs blocking there, so the
     * first use of this class waits for it to finish.
     */
    public static final File mediaDir;

    static {
        File filesDir = appcore.AppContextHolder.INSTANCE.context.getFilesDir();
        lang.Checks.checkExpression(filesDir, "getFilesDir(...)");
        File file = new File(filesDir, "media");
        files.FileSetupTask setupTask = new files.FileSetupTask(file, null, 1);
        coroutines.Launcher.runBlocking(continuation.EmptyContext.INSTANCE, setupTask);
        mediaDir = file;
    }

    /**
     * Returns the card's text trimmed. It is normalized unless the setting read through
     * PROPERTIES[0] is true. Returns null when the card has no text or normalization gives null.
     */
    public static final String cardText(model.Card card) {
        lang.Checks.checkParameter(card, "<this>");
        String str = card.text;
        String result;
        if (str != null) {
            prefs.AppSettings appSettings = MainActivity.settings;
            reflect.PropertyRef property = prefs.AppSettings.PROPERTIES[0];
            if (MainActivity.textOption.getValue(appSettings, property)) {
                result = str;
            } else {
                result = common.Extensions.normalize(str);
            }
            if (result != null) {
                return strings.StringExtensions.trim(result).toString();
            }
        }
        return null;
    }
}
