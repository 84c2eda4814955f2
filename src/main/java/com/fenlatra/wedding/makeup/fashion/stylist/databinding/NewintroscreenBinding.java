/*
 * Connects the newintroscreen layout to typed fields: two images, a next button, an inner
 * RelativeLayout and a TemplateView. inflate creates the tree and hands it to bind, which checks
 * all five children below a RelativeLayout root in a fixed order. Only when every lookup succeeds
 * does bind build the holder; otherwise it throws a NullPointerException naming the first id not
 * found.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NewintroscreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adxloadinggif;

  @NonNull
  public final Button introscreennextbutton;

  @NonNull
  public final RelativeLayout loadinglayout;

  /**
   * Typed as the TemplateView class from the nativetemplates package, so the view with this id
   * must be of that class.
   */
  @NonNull
  public final TemplateView newintroscreenad;

  @NonNull
  public final ImageView newintroscreenimage;

  private NewintroscreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adxloadinggif, @NonNull Button introscreennextbutton,
      @NonNull RelativeLayout loadinglayout, @NonNull TemplateView newintroscreenad,
      @NonNull ImageView newintroscreenimage) {
    this.rootView = rootView;
    this.adxloadinggif = adxloadinggif;
    this.introscreennextbutton = introscreennextbutton;
    this.loadinglayout = loadinglayout;
    this.newintroscreenad = newintroscreenad;
    this.newintroscreenimage = newintroscreenimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewintroscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewintroscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so attaching is done only by the addView below; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.newintroscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewintroscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go adxloadinggif, introscreennextbutton, loadinglayout, newintroscreenad,
    // newintroscreenimage. Since id is overwritten before each one, a missing newintroscreenad
    // with everything else present produces a message naming newintroscreenad.
    missingId: {
      id = R.id.adxloadinggif;
      ImageView adxloadinggif = ViewBindings.findChildViewById(rootView, id);
      if (adxloadinggif == null) {
        break missingId;
      }

      id = R.id.introscreennextbutton;
      Button introscreennextbutton = ViewBindings.findChildViewById(rootView, id);
      if (introscreennextbutton == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      // Found as a descendant, so this RelativeLayout is nested in the root, not the root itself.
      RelativeLayout loadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (loadinglayout == null) {
        break missingId;
      }

      id = R.id.newintroscreenad;
      TemplateView newintroscreenad = ViewBindings.findChildViewById(rootView, id);
      if (newintroscreenad == null) {
        break missingId;
      }

      id = R.id.newintroscreenimage;
      ImageView newintroscreenimage = ViewBindings.findChildViewById(rootView, id);
      if (newintroscreenimage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new NewintroscreenBinding((RelativeLayout) rootView, adxloadinggif,
          introscreennextbutton, loadinglayout, newintroscreenad, newintroscreenimage);
    }
    // getResourceName produces the full resource name of the id saved before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
