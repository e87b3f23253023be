package app.cards;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of downloadMedia across suspensions. The file field keeps its value between
 * resumes.
 */
public final class DownloadMediaContinuation extends ContinuationImpl {
    /**
     * The file survives between resumes, so downloadMedia can pick it up after suspending.
     */
    public File file;
    public Object result;
    public int label;
    public final /* synthetic */ CardRepository owner;

    public DownloadMediaContinuation(CardRepository cardRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Keeps the resumed value for downloadMedia to read when it continues.
        this.result = result;
        // Sets the sign bit so the suspend function resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the first argument; on resume the function reads its state from this
        // continuation.
        return this.owner.downloadMedia(null, this);
    }
}
