/*
 * Shows a redeem form and, on submit, checks the point total saved under "totall" in the "mytotal"
 * preferences. The total is read once in onCreate, so the click handler sees the value from when
 * the screen opened, not later changes. An empty number field gives a "Fill The Details" toast. A
 * total of at least 200000 is reset to zero in the static field, in preferences and on the spin
 * screen's shared label, and then a dialog is shown whose button closes this screen. Any smaller
 * total gives a toast with the minimum.
 */
package com.belterel.andwin.unlimited;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Activity_Redeem extends AppCompatActivity
{
    String user_no;
    EditText name,number,mail;
    Button btn_submit;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_activity);

        name = findViewById(R.id.name);
        number = findViewById(R.id.number);
        mail = findViewById(R.id.mail);

        btn_submit = findViewById(R.id.redeem_submit);

        getSupportActionBar().hide();

        final SharedPreferences pref = getSharedPreferences("mytotal",MODE_PRIVATE);
        // The default of -1 applies when nothing has been saved yet; it fails the 200000 check, so
        // a first-time user gets the minimum-points toast.
        int points = pref.getInt("totall",-1);

        btn_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only the number field decides whether the form counts as filled in; the name and
                // mail fields are not read here.
                user_no = number.getText().toString();
                if(TextUtils.isEmpty(user_no))
                {
                    Toast.makeText(Activity_Redeem.this,"Fill The Details",Toast.LENGTH_SHORT).show();
                }
                else if (points>=200000)
                {

                    // The reset runs in a fixed order: the static total first, then the persisted
                    // value, written with commit before it returns, then the label. The label is
                    // the static view that Activity_Spin_Wheel assigns in its onCreate, so this
                    // branch relies on that activity having been created in this process.
                    Activity_Spin_Wheel.tot=0;
                    SharedPreferences preferences1 = getSharedPreferences("mytotal", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = preferences1.edit();
                    editor1.putInt("totall", Activity_Spin_Wheel.tot);
                    editor1.commit();
                    Activity_Spin_Wheel.total.setText(String.valueOf(Activity_Spin_Wheel.tot));

                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Redeem.this);
                    builder.setTitle("Congratulation!,PayTm/PayPal Money ");
                    builder.setMessage("Your Money Credited Within 72 Hours");
                    builder.setPositiveButton("yes",new FinishOnOkListener());
                    builder.create().show();
                }
                else
                {
                    Toast.makeText(Activity_Redeem.this, "Need Minimum 200000 Points = 200 Cash", Toast.LENGTH_SHORT).show();
                }
            }
            // The dialog's positive button uses this class; it shows a toast and finishes the
            // redeem activity, which closes the dialog and returns to the previous screen.
            class FinishOnOkListener implements DialogInterface.OnClickListener
            {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    Toast.makeText(Activity_Redeem.this,"Congrets..",Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });


    }

    @Override
    public void onBackPressed()
    {

         super.onBackPressed();
    }


}
