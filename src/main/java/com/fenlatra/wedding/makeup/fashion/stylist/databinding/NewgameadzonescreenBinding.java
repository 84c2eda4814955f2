/*
 * Connects the newgameadzonescreen layout to an image view and an inner RelativeLayout. inflate
 * builds the tree and passes it to bind, which looks up both children below a RelativeLayout root
 * and fails with a NullPointerException naming the first one not found.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

public final class NewgameadzonescreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adxloadinggif;

  /**
   * Found by lookup below the root, so it is a nested RelativeLayout, separate from rootView.
   */
  @NonNull
  public final RelativeLayout loadinglayout;

  private NewgameadzonescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adxloadinggif, @NonNull RelativeLayout loadinglayout) {
    this.rootView = rootView;
    this.adxloadinggif = adxloadinggif;
    this.loadinglayout = loadinglayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewgameadzonescreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewgameadzonescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the add below runs when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.newgameadzonescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewgameadzonescreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups, image first: if both are missing, the error names adxloadinggif, and
    // loadinglayout is never searched.
    missingId: {
      id = R.id.adxloadinggif;
      ImageView adxloadinggif = ViewBindings.findChildViewById(rootView, id);
      if (adxloadinggif == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      RelativeLayout loadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (loadinglayout == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a root of another type throws ClassCastException
      // here.
      return new NewgameadzonescreenBinding((RelativeLayout) rootView, adxloadinggif,
          loadinglayout);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
