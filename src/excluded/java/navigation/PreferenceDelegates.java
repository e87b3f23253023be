package navigation;

import ca.d_2;

import w9.m_2;

public final class PreferenceDelegates {
    /**
     * Delegated property metadata, indexed by position; keepLineBreaksPref is at index 0.
     */
    public static final d_2[] $$delegatedProperties;

    static {
        m_2 keepLineBreaksProperty = new m_2(PreferenceDelegates.class, "keepLineBreaksPref", "getKeepLineBreaksPref()Z");
        $$delegatedProperties = new d_2[]{keepLineBreaksProperty};
    }
}
