/*
 * Wraps a layout whose root is a TemplateView and exposes that one view both through getRoot and
 * as nativeAdTemplate, so the two references are the same object.
 */
package com.fenlatra.wedding.makeup.fashion.stylist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class YoutubeadBinding implements ViewBinding {
  @NonNull
  private final TemplateView rootView;

  @NonNull
  public final TemplateView nativeAdTemplate;

  private YoutubeadBinding(@NonNull TemplateView rootView,
      @NonNull TemplateView nativeAdTemplate) {
    this.rootView = rootView;
    this.nativeAdTemplate = nativeAdTemplate;
  }

  @Override
  @NonNull
  public TemplateView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtubead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeadBinding bind(@NonNull View rootView) {
    // The explicit check is needed because there are no child lookups here to fail first; a null
    // rootView gives a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the template is the root; a layout with a different root type
    // fails here with a ClassCastException.
    TemplateView nativeAdTemplate = (TemplateView) rootView;
    return new YoutubeadBinding((TemplateView) rootView, nativeAdTemplate);
  }
}
