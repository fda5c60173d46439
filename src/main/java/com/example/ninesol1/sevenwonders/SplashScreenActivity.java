package com.example.ninesol1.sevenwonders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashScreenActivity extends AppCompatActivity {

    ImageView imageViewSplash;   // Splash-screen Image

    Thread SplashThread;

    TextView txtAppName;            // Title

    RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        imageViewSplash = findViewById(R.id.imageViewSplash);
        txtAppName = findViewById(R.id.txtAppName);

        relativeLayout = findViewById(R.id.relative);

        startAnimations();

    }


    // Waits on a background thread, then closes the splash and opens the main screen
    private void startAnimations() {

        SplashThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // This runs 40 steps of 100 ms, about 4 seconds. An interrupt (the splash was
                // closed) ends the thread without opening the main screen.
                for (int i = 0; i < 4000; i = i + 100) {
                    try {

                        sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                        return;
                    }
                }

                // Finishing first keeps the splash off the back stack, so Back from the main
                // screen does not return here.
                finish();
                Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                // Suppresses the transition animation into the main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        };

        SplashThread.start();

    }

    @Override
    protected void onDestroy() {
        SplashThread.interrupt();
        super.onDestroy();
    }
}
