/*
 * Sends the text typed into the field as an SMS through SmsManager when the send button is
 * pressed, with pending intents for the sent and delivered broadcasts. An empty field stops the
 * send with a warning toast. After a send, the field is cleared and loses focus.
 */
package com.valvirex.user.myapplication;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valvirex.user.myapplicationb.R;

public class Report extends AppCompatActivity {

    EditText sms_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        sms_message = findViewById(R.id.sms_message);
        Button send_sms = findViewById(R.id.btn_send);
        // Both PendingIntents are created once, with request code 0 and flags 0, and reused for
        // every send. A receiver would need the exact action strings "SMS_SENT" and "SMS
        // DELIVERED" to match them.
        PendingIntent sendIntent = PendingIntent.getBroadcast(this, 0, new Intent("SMS_SENT"),
                0);
        PendingIntent deliverIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("SMS DELIVERED"), 0);
        send_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmsManager sms = SmsManager.getDefault();
                String num = "+15550100000";
                // sendTextMessage throws on an empty body.
                if (sms_message.getText().toString().isEmpty()) {
                    Toast.makeText(Report.this,"WRITE THE REPORT FIRST",Toast.LENGTH_LONG).show();
                    return;
                }

                sms.sendTextMessage(num, null, sms_message.getText().toString(), sendIntent, deliverIntent);
                // Shown as soon as sendTextMessage returns without throwing; it does not wait for
                // the sent or delivered broadcast.
                Toast.makeText(Report.this,"SMS SENT SUCCESSFULLY",Toast.LENGTH_LONG).show();
                // Clearing the field means an immediate second press hits the empty-text check
                // instead of resending.
                sms_message.setText("");
                sms_message.clearFocus();
            }
        });
    }
}
