/*
 * Log label for a saved file. invoke returns "Saved: " followed by the file's name without its
 * directory, and every kind gives the same text.
 */
package app.cards;

import java.io.File;

public final class SavedFileLabel implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final File file;

    public SavedFileLabel(File file, int kind) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        File file = this.file;
        String name;
        switch (this.kind) {
            case 0:
                name = file.getName();
                break;
            default:
                name = file.getName();
                break;
        }
        return "Saved: " + name;
    }
}
