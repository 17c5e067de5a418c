/*
 * Runs a spin-the-wheel game: radio buttons choose one of two wheel images, and a spin rotates
 * that image by a random angle. When the animation ends, the stopping angle is mapped to a point
 * value, which is added to a running total kept in the static tot and saved under "totall" in the
 * "mytotal" preferences. Activity_Redeem also writes this total and its shared label. Each
 * finished spin also advances a counter that picks a StartApp, Facebook or AdMob interstitial,
 * each gated by a total threshold; a Facebook load error falls back to the AppLovin ad preloaded
 * in onCreate. The redeem link opens the redeem form at 100000 points, or the Activity_Red screen
 * below that.
 */
package com.belterel.andwin.unlimited;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class Activity_Spin_Wheel extends AppCompatActivity implements InterstitialAdListener
{
    ImageView imageView_wheel,w1,w2,wheel2;
    ImageButton imageButton_spin,button1;
    Button btnDisplay;
    RadioGroup rgroup;
    RadioButton r1,r2;
    TextView textView;

    /**
     * Static so that Activity_Redeem can reset it; it mirrors the saved "totall" value and is
     * loaded from it in onCreate.
     */
    public static int tot;
    /**
     * Static label shared with Activity_Redeem; it points at the view from the most recently
     * created instance of this activity.
     */
    public static TextView total;
    TextView redeem;

    int counteradmob=0;
    int counterfb=0;
    /**
     * degree holds the end angle of the last spin and can exceed 360; degree_old is that angle
     * reduced mod 360 and becomes the next start angle, so a new spin starts from where the wheel
     * last stopped.
     */
    int degree = 0, degree_old = 0;
    /**
     * Set only as a side effect of currentNumber and read by the animation-end handlers when they
     * add points.
     */
    int score = 0;
    /**
     * Starts at 1 and is incremented before each check, so the first finished spin is tested with
     * 2, the second with 3, and so on.
     */
    int ads = 1;
    String current_score;

    Random random;

    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    private InterstitialAd interstitial;

    private AppLovinAd loadedAd;
    private AppLovinInterstitialAdDialog interstitialAd;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_activity);

        imageView_wheel = findViewById(R.id.wheel);
        w1=findViewById(R.id.w1);
        w2=findViewById(R.id.w2);
        imageButton_spin = findViewById(R.id.button);
        button1 = findViewById(R.id.button1);
        // degree is 0 here, so the argument is 360, which currentNumber reduces to 0; that falls
        // in the 0–14 band and gives "0" with score 0.
        current_score = currentNumber(360 - (degree % 360));
        random = new Random();
        imageButton_spin.setOnClickListener(new SpinClickListener());

        wheel2=findViewById(R.id.wheel2);
        rgroup=findViewById(R.id.rgroup);
        r1=findViewById(R.id.r1);
        r2=findViewById(R.id.r2);
        btnDisplay=findViewById(R.id.btnDisplay);

        // Shows the wheel that matches the checked radio button; if neither is checked, only the
        // sound plays and visibility is unchanged.
        btnDisplay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if (r1.isChecked()) {
                    imageView_wheel.setVisibility(View.VISIBLE);
                    wheel2.setVisibility(View.GONE);
                    button1.setVisibility(View.VISIBLE);
                    imageButton_spin.setVisibility(View.VISIBLE);
                }
                else  if (r2.isChecked()) {
                    imageView_wheel.setVisibility(View.GONE);
                    wheel2.setVisibility(View.VISIBLE);
                    button1.setVisibility(View.VISIBLE);
                    imageButton_spin.setVisibility(View.VISIBLE);
                }
                MediaPlayer ring = MediaPlayer.create(Activity_Spin_Wheel.this,R.raw.alert);
                ring.setOnCompletionListener(MediaPlayer::release);
                ring.start();
            }
        });

        // The banner is built in code and added to the RelativeLayout with id adView, so the
        // layout only needs that container.
        AdView mAdView=new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ((RelativeLayout)findViewById(R.id.adView)).addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        AppLovinSdk.initializeSdk(this);
        // Preloads an AppLovin interstitial into loadedAd for use in onError; if that load fails,
        // a StartApp ad is shown at once instead.
        AppLovinSdk.getInstance(this ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd appLovinAd)
            {
                loadedAd = appLovinAd;
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
                StartAppAd.showAd(Activity_Spin_Wheel.this);
            }
        });
        interstitialAd  = AppLovinInterstitialAd.create( AppLovinSdk.getInstance(Activity_Spin_Wheel.this), this);




        getSupportActionBar().hide();

        final SharedPreferences pref = getSharedPreferences("mytotal",MODE_PRIVATE);
        // Defaults to 0 when nothing is saved, unlike Activity_Redeem's -1, so a fresh install
        // shows 0.
        tot = pref.getInt("totall",0);

        total = findViewById(R.id.total);
        redeem = findViewById(R.id.redeem);
        redeem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                    // 100000 is the threshold for opening the redeem form, while Activity_Redeem
                    // pays out only at 200000, so the form can open and still refuse.
                    if(tot>=100000)
                    {
                        Intent redeem = new Intent(Activity_Spin_Wheel.this,Activity_Redeem.class);
                        startActivity(redeem);
                        // The Facebook interstitial is requested after the next screen starts; it
                        // appears only when onAdLoaded fires.
                        showFBFull();
                        MediaPlayer music = MediaPlayer.create(Activity_Spin_Wheel.this,R.raw.start);
                        music.setOnCompletionListener(MediaPlayer::release);
                        music.start();
                    }
                    else
                    {
                       Intent redeem = new Intent(Activity_Spin_Wheel.this,Activity_Red.class);
                        startActivity(redeem);
                        showFBFull();
                        MediaPlayer music = MediaPlayer.create(Activity_Spin_Wheel.this,R.raw.start);
                        music.setOnCompletionListener(MediaPlayer::release);
                        music.start();
                    }



            }
        });

        total.setText(String.valueOf(tot));

    }

    /**
     * Starts a spin on whichever wheel is selected; with neither radio button checked, a tap does
     * nothing.
     */
    class SpinClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            if (r1.isChecked())
            {
                getcoin();
            }
            else  if (r2.isChecked())
            {
              getcoin1();
            }
        }
    }
    /**
     * Picks an end angle from 720 to 4319, at least two full turns. Example: a previous degree of
     * 1000 gives a start of 280; if nextInt returns 100, the end is 820, and the wheel turns from
     * 280 to 820 in 3.6 s, slowing down. setFillAfter keeps the wheel at its final angle. The
     * selection controls are hidden so the choice can't change mid-spin.
     */
    private void getcoin()
    {
        degree_old = degree % 360;
        degree = random.nextInt(3600) + 720;
        RotateAnimation rotateAnimation = new RotateAnimation(degree_old, degree,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new WheelOneAnimationListener());
        imageView_wheel.startAnimation(rotateAnimation);
        r1.setVisibility(View.GONE);
        r2.setVisibility(View.GONE);
        btnDisplay.setVisibility(View.GONE);
        w1.setVisibility(View.GONE);
        w2.setVisibility(View.GONE);
        wheel2.setVisibility(View.GONE);
        imageView_wheel.setVisibility(View.VISIBLE);
    }
    /**
     * Same angle math as getcoin but for the second wheel; both wheels share degree and
     * degree_old, so each spin continues from the last end angle of either wheel.
     */
    private void getcoin1()
    {
        degree_old = degree % 360;
        degree = random.nextInt(3600) + 720;
        RotateAnimation rotateAnimation = new RotateAnimation(degree_old,
                degree, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3600);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new WheelTwoAnimationListener());
        wheel2.startAnimation(rotateAnimation);
        r1.setVisibility(View.GONE);
        r2.setVisibility(View.GONE);
        btnDisplay.setVisibility(View.GONE);
        w1.setVisibility(View.GONE);
        w2.setVisibility(View.GONE);
        imageView_wheel.setVisibility(View.GONE);
        wheel2.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true only when there is an active network that is connected or connecting; null
     * network info counts as offline. Both the point award and the score dialog depend on this.
     */
    public boolean isOnline()
    {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting())
        {
            return true;
        }
        return false;
    }

    class WheelOneAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
            imageButton_spin.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        /**
         * The order matters: bring back the spin button, compute score from the final angle, add
         * it only when online, save the total, run the ad schedule, then show the dialog or the
         * offline toast.
         */
        @Override
        public void onAnimationEnd(Animation animation)
        {
            imageButton_spin.setVisibility(View.VISIBLE);
            // The returned label is discarded; the call is made for the score it sets.
            currentNumber(360 - (degree % 360));
            if (isOnline())
            {
                // An offline spin still animates and saves the total, but adds nothing to it.
                tot += score;
            }

            SharedPreferences preferences1 = getSharedPreferences("mytotal", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = preferences1.edit();
            editor1.putInt("totall", tot);
            editor1.commit();
            total.setText(String.valueOf(tot));

            // The ad schedule, for ads values 2, 3, 4, 5, 6: at 2 and 4, Facebook if tot ≥ 1000,
            // otherwise AdMob if tot ≥ 500; at 3 and 6, StartApp if tot ≥ 300 (the %3 test wins at
            // 6); at 5, AdMob if tot ≥ 500.
            ads++;

            if(ads%3==0)
            {
                if(tot>=300)
                {
                    StartAppAd.showAd(Activity_Spin_Wheel.this);
                }
            }
            else if(ads%2==0 && tot>=1000)
            {
                showFBFull();
            }
           else {
                if (tot >= 500) {
                    ShowFullAds();
                }
            }

            if (isOnline())
            {
                MediaPlayer ring = MediaPlayer.create(Activity_Spin_Wheel.this, R.raw.coin);
                ring.setOnCompletionListener(MediaPlayer::release);
                ring.start();
                showScoreDialog();
            }
            else
            {
                Toast.makeText(Activity_Spin_Wheel.this, "Error: No network connection", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same steps as WheelOneAnimationListener, including the shared total, ad counter and dialog;
     * only the wheel image that started it differs.
     */
    class WheelTwoAnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
            imageButton_spin.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
            imageButton_spin.setVisibility(View.VISIBLE);
            currentNumber(360 - (degree % 360));
            if (isOnline())
            {
                tot += score;
            }

            SharedPreferences preferences1 = getSharedPreferences("mytotal", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = preferences1.edit();
            editor1.putInt("totall", tot);
            editor1.commit();
            total.setText(String.valueOf(tot));

            ads++;

            if(ads%3==0)
            {
                if(tot>=300)
                {
                    StartAppAd.showAd(Activity_Spin_Wheel.this);
                }
            }
            else if(ads%2==0 && tot>=1000)
            {
                showFBFull();
            }
            else {
                if (tot >= 500) {
                    ShowFullAds();
                }
            }

            if (isOnline()) {
                MediaPlayer ring = MediaPlayer.create(Activity_Spin_Wheel.this, R.raw.coin);
                ring.setOnCompletionListener(MediaPlayer::release);
                ring.start();
                showScoreDialog();
            } else {
                Toast.makeText(Activity_Spin_Wheel.this, "Error: No network connection", Toast.LENGTH_LONG).show();
            }

        }
    }
    /**
     * Maps an angle to a value using 30-degree bands offset by 15: [15,45) gives 2, [45,75) gives
     * 3, [75,105) gives 10, and so on up to 12, while [345,360) and [0,15) both give 0. Callers
     * pass 1–360, and 360 becomes 0 after the mod. Example: degree 820 → 820 % 360 = 100 → 360 −
     * 100 = 260, which is in [255,285), so the result is "50" and score is 50. Each angle from 0
     * to 359 falls in exactly one band.
     */
    private String currentNumber(int degrees)
    {
        String number = "";
        degrees = degrees % 360;
        if (degrees >= 360-345 && degrees < 360 - 315)
        {
            number = "2";
            score = 2;
        }
        if (degrees >= 360-315 && degrees < 360 - 285)
        {
            number = "3";
            score = 3;
        }
        if (degrees >= 360-285 && degrees < 360 - 255)
        {
            number = "10";
            score = 10;
        }
        if (degrees >= 360-255 && degrees < 360 - 225)
        {
            number = "5";
            score = 5;
        }
        if (degrees >= 360-225 && degrees < 360 - 195)
        {
            number = "6";
            score = 6;
        }
        if (degrees >= 360-195 && degrees < 360 - 165)
        {
            number = "7";
            score = 7;
        }
        if (degrees >= 360-165 && degrees < 360 - 135)
        {
            number = "8";
            score = 8;
        }
        if (degrees >= 360-135 && degrees < 360 - 105)
        {
            number = "9";
            score = 9;
        }
        if (degrees >= 360-105 && degrees < 360 - 75)
        {
            number = "50";
            score = 50;
        }
        if (degrees >= 360-75 && degrees < 360 - 45)
        {
            number = "11";
            score = 11;
        }
        if (degrees >= 360-45 && degrees < 360 - 15)
        {
            number = "12";
            score = 12;
        }
        if (degrees>=360-15 && degrees<360-0)
        {
            number="0";
            score=0;
        }
        if (degrees>=0 && degrees<0+15)
        {
            number="0";
            score=0;
        }
        return number;
    }
    /**
     * Shows the result in a custom dialog with a transparent window background, so only the
     * layout's own shape is visible. The text is recomputed from degree, so it matches the score
     * just added; the Cool button plays a sound and dismisses the dialog.
     */
    public void showScoreDialog()
    {
        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.alert_dialog_custom);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button cool = dialog.findViewById(R.id.cool_id);


        TextView tv_score = dialog.findViewById(R.id.dialog_score_id);
        tv_score.setText(currentNumber(360 - (degree % 360)) + " Points");

        cool.setOnClickListener(new View.OnClickListener()
        {
            @Override

            public void onClick(View v)
            {
                counterfb++;

                counteradmob++;

                MediaPlayer ring = MediaPlayer.create(Activity_Spin_Wheel.this,R.raw.alert);
                ring.setOnCompletionListener(MediaPlayer::release);
                ring.start();

                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Builds a new AdMob interstitial on each call and shows it from onAdLoaded, so it appears
     * only after the asynchronous load succeeds; if the load fails, nothing is shown.
     */
    @SuppressLint("MissingPermission")
    public void ShowFullAds()
    {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }
    private void showInterstitial()
    {
        // Guards show in case the ad is not ready.
        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds a new Facebook interstitial on each call with this activity as its listener;
     * onAdLoaded shows it, and onError falls back to AppLovin.
     */
    void showFBFull()
    {

        interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitial.setAdListener(this);
        interstitial.loadAd();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad)
    {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        // Shows the ad saved by adReceived in onCreate; loadedAd is loaded only once, so every
        // fallback reuses that same ad.
        interstitialAd.showAndRender(loadedAd);

    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // Shows the Facebook interstitial as soon as it loads; there is no other place where it is
        // shown.
        interstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
