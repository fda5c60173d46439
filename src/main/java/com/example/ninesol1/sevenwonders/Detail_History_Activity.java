/*
 * Shows one wonder's detail screen. The collapsing toolbar and a title view show the name from the
 * "wonders" extra, and an image is picked from one of four GlobalImages arrays by the "action" and
 * "position" extras. The "wondersdetail" text is rendered as justified HTML in a WebView. Before
 * the content is set up, onCreate requests a banner ad, which stays invisible until it loads while
 * online, and asks the shared interstitial to show when a network is present. Tapping the
 * toolbar's up arrow closes the screen.
 */
package com.example.ninesol1.sevenwonders;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.ads.InterstitialAdSingleton;
import com.example.ninesol1.sevenwonders.globalclass.GlobalImages;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class Detail_History_Activity extends AppCompatActivity {

    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Public, and also read inside the AdListener callbacks to toggle visibility; assigned in
     * initializeAds.
     */
    public AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail__history);
        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar just installed the
        // layout's toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        initializeAds();
        showInterstitialAd();


        final String wonders = getIntent().getStringExtra("wonders");

        String wonder_detail = getIntent().getStringExtra("wondersdetail");


        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle(wonders);


        int pos = getIntent().getIntExtra("position", 0);

        // The action extra selects the image array: 1 natural, 2 modern, 3 ancient, 4 medieval. A
        // missing extra gives 0, which matches no branch and leaves the layout's image in place.
        // For example, action 3 with position 2 shows ancientWorldImages[2]; a position past the
        // array's end throws.
        int check = getIntent().getIntExtra("action", 0);

        ImageView image;
        image = findViewById(R.id.image);


        if (check == 1) {
            image.setImageResource(GlobalImages.naturalWorldImages[pos]);
        } else if (check == 2) {

            image.setImageResource(GlobalImages.modernWorldImages[pos]);
        } else if (check == 3) {

            image.setImageResource(GlobalImages.ancientWorldImages[pos]);
        } else if (check == 4) {

            image.setImageResource(GlobalImages.medievalWorldImages[pos]);

        }


        TextView Wonders = findViewById(R.id.title);
        Wonders.setText(wonders);


        WebView display = findViewById(R.id.description);


        // The detail text is wrapped in a justified paragraph so the WebView justifies it. If the
        // extra is absent, concatenation inserts the text "null". loadDataWithBaseURL takes the
        // text as it is, so non-Latin scripts, "%" and "#" are not read as URL encoding.
        String dStart = "<html><body><p align=\"justify\">";
        String wonders_detail = dStart + wonder_detail;
        String text = wonders_detail + "</p></body></html>";
        display.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    // finish the activity if back press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; every item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            supportFinishAfterTransition();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void initializeAds() {

        mAdView = findViewById(R.id.adView_main);

        // Both branches start the banner hidden. An ad is requested only while a network is
        // present, and onAdLoaded is what makes it visible.
        if (isNetworkConnected()) {

            mAdView.setVisibility(View.INVISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);


        } else {
            mAdView.setVisibility(View.INVISIBLE);
        }


        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load keeps the banner space blank instead of showing an empty ad view.
                mAdView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Checked again because connectivity can change between the request and the load.
                if (isNetworkConnected()) {
                    // Ad Will Show
                    mAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    //Когда Интернет подключен возвращает TRUE
    private boolean isNetworkConnected() {
        // Any non-null active network info counts as connected; its isConnected state is not
        // checked.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    private void showInterstitialAd() {
        if (isNetworkConnected()) {
            InterstitialAdSingleton.getInstance(this).showInterstitial();
        }
    }

}
