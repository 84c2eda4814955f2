/*
 * Connects the notification_fullscreen layout to typed fields: an ad FrameLayout, a button row,
 * four image views, and the root RelativeLayout, which also serves as fullscreenLayout. inflate
 * builds the tree and passes it to bind, which looks up six children in order and fails with a
 * NullPointerException naming the first one missing. The root is taken by cast rather than looked
 * up, so fullscreenLayout and rootView always refer to the same object.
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

public final class NotificationFullscreenBinding implements ViewBinding {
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
   * Same object as rootView, because the root of this layout carries this id.
   */
  @NonNull
  public final RelativeLayout fullscreenLayout;

  @NonNull
  public final ImageView playbtn;

  @NonNull
  public final ImageView sharebtn;

  private NotificationFullscreenBinding(@NonNull RelativeLayout rootView,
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
  public static NotificationFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller must add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only provides layout params; a true attachToParent
    // then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of checks: adViewContainer, buttonLayout, character, closeBtn, playbtn, sharebtn. The
    // first null is the one reported, even if later views are missing too.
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

      // findChildViewById does not test the root itself, so the root view is cast directly; this
      // step sits between lookups but neither changes id nor can break out.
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

      // The same root object is cast again for rootView; both casts need it to be a
      // RelativeLayout.
      return new NotificationFullscreenBinding((RelativeLayout) rootView, adViewContainer,
          buttonLayout, character, closeBtn, fullscreenLayout, playbtn, sharebtn);
    }
    // Whichever lookup failed left its id in id; getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
