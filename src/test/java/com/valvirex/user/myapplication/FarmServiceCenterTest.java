/*
 * Checks the farm service centre contact flow. Tapping a row shows its name and the action bar.
 * Calling is gated on CALL_PHONE: the first tap only asks for the permission, and after a grant
 * the same tap starts a direct call. Texting never asks and opens the SMS composer.
 */
package com.valvirex.user.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvirex.user.myapplicationb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FarmServiceCenterTest {

    @Test
    public void tappedCentreIsCalledOnlyWithPermissionOrTexted() {
        FarmServiceCenter centres = Robolectric.setupActivity(FarmServiceCenter.class);
        // The name and phone arrays are parallel, so index 1 of each belongs to the row clicked at
        // position 1 below.
        String name = centres.getResources().getStringArray(R.array.Farm_servoce_senter_name)[1];
        String phone = centres.getResources().getStringArray(R.array.Farm_servoce_senter_phone)[1];
        ((ListView) centres.findViewById(R.id.contacts_list_view)).performItemClick(null, 1, 1);
        assertEquals(name, ((TextView) centres.findViewById(R.id.selected_name)).getText().toString());
        assertEquals(View.VISIBLE, centres.findViewById(R.id.action_nav).getVisibility());

        centres.findViewById(R.id.btn_call).performClick();
        // With the permission not yet granted, the call button must request CALL_PHONE and nothing
        // else.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE},
                shadowOf(centres).getLastRequestedPermission().requestedPermissions);
        shadowOf(centres).getNextStartedActivity(); // the permission request itself
        // After draining the recorded request, a null here proves no call intent was started
        // without permission.
        assertNull(shadowOf(centres).getNextStartedActivity());

        // The grant goes on the application shadow, so the activity's next permission check passes
        // and the same button now starts ACTION_CALL.
        shadowOf(centres.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        centres.findViewById(R.id.btn_call).performClick();
        Intent call = shadowOf(centres).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());

        // The message button starts the SMS composer straight away because texting needs no
        // permission grant.
        centres.findViewById(R.id.btn_message).performClick();
        Intent sms = shadowOf(centres).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals(phone, sms.getStringExtra("address"));
    }
}
