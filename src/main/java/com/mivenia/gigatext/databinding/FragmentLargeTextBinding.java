/*
 * Holds the large-text screen's views as fields. The constructor only stores what it is given;
 * bind passes the view to LargeTextBinder and casts the result, and inflate creates
 * fragment_large_text and then binds it.
 */
package com.mivenia.gigatext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.slider.Slider;
import com.mivenia.gigatext.R;

import app.largetext.LargeTextBinder;

import core.largetext.AutoResizeTextView;
import core.ui.roundcoloredbutton.RoundColoredButton;

/** Binding of fragment_large_text (the large-text screen); {@link LargeTextBinder} finds the views. */
public final class FragmentLargeTextBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;
  public final RoundColoredButton largeTextBackButton;
  /** The group of the four buttons, shown and hidden together. */
  public final Group largeTextButtons;
  /** The root layout, which also takes the card's background colour. */
  public final ConstraintLayout largeTextContainer;
  public final RoundColoredButton largeTextEditButton;
  /** The card area that is rendered to the saved or shared PNG. */
  public final FrameLayout largeTextFrame;
  public final ImageView largeTextImage;
  public final TextView largeTextName;
  public final RoundColoredButton largeTextSaveButton;
  public final RoundColoredButton largeTextShareButton;
  public final Slider largeTextSizeSlider;
  /**
   * Shrinks its text until it fits and tells its listeners the fitted size after each fit.
   */
  public final AutoResizeTextView largeTextText;

  /**
   * Public and unchecked: every argument is stored as is, so a null argument leaves a null field.
   */
  public FragmentLargeTextBinding(ConstraintLayout rootView, RoundColoredButton largeTextBackButton,
      Group largeTextButtons, ConstraintLayout largeTextContainer, RoundColoredButton largeTextEditButton,
      FrameLayout largeTextFrame, ImageView largeTextImage, TextView largeTextName,
      RoundColoredButton largeTextSaveButton, RoundColoredButton largeTextShareButton,
      Slider largeTextSizeSlider, AutoResizeTextView largeTextText) {
    this.rootView = rootView;
    this.largeTextBackButton = largeTextBackButton;
    this.largeTextButtons = largeTextButtons;
    this.largeTextContainer = largeTextContainer;
    this.largeTextEditButton = largeTextEditButton;
    this.largeTextFrame = largeTextFrame;
    this.largeTextImage = largeTextImage;
    this.largeTextName = largeTextName;
    this.largeTextSaveButton = largeTextSaveButton;
    this.largeTextShareButton = largeTextShareButton;
    this.largeTextSizeSlider = largeTextSizeSlider;
    this.largeTextText = largeTextText;
  }

  public static FragmentLargeTextBinding bind(View view) {
    // The cast throws ClassCastException if the binder returns anything other than a
    // FragmentLargeTextBinding.
    return (FragmentLargeTextBinding) LargeTextBinder.INSTANCE.invoke(view);
  }

  public static FragmentLargeTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root get LayoutParams from the
    // parent while the attach choice stays here; parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_large_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root, not the parent, is bound, so getRoot returns the inflated layout even after it
    // was added to parent.
    return bind(root);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
