/*
 * Connects the language layout, a screen with an ad container, a RecyclerView of languages, a
 * title text and a button, to typed fields. inflate creates the tree and passes it to bind, which
 * looks up four children below the root. The root itself also fills the languageselectionscreen
 * field, so two fields point at the same LinearLayout. A missing child stops bind with a
 * NullPointerException naming the first id not found.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * The same object as rootView, because the root of the language layout carries this id, so it is
   * not a separate child.
   */
  @NonNull
  public final LinearLayout languageselectionscreen;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  @NonNull
  public final TextView tvSelectLanguage;

  /**
   * Typed as Button, so the tv_tick view in the layout must be a Button or a subclass; the lookup
   * is assigned straight to this type.
   */
  @NonNull
  public final Button tvTick;

  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adViewContainer,
      @NonNull LinearLayout languageselectionscreen,
      @NonNull RecyclerView recyclerViewLanguages, @NonNull TextView tvSelectLanguage,
      @NonNull Button tvTick) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.languageselectionscreen = languageselectionscreen;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.tvSelectLanguage = tvSelectLanguage;
    this.tvTick = tvTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below means a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The ad container is looked up first, so if both it and a later view are missing, the error
      // names adViewContainer.
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, not the root itself, so the root's
      // own view is taken by cast instead; it needs no null check and leaves id unchanged.
      LinearLayout languageselectionscreen = (LinearLayout) rootView;

      id = R.id.recycler_view_languages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.tv_select_language;
      TextView tvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_tick;
      Button tvTick = ViewBindings.findChildViewById(rootView, id);
      if (tvTick == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts refer to the same
      // object.
      return new LanguageBinding((LinearLayout) rootView, adViewContainer,
          languageselectionscreen, recyclerViewLanguages, tvSelectLanguage, tvTick);
    }
    // After any break, id holds the failed lookup's id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
