/*
 * Drives BedtimeNotificationReceiver end to end under Robolectric by broadcasting to it, running
 * the main looper, and then reading back three things: the notification posted under id 2, the
 * alarms scheduled under each request code, and the round counter kept in Prefs under
 * CURRENT_NOTIFICATION_KEY. Helpers store a bedtime a set number of minutes in the past, compute
 * the expected next-day alarm time, find an alarm by its PendingIntent request code, and compare
 * title and text extras. Within one test, Prefs state carries from one delivery to the next. Each
 * test must save its bedtime and options before the first delivery.
 */
package com.ixvoro.sleep.time.nmd.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sleep.better.timer.nmd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.Calendar;
import java.util.Locale;

import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class BedtimeNotificationReceiverTest {
    /**
     * One minute in milliseconds, used for expected alarm offsets; for example, 15 * MIN is 900000
     * ms after now.
     */
    static final long MIN = 60000L;
    /**
     * The Robolectric application context, passed to every helper and used for system services and
     * string resources.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** Stores a bedtime minutesAgo minutes before now as HH:mm, away from a minute's end. */
    static String bedtimeMinutesAgo(int minutesAgo) throws InterruptedException {
        while (Calendar.getInstance().get(Calendar.SECOND) > 55) Thread.sleep(500);
        // The wait above keeps the minute from rolling over between saving the bedtime and
        // delivering, because the minutes since bedtime would then be one more than asked (21
        // instead of 20) and the title assertions would fail.
        Calendar c = Calendar.getInstance();
        // Calendar rolls hour and day when the subtraction crosses midnight; for example, 20
        // minutes before 00:10 gives 23:50, and only hour and minute are kept below.
        c.add(Calendar.MINUTE, -minutesAgo);
        // Locale.ROOT keeps ASCII digits even while a test has changed the default locale, and
        // %02d keeps the fixed HH:mm width that nextDay's substrings depend on; for example, 9:05
        // becomes "09:05".
        String bedtime = String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        Prefs.saveString("pref_bedtime", bedtime);
        return bedtime;
    }

    /** Today's calendar at the bedtime plus one day, as the next day's alarm should be set. */
    static long nextDay(String bedtime) {
        Calendar c = Calendar.getInstance();
        // Parses the HH:mm string written by bedtimeMinutesAgo: characters 0 to 2 are the hour and
        // everything after the colon is the minute.
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(bedtime.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(bedtime.substring(3)));
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Today at the bedtime with seconds and milliseconds zeroed, plus 86,400,000 ms; for
        // example, "22:40" gives tomorrow 22:40:00.000.
        return c.getTimeInMillis() + 24 * 60 * MIN;
    }

    static void deliver(Context app, Class<?> receiver) {
        // The broadcast names the receiver class explicitly, so only that receiver gets it;
        // Robolectric only queues it until the main looper runs.
        app.sendBroadcast(new Intent(app, receiver));
        // Running the queued work here makes the receiver's notification, alarms and Prefs writes
        // visible before the caller asserts; without this step nothing would have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent has this request code, or null, which
     * lets tests assert that an alarm was never set or was cancelled.
     */
    static ScheduledAlarm alarm(Context app, int requestCode) {
        for (ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms())
            if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        return null;
    }

    /** Asserts the alarm under requestCode targets receiver and is due at 'at' (within a second). */
    static void assertAlarm(Context app, int requestCode, Class<?> receiver, long at) {
        ScheduledAlarm a = alarm(app, requestCode);
        assertNotNull("alarm " + requestCode, a);
        // Checks the target by the component class name in the alarm's saved Intent.
        assertEquals(receiver.getName(), shadowOf(a.operation).getSavedIntent().getComponent().getClassName());
        // The expected time is computed from the clock after delivery, so it is a few milliseconds
        // later than the receiver's own reading; the one-second delta absorbs this.
        assertEquals(at, a.triggerAtTime, 1000.0);
    }

    static Notification posted(Context app) {
        // Null when nothing has been posted under id 2, which the smart-mode test relies on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
    }

    void assertPosted(String title, String text) {
        Notification n = posted(app);
        assertNotNull("notification 2", n);
        assertEquals(title, n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(text, n.extras.getString(Notification.EXTRA_TEXT));
    }

    String minutesTitle(int res, int minutes) {
        // Fills the resource's format with the minute count; for example, notifTitlePlural with 20
        // yields the title shown twenty minutes after bedtime.
        return String.format(app.getString(res), minutes);
    }

    @Test
    public void fixedCountRoundPostsThreeThenArmsDndAndNextDay() throws Exception {
        // Twenty minutes past bedtime, so every minutes title in this round reads 20.
        String bedtime = bedtimeMinutesAgo(20);
        Prefs.saveBoolean("pref_autoDoNotDisturb", true);
        // The delay is stored as a string; "2" leads to the do-not-disturb alarm expected two
        // minutes after the last notification.
        Prefs.saveString("pref_dndDelay", "2");

        deliver(app, BedtimeNotificationReceiver.class);
        assertPosted(app.getString(R.string.notifTitleFirst), app.getString(R.string.notification1));
        assertAlarm(app, 5, BedtimeNotificationReceiver.class, System.currentTimeMillis() + 15 * MIN);
        // loadInt defaults to 1, so an unset counter counts as the first notification; after the
        // first delivery it has advanced to 2.
        assertEquals(2, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));

        deliver(app, BedtimeNotificationReceiver.class);
        assertPosted(minutesTitle(R.string.notifTitlePlural, 20), app.getString(R.string.notification2));
        assertAlarm(app, 5, BedtimeNotificationReceiver.class, System.currentTimeMillis() + 15 * MIN);
        assertEquals(3, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));

        // The third delivery ends the round: the counter goes back to 1, repeat alarm 5 is gone,
        // and alarms 4 (do-not-disturb) and 1 (next day) are set.
        deliver(app, BedtimeNotificationReceiver.class);
        assertPosted(minutesTitle(R.string.notifTitlePlural, 20), app.getString(R.string.notification3));
        assertEquals(1, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
        assertNull(alarm(app, 5));
        assertAlarm(app, 4, AutoDoNotDisturbReceiver.class, System.currentTimeMillis() + 2 * MIN);
        assertAlarm(app, 1, BedtimeNotificationReceiver.class, nextDay(bedtime));
    }

    @Test
    public void counterAboveLoweredCountEndsRound() throws Exception {
        String bedtime = bedtimeMinutesAgo(20);
        // Counter 5 is above the three notifications of a round, so a single delivery resets it to
        // 1 and only schedules the next day.
        Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 5);
        deliver(app, BedtimeNotificationReceiver.class);
        assertEquals(1, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
        assertAlarm(app, 1, BedtimeNotificationReceiver.class, nextDay(bedtime));
    }

    @Test
    public void customTextsWithEitherAdvancedOptionsFlag() throws Exception {
        bedtimeMinutesAgo(20);
        // Custom texts are picked by counter: the first delivery (counter 1) shows
        // pref_notification1 and the second (counter 2) shows pref_notification2.
        Prefs.saveString("pref_notification1", "Phone down");
        Prefs.saveString("pref_notification2", "Bed now");
        Prefs.saveBoolean("pref_adsEnabled", true);
        deliver(app, BedtimeNotificationReceiver.class);
        assertEquals("Phone down", posted(app).extras.getString(Notification.EXTRA_TEXT));

        // Swaps pref_adsEnabled for advanced_options_purchased; either flag alone is enough to get
        // the custom text.
        Prefs.saveBoolean("pref_adsEnabled", false);
        Prefs.saveBoolean("advanced_options_purchased", true);
        deliver(app, BedtimeNotificationReceiver.class);
        assertEquals("Bed now", posted(app).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void titleOneMinutePastBedtimeIsSingular() throws Exception {
        bedtimeMinutesAgo(1);
        // Counter 2 selects a minutes title instead of the first-notification title; with one
        // minute it must be the singular form.
        Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 2);
        deliver(app, BedtimeNotificationReceiver.class);
        assertEquals(minutesTitle(R.string.notifTitleSingular, 1), posted(app).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    @Config(qualifiers = "pl")
    public void polishTitleUsesTwoToFourForm() throws Exception {
        Locale saved = Locale.getDefault();
        // The qualifier picks Polish resources, and the JVM default locale is changed too; the
        // finally block restores it so later tests keep their own locale.
        Locale.setDefault(new Locale("pl"));
        try {
            bedtimeMinutesAgo(3);
            Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 2);
            deliver(app, BedtimeNotificationReceiver.class);
            // Three minutes needs the Polish form used for counts of two to four, notifTitleFunky.
            assertEquals(minutesTitle(R.string.notifTitleFunky, 3), posted(app).extras.getString(Notification.EXTRA_TITLE));
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** Grants usage access and turns smart mode on, with a 5 minute activity margin. */
    void smartMode() {
        // Marks usage-stats access as allowed for this app's uid and package in Robolectric's
        // AppOpsManager.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Prefs.saveBoolean("pref_smartNotifications", true);
        // Smart-mode tests also set pref_adsEnabled, the same flag that enabled custom texts
        // above.
        Prefs.saveBoolean("pref_adsEnabled", true);
        Prefs.saveString("pref_activityMargin", "5");
    }

    @Test
    public void smartModeGoesOnWhileAnotherAppWasUsedWithinMargin() throws Exception {
        bedtimeMinutesAgo(20);
        smartMode();
        long now = System.currentTimeMillis();
        // Adds one entry for another package that was last used 2 minutes ago, inside the 5-minute
        // margin, with an hour-long window and 10 minutes in the foreground.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_WEEKLY,
                UsageStatsBuilder.newBuilder().setPackageName("com.other.app").setFirstTimeStamp(now - 60 * MIN)
                        .setLastTimeStamp(now - 2 * MIN).setLastTimeUsed(now - 2 * MIN).setTotalTimeInForeground(10 * MIN).build());

        deliver(app, BedtimeNotificationReceiver.class);
        assertNotNull(posted(app));
        // Recent use keeps the round going as in fixed mode: the counter moves to 2 and repeat
        // alarm 5 is set for 15 minutes later.
        assertEquals(2, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
        assertAlarm(app, 5, BedtimeNotificationReceiver.class, System.currentTimeMillis() + 15 * MIN);
    }

    @Test
    public void smartModeEndsRoundWithoutRecentUseSendingFirstOnlyIfAsked() throws Exception {
        String bedtime = bedtimeMinutesAgo(20);
        smartMode();
        // With no usage entries at all, the receiver posts nothing and closes the round at once:
        // counter 1, no repeat alarm, next-day alarm set.
        deliver(app, BedtimeNotificationReceiver.class);
        assertNull(posted(app));
        assertEquals(1, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
        assertNull(alarm(app, 5));
        assertAlarm(app, 1, BedtimeNotificationReceiver.class, nextDay(bedtime));

        // With pref_sendOneNotification set, the same idle case still posts the first
        // notification, but the round still ends and the counter stays at 1.
        Prefs.saveBoolean("pref_sendOneNotification", true);
        deliver(app, BedtimeNotificationReceiver.class);
        assertEquals(app.getString(R.string.notifTitleFirst), posted(app).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(1, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
    }
}
