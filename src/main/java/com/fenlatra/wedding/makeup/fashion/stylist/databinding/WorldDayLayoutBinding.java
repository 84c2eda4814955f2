/*
 * Binds the views of the world_day_layout layout to typed fields. inflate builds the tree,
 * optionally adds it to a parent and passes it to bind. bind looks up six child views by id and
 * wraps them, together with the root, in a new instance. A missing child stops bind with an
 * exception naming the first absent id, so a returned binding has every field set.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

public final class WorldDayLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView character;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Same object as the root: bind assigns the cast root view here rather than searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout fullscreenLayout;

  @NonNull
  public final ImageView playbtn;

  @NonNull
  public final ImageView sharebtn;

  private WorldDayLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView character, @NonNull ImageView closeBtn,
      @NonNull RelativeLayout fullscreenLayout, @NonNull ImageView playbtn,
      @NonNull ImageView sharebtn) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttonLayout = buttonLayout;
    this.character = character;
    this.closeBtn = closeBtn;
    this.fullscreenLayout = fullscreenLayout;
    this.playbtn = playbtn;
    this.sharebtn = sharebtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorldDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach; the tree stays detached until the caller adds getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorldDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.world_day_layout, parent, false);
    // The inflater is always told not to attach; a true attachToParent requires a non-null parent,
    // because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorldDayLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Checks follow field order, so if closeBtn and sharebtn are both absent the error names
    // closeBtn.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      RelativeLayout fullscreenLayout = (RelativeLayout) rootView;

      id = R.id.playbtn;
      ImageView playbtn = ViewBindings.findChildViewById(rootView, id);
      if (playbtn == null) {
        break missingId;
      }

      id = R.id.sharebtn;
      ImageView sharebtn = ViewBindings.findChildViewById(rootView, id);
      if (sharebtn == null) {
        break missingId;
      }

      return new WorldDayLayoutBinding((RelativeLayout) rootView, adViewContainer, buttonLayout,
          character, closeBtn, fullscreenLayout, playbtn, sharebtn);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
