/*
 * Connects the item_language layout to typed view references. inflate creates the view tree and
 * hands it to bind, which looks up a flag image and two text views beneath the root and packs
 * them, with the root, into one final holder. Both entry points share bind, so they succeed or
 * fail in the same way.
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
 * The three child fields have the same names and types as in ItemCountryBinding, but they are
 * filled from the item_language layout, so the two holders are not interchangeable.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewFlag;

  @NonNull
  public final TextView textViewLanguage;

  @NonNull
  public final TextView textViewTick;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewFlag,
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

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout params; adding it to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets that parent's layout params; the view is added by
    // hand below, and only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order: flag, then language text, then tick. The first null breaks
    // out with id still holding that view's id, so only the earliest missing view is reported.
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

      // Reaching this line means all three lookups returned views; the cast to LinearLayout can
      // still fail if the root has another type.
      return new ItemLanguageBinding((LinearLayout) rootView, imageViewFlag, textViewLanguage,
          textViewTick);
    }
    // getResourceName gives the id's full name, and the NullPointerException carries it after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
