/*
 * Sends the typed report as an SMS to a fixed number through SmsManager, then clears the field.
 * The sent and delivered PendingIntents are created once in onCreate and reused for every send.
 */
package com.example.user.myapplicationb;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Report extends AppCompatActivity {
    EditText sms_message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        sms_message=findViewById(R.id.sms_message);
        Button my_btn=findViewById(R.id.btn_send);

        // Both use request code 0 but different actions ("SMS_SENT" and "SMS DELIVERED"), so they
        // are distinct PendingIntents.
        final PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent("SMS_SENT"), 0);
        final PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0, new Intent("SMS DELIVERED"), 0);

       my_btn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               SmsManager sms=SmsManager.getDefault();

               String recv="+15555550100";
               String msg=sms_message.getText().toString();
               // sendTextMessage throws on an empty body.
               if(msg.isEmpty()){
                   Toast.makeText(Report.this,"WRITE THE REPORT FIRST",Toast.LENGTH_LONG).show();
                   return;
               }
               sms.sendTextMessage(recv,null,msg,sentPI,deliveredPI);
               // The toast appears right after the message is handed to SmsManager, without
               // waiting for the sent broadcast.
               Toast.makeText(Report.this,"SMS SENT SUCCESSFULLY",Toast.LENGTH_LONG).show();
               // Clearing the text means a second tap with no new input hits the empty check
               // above.
               sms_message.setText("");
               sms_message.clearFocus();
           }
       });
    }
}
