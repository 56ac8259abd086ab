/*
 * Shows the splash layout for two seconds, then opens LoginActivity when no user_id is stored and
 * MainActivity otherwise. A shared-element transition on the image view named "img" connects the
 * two screens. The splash finishes one second later through finishAfterTransition, so the
 * transition can run while it is still present. Window transitions are requested before the layout
 * is set, because Android requires features before content.
 */
package valbetec.tech.maarugam.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.transition.Explode;
import android.transition.Fade;
import android.view.View;

import valbetec.tech.maarugam.R;
import valbetec.tech.maarugam.utils.PrefsUtils;

public class SplashActivity extends LocaleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(android.view.Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Fade());
        }

        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Logged-in users go straight to the main screen
                Intent intent = null;
                if (TextUtils.isEmpty(PrefsUtils.getInstance(SplashActivity.this).getString("user_id"))) {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                } else {
                    intent = new Intent(SplashActivity.this, MainActivity.class);
                }

                // The shared view is paired with the name "img". The opened screen needs a view
                // with the same transition name for the image to animate across.
                View sharedView = findViewById(R.id.img);
                String transitionName = "img";

                Pair<View, String> pair = new Pair<View, String>(sharedView, transitionName);

                android.support.v4.app.ActivityOptionsCompat options =
                        android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation(SplashActivity.this, pair);

                startActivity(intent, options.toBundle());

                // Finishing is delayed by one second after startActivity, so the splash stays
                // available as the source of the shared-element animation.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        android.support.v4.app.ActivityCompat.finishAfterTransition(SplashActivity.this);
                    }
                }, 1000);
            }
        }, 2000);
    }
}
