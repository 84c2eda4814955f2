/*
 * Connects the rectangle_ad_item layout to its single child RelativeLayout, adContainer. inflate
 * builds the tree and passes it to bind, which looks up that child below the root and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

public final class RectangleAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by lookup below the root, so it is a nested RelativeLayout, not rootView.
   */
  @NonNull
  public final RelativeLayout adContainer;

  private RectangleAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RectangleAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RectangleAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the addView below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rectangle_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RectangleAdItemBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is a plain if, and the message always names
    // adContainer.
    int id = R.id.adContainer;
    RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs a RelativeLayout root.
    return new RectangleAdItemBinding((RelativeLayout) rootView, adContainer);
  }
}
