// Stand-in for the native templates library (com.google.android.ads.nativetemplates, not served by
// a registry): a plain view that shows the native ad's headline as its placeholder and records the
// ad's impression once it is shown.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        TextView headline = new TextView(getContext());
        headline.setText(nativeAd.getHeadline());
        headline.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        removeAllViews();
        addView(headline);
        new Handler(Looper.getMainLooper()).post(nativeAd::recordImpression);
    }
}
