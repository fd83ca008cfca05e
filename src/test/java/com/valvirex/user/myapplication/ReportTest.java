/*
 * Checks the report screen: typed text goes by SMS to a fixed number, then a toast and an emptied
 * box; an empty box sends nothing. It also checks that Help shows its text resource.
 */
package com.valvirex.user.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvirex.user.myapplicationb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void typedReportGoesBySmsAndTheBoxEmpties() {
        Report report = Robolectric.setupActivity(Report.class);
        EditText box = report.findViewById(R.id.sms_message);
        box.setText("Rust on the wheat");
        report.findViewById(R.id.btn_send).performClick();

        // Robolectric's SmsManager shadow records the last sendTextMessage call instead of sending
        // anything.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("+15550100000", sms.getDestinationAddress());
        assertEquals("Rust on the wheat", sms.getText());
        assertEquals("SMS SENT SUCCESSFULLY", ShadowToast.getTextOfLatestToast());
        // The box is cleared after a successful send, so pressing again would not resend the same
        // report.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void emptyReportIsNotSent() {
        Report report = Robolectric.setupActivity(Report.class);
        report.findViewById(R.id.btn_send).performClick();
        // Null params mean no SMS was sent at all for an empty box; only the prompt toast appears.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertEquals("WRITE THE REPORT FIRST", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpShowsItsText() {
        Help help = Robolectric.setupActivity(Help.class);
        // Help's content view holds a single TextView as its first child, which is read directly
        // here.
        TextView text = (TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(help.getString(R.string.help_text), text.getText().toString());
    }
}
