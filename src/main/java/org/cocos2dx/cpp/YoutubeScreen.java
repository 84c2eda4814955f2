/*
 * Shows a full-screen promotion page. A loading GIF plays while Firebase Remote Config is fetched.
 * The JSON string under "PromotionPageConfig" is then parsed into one card per entry, each
 * inflated into containerMain. Each card's image is downloaded by its own AsyncTask, and once it
 * arrives a shade, a play mark and a download button are stacked on it. Taps on cards, on the two
 * animated social icons and on the close button open links through ACTION_VIEW intents and log
 * events through AppActivity.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenlatra.wedding.makeup.fashion.stylist.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.InputStream;
import java.net.URL;

import org.cocos2dx.lib.Cocos2dxReflectionHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeScreen extends Activity {

    private static final String TAG = "MainActivity";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private LinearLayout containerMain;
    private ImageView imageView;
    private ImageView closeButton;
    public static View adLayout;
    public static boolean isNativeLoad;
    /**
     * Static, so it outlives the instance; onCreate resets it to false so each new screen accepts
     * one close tap.
     */
    private static boolean isclosebuttontaped;
    private ImageView whatsappicon,instaicon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_screen);

        hideVirtualButton();

        Intent intent = getIntent();
        isclosebuttontaped = false;
        // Assigned before any of the event calls that follow in this method.
        AppActivity.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Any extras at all mark the visit as ShortcutPremium; the "number" extra is only logged
        // and reads 0 when absent. Without extras the visit counts as Click_WatchVideoes.
        if (intent != null & intent.getExtras()!= null) {
            int number = intent.getIntExtra("number", 0); // 0 is default value if "number" is not passed
            Log.d("YourActivity", "Number received: " + number);

            AppActivity.firebaseEventForUninstall("ShortcutPremium");
        }
        else
        {
            AppActivity.firebaseEventForUninstall("Click_WatchVideoes");

        }

        closeButton = findViewById(R.id.closeButton);

        containerMain = findViewById(R.id.containermain);
        imageView = findViewById(R.id.imageViewGif);
         whatsappicon = findViewById(R.id.whatsappicon);
         instaicon = findViewById(R.id.instaicon);

        // One Animation instance drives both icons, so they scale in step.
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        whatsappicon.startAnimation(scaleAnimation);
        instaicon.startAnimation(scaleAnimation);

        Glide.with(this)
                .asGif()
                .load(R.drawable.loading_gif)
                .into(imageView);

        // If AppActivity.activity is set, closing just finishes this screen; if not, AppActivity
        // is started first so the user doesn't leave the app. The flag and the hidden button stop
        // a second quick tap from launching AppActivity twice.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(!isclosebuttontaped) {
                  isclosebuttontaped = true;
                  closeButton.setVisibility(View.GONE);
                  if (AppActivity.activity != null) {
                      finish();
                  } else {
                      Intent  intent1 = new Intent(YoutubeScreen.this, AppActivity.class);
                      startActivity(intent1);
                      finish();
                  }
              }            }
        });

        // Both social icons open a fixed link with an intent that has no package, so the system
        // picks the handler, then log which icon was tapped.
        whatsappicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("WWWWW", "AppInstalledsssss");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://whatsapp.com/channel/examplechannel"));
                startActivity(intent);
                AppActivity.firebaseEventForUninstall("Click_WhatsApp");
            }
        });

        instaicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("WWWWW", "AppInstalledsssss");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://instagram.com/examplestudio"));
                startActivity(intent);
                AppActivity.firebaseEventForUninstall("Click_Instagram");
            }
        });

        // Settings and defaults are set before the fetch, which reads the mFirebaseRemoteConfig
        // field assigned here.
        setupFirebaseRemoteConfig();

        fetchAndActivateConfig();
    }

    private void setupFirebaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // A 10-second minimum interval allows a refetch on almost every visit, instead of serving
        // the cached config for the library's default twelve hours.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(10)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // With defaults loaded, getString returns the XML value for a key the server hasn't set.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }


    private void fetchAndActivateConfig() {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // The loading GIF is hidden only on success; on failure it stays on screen
                        // and no cards are added.
                        if (task.isSuccessful()) {
                            String json = mFirebaseRemoteConfig.getString("PromotionPageConfig");
                            Log.d(TAG, "Fetched JSON: " + json);
                            processJSONData(json);
                            imageView.setVisibility(View.GONE);
                        } else {
                            Log.e(TAG, "Failed to fetch config");
                        }
                    }
                });
    }

    /**
     * Expects an object whose "Info" array holds one object per card. A missing key in any entry
     * throws out of addCardToContainer and ends the loop, so earlier cards stay and later ones are
     * dropped: with three entries where the second lacks "title", only the first card shows.
     */
    private void processJSONData(String json) {
        if (json != null && !json.trim().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray imagesArray = jsonObject.getJSONArray("Info");
                for (int i = 0; i < imagesArray.length(); i++) {
                    JSONObject imageObject = imagesArray.getJSONObject(i);
                    addCardToContainer(imageObject);
                }
            } catch (JSONException e) {
                Log.e(TAG, "Error parsing JSON data", e);
            }
        } else {
            Log.e(TAG, "JSON data is empty or null");
        }
    }

    /**
     * Inflated with attachToRoot false and added only at the end. All four keys are read before
     * anything is added, so a missing key leaves no half-built card in the container.
     */
    private void addCardToContainer(JSONObject imageObject) throws JSONException {
        View cardView = LayoutInflater.from(this).inflate(R.layout.card_view, containerMain, false);

        ImageView imageView = cardView.findViewById(R.id.imageView);
        TextView textTitle = cardView.findViewById(R.id.textTitle);

        String url = imageObject.getString("image");
        String title = imageObject.getString("title");
        String youtubeLink = imageObject.getString("youtube_link");
        String clickLink = imageObject.getString("click_link");

        textTitle.setText(title);

        // The click link is passed as the second parameter so the task can attach it to the
        // download overlay once the bitmap arrives.
        new DownloadImageTask(imageView).execute(url, clickLink);

        imageView.setOnClickListener(v -> {
            openYoutubeVideo(youtubeLink);
            AppActivity.firebaseEventForUninstall("Click_Youtube");
        });

        containerMain.addView(cardView);
    }

    /**
     * One task per card. It holds that card's own ImageView, so each result lands on the right
     * card whatever order the downloads finish in.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        private ImageView imageView;
        private String clickLink;

        public DownloadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String imageUrl = params[0];
            // Kept in a field because onPostExecute receives only the bitmap, yet the overlay
            // needs the link.
            clickLink = params[1];
            Bitmap bitmap = null;
            // Any failure here, such as a malformed URL or a network error, is caught and leaves
            // the bitmap null. decodeStream also yields null for data it can't decode.
            try {
                URL url = new URL(imageUrl);
                try (InputStream stream = url.openStream()) {
                    bitmap = BitmapFactory.decodeStream(stream);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error downloading image", e);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Overlays are added only when an image loaded, so a failed card shows just its title,
            // with no play or download marks.
            if (result != null) {
                imageView.setImageBitmap(result);

                // Posted to the view's queue, so the overlays are added on a later pass of the UI
                // thread rather than inside this callback.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        addImageOverlays(imageView, clickLink);
                    }
                });
            } else {
                Log.e(TAG, "Failed to download image");
            }
        }

        private void addImageOverlays(ImageView imageView, String clickLink) {
            // The cast requires the card layout to wrap the image in a RelativeLayout; any other
            // parent throws ClassCastException. Views are added in the order shade, play,
            // download, so each later one draws above the earlier ones.
            RelativeLayout parentLayout = (RelativeLayout) imageView.getParent();

            ImageView greyView = new ImageView(YoutubeScreen.this);
            greyView.setImageResource(R.drawable.black);
            greyView.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams greyParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            greyParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
            greyParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            parentLayout.addView(greyView, greyParams);

            ImageView playImage = new ImageView(YoutubeScreen.this);
            playImage.setImageResource(R.drawable.play_button);
            // 100 by 100 is in pixels, not dp, so the play mark's apparent size changes with
            // screen density.
            RelativeLayout.LayoutParams playParams = new RelativeLayout.LayoutParams(100, 100);
            playParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
            playParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            playParams.setMargins(15, 0, 0, 15);
            parentLayout.addView(playImage, playParams);

            ImageView downloadImage = new ImageView(YoutubeScreen.this);
            downloadImage.setImageResource(R.drawable.isdownload);
            RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The download button reuses openYoutubeVideo. When the YouTube app can't resolve the
            // click link, the generic view intent handles it.
            downloadImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openYoutubeVideo(clickLink);
                    AppActivity.firebaseEventForUninstall("Click_Playstore");
                }
            });


            downloadParams.addRule(RelativeLayout.ALIGN_BOTTOM, imageView.getId());
            downloadParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            downloadParams.setMargins(0, 0, 15, 15);
            parentLayout.addView(downloadImage, downloadParams);
        }
    }

    private void openYoutubeVideo(String youtubeLink) {
        // Tries the YouTube app first by pinning its package. resolveActivity returns null when
        // that app is absent or can't handle the URI; the second intent has no package, so the
        // system picks any viewer, such as a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink));
        intent.setPackage("com.google.android.youtube");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink));
            startActivity(intent);
        }
    }

    // Immersive full-screen flags are looked up and applied by reflection
    protected void hideVirtualButton() {
        try {
            // The six flag values are fetched by name and ORed into one mask for the decor view,
            // which hides the navigation and status bars in sticky immersive mode. Only
            // NullPointerException is caught, so any other failure propagates.
            int uiOptions = Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION")
                    |Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN")
                    |Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_HIDE_NAVIGATION")
                    |Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_FULLSCREEN")
                    |Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_IMMERSIVE_STICKY")
                    |Cocos2dxReflectionHelper.<Integer>getConstantValue(View.class, "SYSTEM_UI_FLAG_LAYOUT_STABLE");

            Cocos2dxReflectionHelper.<Void>invokeInstanceMethod(getWindow().getDecorView(),
                    "setSystemUiVisibility",
                    new Class[]{int.class},
                    new Object[]{uiOptions});

        } catch (NullPointerException e) {
            Log.e("Orrin", "hideVirtualButton", e);
        }
    }


}
