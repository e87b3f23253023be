/*
 * Mutable holder for a contract and its fallback handler, both null until assigned.
 */
package activityresult;

import contracts.ActivityResultContract;
import contracts.FallbackHandler;

public final class ContractHolder {
    public ActivityResultContract contract;
    public FallbackHandler fallback;
}
