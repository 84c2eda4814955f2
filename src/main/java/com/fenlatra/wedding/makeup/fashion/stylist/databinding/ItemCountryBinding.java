/*
 * Connects the item_country layout to typed view references. inflate builds the view tree and
 * passes it to bind, which finds the flag image and the two text views below the root and stores
 * them, with the root, in one immutable holder. Calling bind on an existing view runs the same
 * lookups and fails the same way when a view is missing.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

/**
 * Holds one row's views, so a caller sets the flag, language text and tick without searching by id
 * again; every field is final and non-null once bind returns.
 */
public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewTick;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewFlag,
      @NonNull TextView textViewLanguage, @NonNull TextView textViewTick) {
    this.rootView = rootView;
    this.imageViewFlag = imageViewFlag;
    this.textViewLanguage = textViewLanguage;
    this.textViewTick = textViewTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row has no parent layout params until something adds it to a
   * container.
   */
  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params without adding
    // the view, and the add happens just below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so a break leaves id at the first view not found; for
    // example, if only text_view_tick is absent, the first two lookups succeed and the exception
    // names text_view_tick.
    missingId: {
      id = R.id.image_view_flag;
      ImageView imageViewFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlag == null) {
        break missingId;
      }

      id = R.id.text_view_language;
      TextView textViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.text_view_tick;
      TextView textViewTick = ViewBindings.findChildViewById(rootView, id);
      if (textViewTick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all three children were found.
      return new ItemCountryBinding((LinearLayout) rootView, imageViewFlag, textViewLanguage,
          textViewTick);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
