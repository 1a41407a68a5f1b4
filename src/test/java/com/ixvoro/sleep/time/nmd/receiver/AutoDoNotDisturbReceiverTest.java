/*
 * Robolectric tests of the do-not-disturb action on the bedtime notification, using helpers from
 * BedtimeNotificationReceiverTest. A bedtime 20 minutes ago is set, the bedtime receiver posts its
 * notification, and then AutoDoNotDisturbReceiver runs, either through the notification button or
 * by direct delivery. With policy access it switches to alarms only and shows a toast. In both
 * tests the notification is gone, no alarm with code 5 remains, and bedtime alarm 1 is set for the
 * next day.
 */
package com.ixvoro.sleep.time.nmd.receiver;

import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.alarm;
import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.assertAlarm;
import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.bedtimeMinutesAgo;
import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.deliver;
import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.nextDay;
import static com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiverTest.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.sleep.better.timer.nmd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutoDoNotDisturbReceiverTest {
    /**
     * JUnit creates a new instance for each test, so both fields are fetched again every time.
     */
    final Context app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void notificationButtonTurnsOnAlarmsOnlyDndAndArmsNextDay() throws Exception {
        String bedtime = bedtimeMinutesAgo(20);
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        deliver(app, BedtimeNotificationReceiver.class);
        // The notification's first action must carry an intent aimed at AutoDoNotDisturbReceiver.
        PendingIntent button = posted(app).actions[0].actionIntent;
        assertEquals(AutoDoNotDisturbReceiver.class.getName(), shadowOf(button).getSavedIntent().getComponent().getClassName());

        // send fires the broadcast, and idling the main looper lets the receiver run before the
        // checks.
        button.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, nm.getCurrentInterruptionFilter());
        assertEquals(app.getString(R.string.autoDnDToast), ShadowToast.getTextOfLatestToast());
        assertNull(posted(app));
        assertNull(alarm(app, 5));
        assertAlarm(app, 1, BedtimeNotificationReceiver.class, nextDay(bedtime));
    }

    @Test
    public void withoutPolicyAccessOnlyDismissesAndReschedules() throws Exception {
        String bedtime = bedtimeMinutesAgo(20);
        deliver(app, BedtimeNotificationReceiver.class);
        deliver(app, AutoDoNotDisturbReceiver.class);
        // Policy access is never granted in this test, so the filter stays at
        // INTERRUPTION_FILTER_ALL and no toast is shown.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.getCurrentInterruptionFilter());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(posted(app));
        assertNull(alarm(app, 5));
        assertAlarm(app, 1, BedtimeNotificationReceiver.class, nextDay(bedtime));
    }
}
