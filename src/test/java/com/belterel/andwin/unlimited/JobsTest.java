/*
 * Robolectric tests drive the wheel screen and the redeem screens through their views. Each test
 * first seeds the points total in the "mytotal" preferences under "totall", since the screen shows
 * that value when it opens. The test then checks both the on-screen total and the saved one. A
 * spin replaces the activity's random with one that always returns a chosen landing, clicks spin,
 * and advances the main looper five seconds so the animation and result dialog can finish. Redeem
 * tests follow whatever activity the Redeem button starts and build it from that intent.
 */
package com.belterel.andwin.unlimited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
    @Before
    public void sounds()
    {
        // Gives every media data source empty media info, so ShadowMediaPlayer can prepare the
        // sounds the screens play instead of rejecting an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
    }

    private Activity_Spin_Wheel open(int saved)
    {
        Context context = RuntimeEnvironment.getApplication();
        // commit stores the value synchronously, so it is in place before setup runs the
        // activity's create, start and resume.
        context.getSharedPreferences("mytotal", Context.MODE_PRIVATE).edit().putInt("totall", saved).commit();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(Activity_Spin_Wheel.class, intent).setup().get();
    }

    private static int saved()
    {
        // Returns -1 when the key is absent, so a total that was never written can be told apart
        // from a saved 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mytotal", Context.MODE_PRIVATE).getInt("totall", -1);
    }

    private static String text(Activity activity, int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses the wheel, makes it land on landing (0 to 359) and returns the result dialog's text. */
    private static String spin(Activity_Spin_Wheel activity, int wheel, int landing)
    {
        ((RadioButton) activity.findViewById(wheel)).setChecked(true);
        // With a wheel chosen, this click shows that wheel and the spin button, which stay gone
        // until then.
        activity.findViewById(R.id.btnDisplay).performClick();
        // Set before the spin click so the spin takes landing whatever bound it passes, which is
        // why landing must already lie in 0 to 359.
        activity.random = new Random()
        {
            @Override
            public int nextInt(int bound)
            {
                return landing;
            }
        };
        activity.findViewById(R.id.button).performClick();
        // Five seconds of main-looper time lets the spin animation run out and the result dialog
        // open, so getLatestDialog returns that dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String said = ((TextView) dialog.findViewById(R.id.dialog_score_id)).getText().toString();
        dialog.findViewById(R.id.cool_id).performClick();
        assertFalse(dialog.isShowing());
        return said;
    }

    /** Opens the spin screen with saved points, taps "Redeem" and starts the screen it asks for. */
    private Activity redeem(int saved) throws Exception
    {
        Activity_Spin_Wheel spin = open(saved);
        spin.findViewById(R.id.redeem).performClick();
        Intent next = shadowOf(spin).getNextStartedActivity();
        // Builds whichever Activity class the started intent names and passes it that same intent.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void opensWithTheSavedTotalAndTheBanner()
    {
        Activity_Spin_Wheel activity = open(1234);
        assertEquals("1234", text(activity, R.id.total));
        assertEquals("Redeem", text(activity, R.id.redeem));
        // The banner container holds exactly one child view, even though no ad is ever loaded into
        // it.
        assertEquals(1, ((RelativeLayout) activity.findViewById(R.id.adView)).getChildCount());
    }

    @Test
    public void choosingAWheelShowsItAndItsSpinButton()
    {
        Activity_Spin_Wheel activity = open(0);
        View wheel = activity.findViewById(R.id.wheel), wheel2 = activity.findViewById(R.id.wheel2);
        View spin = activity.findViewById(R.id.button), btnDisplay = activity.findViewById(R.id.btnDisplay);
        // With neither radio button checked, the click leaves both wheels and the spin button
        // gone.
        btnDisplay.performClick();
        assertEquals(View.GONE, wheel.getVisibility());
        assertEquals(View.GONE, wheel2.getVisibility());
        assertEquals(View.GONE, spin.getVisibility());
        ((RadioButton) activity.findViewById(R.id.r1)).setChecked(true);
        btnDisplay.performClick();
        assertEquals(View.VISIBLE, wheel.getVisibility());
        assertEquals(View.VISIBLE, spin.getVisibility());
        assertEquals(View.GONE, wheel2.getVisibility());
        ((RadioButton) activity.findViewById(R.id.r2)).setChecked(true);
        btnDisplay.performClick();
        // Checking r2 swaps the wheel that is shown: wheel2 appears and the first wheel is hidden
        // again.
        assertEquals(View.VISIBLE, wheel2.getVisibility());
        assertEquals(View.GONE, wheel.getVisibility());
    }

    @Test
    public void spinningWheelOneAddsWhereItLands()
    {
        Activity_Spin_Wheel activity = open(100);
        // Wheel one landing at 90 pays 50, so the total goes from 100 to 150 both on screen and in
        // preferences.
        assertEquals("50 Points", spin(activity, R.id.r1, 90));
        assertEquals("150", text(activity, R.id.total));
        assertEquals(150, saved());
        assertEquals(View.GONE, activity.findViewById(R.id.btnDisplay).getVisibility());
    }

    @Test
    public void spinningWheelTwoAddsWhereItLands()
    {
        Activity_Spin_Wheel activity = open(0);
        // Wheel two landing at 30 pays 12, starting from 0.
        assertEquals("12 Points", spin(activity, R.id.r2, 30));
        assertEquals("12", text(activity, R.id.total));
        assertEquals(12, saved());
    }

    @Test
    public void offlineSpinAddsNothing()
    {
        Activity_Spin_Wheel activity = open(7);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline, so the spin only
        // shows the error toast and the total stays at 7.
        shadowOf(cm).setActiveNetworkInfo(null);
        ((RadioButton) activity.findViewById(R.id.r1)).setChecked(true);
        activity.findViewById(R.id.btnDisplay).performClick();
        activity.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Error: No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals("7", text(activity, R.id.total));
    }

    @Test
    public void landingAngleGivesItsNumber()
    {
        Activity_Spin_Wheel activity = open(0);
        // degree % 360 == 346 leaves 14, still the "0" slot; 345 leaves 15, the first step of "2".
        assertEquals("0 Points", spin(activity, R.id.r1, 346));
        assertEquals("2 Points", spin(activity, R.id.r1, 345));
        // No turn at all (360 - 0) is the "0" slot too, not the last spin's score again.
        assertEquals("0 Points", spin(activity, R.id.r2, 0));
        // The three spins paid 0, 2 and 0, so the saved total is 2.
        assertEquals(2, saved());
    }

    @Test
    public void fewPointsOpenTheNeedMorePage() throws Exception
    {
        // With 99999 points the button leads to Activity_Red rather than the form, and that
        // screen's submit button finishes it.
        Activity red = redeem(99999);
        assertTrue(red instanceof Activity_Red);
        red.findViewById(R.id.red_submit).performClick();
        assertTrue(red.isFinishing());
    }

    @Test
    public void redeemNeedsANumberAndTwoHundredThousand() throws Exception
    {
        Activity form = redeem(199999);
        assertTrue(form instanceof Activity_Redeem);
        form.findViewById(R.id.redeem_submit).performClick();
        // The empty number is rejected before the points are checked, so this toast comes first
        // even though the points are too few.
        assertEquals("Fill The Details", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.number)).setText("9876543210");
        form.findViewById(R.id.redeem_submit).performClick();
        // 199999 is one short of 200000, so the form refuses and leaves the saved total untouched.
        assertEquals("Need Minimum 200000 Points = 200 Cash", ShadowToast.getTextOfLatestToast());
        assertEquals(199999, saved());
    }

    @Test
    public void redeemResetsTheTotal() throws Exception
    {
        Activity form = redeem(200000);
        ((EditText) form.findViewById(R.id.number)).setText("9876543210");
        form.findViewById(R.id.redeem_submit).performClick();
        // Exactly 200000 is enough, and the submit clears both the saved total and the static
        // total view on Activity_Spin_Wheel.
        assertEquals(0, saved());
        assertEquals("0", Activity_Spin_Wheel.total.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted, so the toast and the finish are in place
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Congrets..", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
