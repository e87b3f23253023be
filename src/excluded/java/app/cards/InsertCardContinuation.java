package app.cards;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of insertCard across suspensions, so the call can resume where it left off.
 */
public final class InsertCardContinuation extends ContinuationImpl {
    /**
     * result holds the value or failure passed in on resume; label records where insertCard
     * suspended.
     */
    public Object result;
    public int label;
    public final /* synthetic */ CardRepository owner;

    /**
     * The continuation passed in is the caller's frame, resumed once insertCard finally completes.
     */
    public InsertCardContinuation(CardRepository cardRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so the suspend function resumes from its saved state.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders on resume; the saved state lives in this
        // continuation.
        return this.owner.insertCard(null, null, null, null, null, null, null, this);
    }
}
