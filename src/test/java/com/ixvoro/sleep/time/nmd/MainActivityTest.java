/*
 * Robolectric tests of MainActivity's bedtime screen, driven by the pref_bedtime value that Prefs
 * stores as HH:mm. The helpers build clock strings relative to now, turn them back into today's
 * epoch millis, read the countdown as title plus hour:minute, and find the bedtime alarm by its
 * request code. The tests cover the countdown and its time-tick refresh, the eight-hour and
 * two-hour thresholds, sleep mode with do-not-disturb, settings read back on resume, the exit
 * dialog, and the ad containers with an interstitial that holds back a click.
 */
package com.ixvoro.sleep.time.nmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.sleep.time.nmd.setting.SettingActivity;
import com.sleep.better.timer.nmd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Context app;

    @Before
    public void setUp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // Every expectation below is worked out in whole minutes from now: start early in a minute.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // From second 40 on, the test sleeps until one second past the next minute; at second 45
        // that is 61 - 45 = 16 s. Otherwise at least 20 seconds of the current minute remain.
        if (second >= 40) {
            Thread.sleep((61 - second) * 1000L);
        }
    }

    /** HH:mm of now plus the offset, as the settings store a bedtime. */
    private static String clock(int offsetMinutes) {
        // Calendar.add rolls over the day: at 23:50, clock(30) gives 00:20, and at 00:10,
        // clock(-30) gives 23:40.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, offsetMinutes);
        return String.format(Locale.US, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** Today at the given HH:mm. */
    private static long todayAt(String hhmm) {
        // The date is always today's, even for a clock string that crossed midnight. Milliseconds
        // keep the current value because only SECOND is cleared, which is why the alarm checks
        // allow 1000 ms of difference.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm.substring(0, 2)));
        c.set(Calendar.MINUTE, Integer.parseInt(hhmm.substring(3)));
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives strings such as until + " 01:30", the form every countdown assertion compares against.
     */
    private static String countdown(MainActivity activity) {
        return text(activity, R.id.text_title) + " " + text(activity, R.id.text_hour) + ":"
                + text(activity, R.id.text_minute);
    }

    /**
     * The bedtime is saved before setup, so the activity already reads it while it is created and
     * resumed.
     */
    private ActivityController<MainActivity> open(String bedtime) {
        Prefs.saveString("pref_bedtime", bedtime);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Request code 1 picks the bedtime alarm out of all scheduled alarms; if none matches, the
     * test fails with an AssertionError.
     */
    private ShadowAlarmManager.ScheduledAlarm bedtimeAlarm() {
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(am).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getRequestCode() == 1) {
                return alarm;
            }
        }
        throw new AssertionError("no bedtime alarm");
    }

    @Test
    public void countdownShowsTimeUntilBedtimeAndRefreshesOnTick() {
        // Ninety minutes ahead reads 01:30 only because setUp keeps the test inside a single
        // minute.
        ActivityController<MainActivity> controller = open(clock(90));
        MainActivity activity = controller.get();

        String until = app.getString(R.string.util_bedtime);
        assertEquals(until + " 01:30", countdown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.sleepMessage).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enableSleepModeButton).getVisibility());

        TextView hour = activity.findViewById(R.id.text_hour);
        // Overwriting the hour with -- shows that the tick broadcast, not leftover text, rewrote
        // it.
        hour.setText("--");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(until + " 01:30", countdown(activity));

        // Once the screen is paused and stopped, a tick must leave -- untouched, so ticks no
        // longer refresh the countdown.
        controller.pause().stop();
        hour.setText("--");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals("--", hour.getText().toString());
    }

    @Test
    public void countdownBranches() {
        String until = app.getString(R.string.util_bedtime);
        String past = app.getString(R.string.past_bedtime);

        // Past bedtime: the time since, with the sleep message.
        ActivityController<MainActivity> controller = open(clock(-30));
        MainActivity activity = controller.get();
        assertEquals(past + " 00:30", countdown(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sleepMessage).getVisibility());

        // Up to 8 hours past it still counts the time since; from 8 hours on, the time until the next.
        Prefs.saveString("pref_bedtime", clock(-(7 * 60 + 59)));
        // Pausing and resuming makes the same activity read pref_bedtime again without being
        // rebuilt.
        controller.pause().resume();
        assertEquals(past + " 07:59", countdown(activity));
        Prefs.saveString("pref_bedtime", clock(-8 * 60));
        controller.pause().resume();
        // At exactly 8 hours past, the countdown switches to the next bedtime, 24 - 8 = 16 hours
        // away.
        assertEquals(until + " 16:00", countdown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.sleepMessage).getVisibility());

        // Two hours ahead: a rounded 60 minutes is carried into the hour, and the button shows.
        MainActivity twoHours = open(clock(120)).get();
        assertEquals(until + " 02:00", countdown(twoHours));
        assertEquals(View.VISIBLE, twoHours.findViewById(R.id.enableSleepModeButton).getVisibility());

        // More than 120 minutes ahead: no sleep button.
        MainActivity later = open(clock(121)).get();
        // 121 minutes reads 02:01, one minute past the 120-minute limit for showing the button.
        assertEquals(until + " 02:01", countdown(later));
        assertEquals(View.GONE, later.findViewById(R.id.enableSleepModeButton).getVisibility());
    }

    @Test
    public void enableSleepModeTurnsOnDndReschedulesForTomorrowAndHidesButton() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With policy access granted, the sleep-mode click can change the interruption filter.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        String bedtime = clock(90);
        MainActivity activity = open(bedtime).get();
        View button = activity.findViewById(R.id.enableSleepModeButton);

        button.performClick();
        idle();

        // Enabling sleep mode moves tonight's alarm to tomorrow: today's bedtime plus
        // INTERVAL_DAY, within 1000 ms.
        assertEquals(todayAt(bedtime) + AlarmManager.INTERVAL_DAY, bedtimeAlarm().triggerAtTime, 1000.0);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.sleepModeButtonToast)));
        // INTERRUPTION_FILTER_ALARMS lets only alarms through.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, nm.getCurrentInterruptionFilter());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.autoDnDToast)));
        assertEquals(View.GONE, button.getVisibility());

        // The button appears once per screen: later ticks leave it hidden.
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void settingsAreEditedAndReadBackOnResume() {
        ActivityController<MainActivity> controller = open(clock(30));
        MainActivity activity = controller.get();
        activity.findViewById(R.id.button_setting).performClick();
        // Queued main-looper work runs before the started intent is read.
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
        String bedtime = clock(90);
        ((EditTextPreference) settings.findPreference("pref_bedtime")).setText(bedtime);
        ((EditTextPreference) settings.findPreference("pref_numNotifications")).setText("5");
        ((EditTextPreference) settings.findPreference("pref_notificationDelay")).setText("x");
        // The counter of a round in progress resets when bedtime is farther away than the round
        // (30 minutes plus 3 x 15 once a setting is not a number).
        Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 2);

        // Resuming reads the edited settings back: the new bedtime for the countdown and the
        // alarm, and the two numbers for the notification round.
        controller.pause().resume();

        assertEquals(app.getString(R.string.util_bedtime) + " 01:30", countdown(activity));
        // If today's bedtime has already passed, the alarm is due tomorrow. For example, at 23:00
        // clock(90) is 00:30, todayAt gives 00:30 today, which is in the past, so a day is added.
        long next = todayAt(bedtime) < System.currentTimeMillis()
                ? todayAt(bedtime) + AlarmManager.INTERVAL_DAY : todayAt(bedtime);
        assertEquals(next, bedtimeAlarm().triggerAtTime, 1000.0);
        // The read uses default 1, so a counter reset to 1 and a removed key both pass here.
        assertEquals(1, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));

        // With both numbers valid (5 x 15 minutes) the same bedtime is inside the round.
        ((EditTextPreference) settings.findPreference("pref_notificationDelay")).setText("15");
        Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 2);
        controller.pause().resume();
        // This time the counter set to 2 is kept through the resume.
        assertEquals(2, Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1));
    }

    @Test
    public void backShowsExitDialogWhosePositiveButtonFinishes() {
        MainActivity activity = open(clock(90)).get();

        // Back shows a confirm dialog with message a1 instead of finishing right away.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.a1),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second back press builds a new dialog, so the latest dialog is fetched again.
        activity.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsFillContainersAndInterstitialRunsPendingClickOnClose() {
        // Clearing the log first means closedInterstitials counts only this test's AdTool entries.
        ShadowLog.clear();
        MainActivity activity = open(clock(90)).get();
        idle();

        // These two ids come from the com.ixvoro.sleep.time.nmd R class; the test's other ids come
        // from com.sleep.better.timer.nmd.R.
        FrameLayout banner = activity.findViewById(com.ixvoro.sleep.time.nmd.R.id.fl_ad_banner);
        FrameLayout nativeAd = activity.findViewById(com.ixvoro.sleep.time.nmd.R.id.fl_ad_native);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());
        // The banner and the native view must show different text, and the banner's text is
        // exactly Ad · banner.
        assertNotEquals(((TextView) banner.getChildAt(0)).getText(), ((TextView) nativeAd.getChildAt(0)).getText());
        assertEquals("Ad · banner", ((TextView) banner.getChildAt(0)).getText().toString());

        // The interstitial preloaded on resume is shown once; the click runs when it closes.
        activity.findViewById(R.id.button_setting).performClick();
        // One interstitial closed, and only then was SettingActivity started.
        assertEquals(1, closedInterstitials());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Nothing is loaded until the next resume: the click runs at once.
        activity.findViewById(R.id.button_setting).performClick();
        // The count stays at 1: no second interstitial is shown, yet the activity still starts.
        assertEquals(1, closedInterstitials());
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Counts AdTool log lines whose message is exactly preloadScreenAd onAdClosed; any other
     * message is ignored.
     */
    private static int closedInterstitials() {
        int closed = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdTool")) {
            if (item.msg.equals("preloadScreenAd onAdClosed")) {
                closed++;
            }
        }
        return closed;
    }
}
