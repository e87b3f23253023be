/*
 * Reads a helpText attribute during construction, and on each bind wires the help button in its
 * layout to a click handler that also receives a lazy lookup of the search button. A missing
 * helpText is only reported at bind time.
 */
package core.preferences;

import kotlin.Lazy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.preference.Preference;

import prefs.ButtonLookup;

import kotlin.LazyKt;

import clicks.PreferenceClickHandler;

import androidx.preference.PreferenceViewHolder;

public final class HelpSearchPreference extends Preference {

    public final String helpText;

    public HelpSearchPreference(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.preferenceStyle);
        setLayoutResource(com.mivenia.gigatext.R.layout.preference_help_search);

        // The TypedArray has to be recycled once read, which happens after helpText is set.
        TypedArray a = context.obtainStyledAttributes(attrs, com.mivenia.gigatext.R.styleable.HelpSearchPreference, 0, 0);
        // A resource reference yields a nonzero id and is resolved through the context; a literal
        // string gives 0 and is read as text instead; an absent attribute leaves helpText null.
        int helpTextId = a.getResourceId(com.mivenia.gigatext.R.styleable.HelpSearchPreference_helpText, 0);
        if (helpTextId != 0) {
            helpText = context.getString(helpTextId);
        } else {
            helpText = a.getString(com.mivenia.gigatext.R.styleable.HelpSearchPreference_helpText);
        }
        a.recycle();
    }

    @Override public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // A null helpText makes every bind fail here, before any button is looked up.
        if (helpText == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        Lazy helpButton = LazyKt.lazy(new ButtonLookup(holder, 0));
        // Passed to the handler still unresolved, so the search button is only looked up if the
        // handler asks for its value.
        Lazy searchButton = LazyKt.lazy(new ButtonLookup(holder, 1));
        ((Button) helpButton.getValue())
                .setOnClickListener(new PreferenceClickHandler(4, this, searchButton));
    }
}
