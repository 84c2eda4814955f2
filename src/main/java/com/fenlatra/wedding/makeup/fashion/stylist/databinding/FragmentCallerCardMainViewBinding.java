/*
 * Wraps the inflated fragment_caller_card_main_view layout, whose root is a FrameLayout, as a
 * ViewBinding. Both inflate overloads end in bind, which casts the root, and the one-argument form
 * inflates with no parent.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlatra.wedding.makeup.fashion.stylist.R;

/**
 * Holds the root of R.layout.fragment_caller_card_main_view, which has no child with an id.
 */
public final class FragmentCallerCardMainViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCallerCardMainViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallerCardMainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallerCardMainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // receives the FrameLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_caller_card_main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallerCardMainViewBinding bind(@NonNull View rootView) {
    // With no child to look up, a null root is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
    // ClassCastException here.
    return new FragmentCallerCardMainViewBinding((FrameLayout) rootView);
  }
}
