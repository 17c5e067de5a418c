/*
 * Shows a screen whose single button plays the alert sound and then leaves through the normal back
 * action, returning to whichever activity opened it.
 */
package com.belterel.andwin.unlimited;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class Activity_Red extends AppCompatActivity
{
    Button red_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red);
        getSupportActionBar().hide();

        red_submit=findViewById(R.id.red_submit);
        red_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MediaPlayer ring = MediaPlayer.create(Activity_Red.this,R.raw.alert);
                // The player releases itself in its own completion callback, so no reference to it
                // has to be kept here once playback starts.
                ring.setOnCompletionListener(MediaPlayer::release);
                ring.start();
                // onBackPressed below only calls the superclass, so this closes the screen exactly
                // as a hardware back press would.
                onBackPressed();
            }
        });


    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }
}
