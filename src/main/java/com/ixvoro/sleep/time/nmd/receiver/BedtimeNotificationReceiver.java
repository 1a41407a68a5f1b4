/*
 * Runs on each alarm broadcast of a bedtime round and decides whether to post the next reminder
 * and schedule another alarm, or to end the round. The round's position is kept in Prefs, not in
 * the receiver: a 1-based counter and the time of the last reminder are read at the start of every
 * run and written back before it returns. A round ends by resetting the counter to 1, optionally
 * arming an alarm for AutoDoNotDisturbReceiver, cancelling this receiver's pending alarms and
 * passing the bedtime to BedtimeNotifications.scheduleNextDayAlarm. In smart mode each further
 * step also needs recent foreground use of another app, read through UsageStatsManager. The nested
 * LruCaches group holds seven identically built caches that keep keys in a singly linked list,
 * most recent first.
 */
package com.ixvoro.sleep.time.nmd.receiver;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.PendingIntent;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.sleep.better.timer.nmd.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import unnamed.BedtimeNotifications;
import unnamed.Prefs;

/**
 * Each run rebuilds its settings and round state from Prefs, so the only instance state is
 * notificationTexts, and that array is refilled before anything reads it.
 */
public class BedtimeNotificationReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = "BedtimeNotificationRece";
    /**
     * Five slots, filled at the start of every onReceive and read by getNotificationText; their
     * count is the step size that text cycling subtracts.
     */
    private String[] notificationTexts = new String[5];


    @Override
    public void onReceive(Context context, Intent intent) {
        // Below API 22 the run exits before touching Prefs, so no reminder is posted, the counter
        // stays where it was and no further alarm is scheduled from this receiver.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1){
            return;
        }
        // Fetched on every run but only used by hasRecentAppUsage on the smart path.
        UsageStatsManager usageStatsManager = (UsageStatsManager) context.
                getSystemService(Context.USAGE_STATS_SERVICE);

        // 1. Settings
        Calendar bedtime = BedtimeNotifications.toCalendar(BedtimeNotifications.parseTime(
                Prefs.loadString("pref_bedtime", "22:00")));
        // Integer.parseInt throws NumberFormatException on a stored value that is not a whole
        // number, and nothing in onReceive catches it; the same holds for the delay, margin and
        // DND delay read below.
        int numberOfNotifications = Integer.parseInt(Prefs.loadString("pref_numNotifications", "3"));
        int notificationDelay = Integer.parseInt(Prefs.loadString("pref_notificationDelay", "15"));
        // Either this flag or the purchase flag below is enough to unlock custom texts and smart
        // mode, combined into useAdvancedOptions.
        boolean advancedOptionsOn = Prefs.loadBoolean("pref_adsEnabled", false);
        boolean advancedOptionsPurchased = Prefs.loadBoolean("advanced_options_purchased", false);
        boolean autoDnd = Prefs.loadBoolean("pref_autoDoNotDisturb", false);
        boolean smartNotifications = Prefs.loadBoolean("pref_smartNotifications", false);
        // A missing counter reads as 1, so a first run with nothing stored starts a fresh round.
        int currentNotification = Prefs.loadInt("CURRENT_NOTIFICATION_KEY", 1);
        // Defaults to now when nothing was saved; for the first reminder of a round the value is
        // replaced a few lines down anyway.
        long lastNotificationTime = Prefs.loadLong("lastNotificationTime", System.currentTimeMillis());
        int activityMargin = Integer.parseInt(Prefs.loadString("pref_activityMargin", "5"));
        int dndDelay = Integer.parseInt(Prefs.loadString("pref_dndDelay", "2"));
        boolean notificationSound = Prefs.loadBoolean("pref_notificationSound", false);
        boolean sendFirstNotificationAlways = Prefs.loadBoolean("pref_sendOneNotification", false);

        // Created on every run, before any showNotification call below.
        BedtimeNotifications.createBedtimeChannel();

        final boolean useAdvancedOptions = advancedOptionsOn || advancedOptionsPurchased;

        // 2. Notification texts
        if (useAdvancedOptions){
            // Load the custom texts
            notificationTexts[0] = Prefs.loadString("pref_notification1", "");
            notificationTexts[1] = Prefs.loadString("pref_notification2", "");
            notificationTexts[2] = Prefs.loadString("pref_notification3", "");
            notificationTexts[3] = Prefs.loadString("pref_notification4", "");
            notificationTexts[4] = Prefs.loadString("pref_notification5", "");
        } else {
            // Use the default texts
            notificationTexts[0] = context.getString(R.string.notification1);
            notificationTexts[1] = context.getString(R.string.notification2);
            notificationTexts[2] = context.getString(R.string.notification3);
            notificationTexts[3] = context.getString(R.string.notification4);
            notificationTexts[4] = context.getString(R.string.notification5);
        }


        // 3. Personalized notifications based on user activity
        if (currentNotification == 1){
            // Starting the round from the current time keeps a timestamp left from an earlier
            // night out of the usage window; hasRecentAppUsage then reaches back one delay before
            // it for this first reminder.
            lastNotificationTime = System.currentTimeMillis();
        }
        // Smart mode needs all three conditions; the permission is checked first on every run, and
        // if any one fails the fixed-count path in the outer else branch runs instead.
        if (hasUsageStatsPermission(context) && smartNotifications && useAdvancedOptions){
            // The series continues only while the device shows recent use and it is less than six
            // hours (21,600,000 ms) past bedtime. Otherwise the round ends.
            if (hasRecentAppUsage(lastNotificationTime, System.currentTimeMillis(), currentNotification, notificationDelay,
                    usageStatsManager, activityMargin) && System.currentTimeMillis()-bedtime.getTimeInMillis() < 6 * BedtimeNotifications.ONE_HOUR_MILLIS){
                // On this path numberOfNotifications sets no cap: the counter keeps rising while
                // use continues, and getNotificationText cycles through the five texts.
                BedtimeNotifications.showNotification(context, buildNotificationTitle(context, bedtime, currentNotification),
                        getNotificationText(currentNotification), notificationSound);
                // The saved time becomes the start of the next run's usage window, so only use
                // after this reminder counts toward the next one.
                Prefs.saveLong("lastNotificationTime", System.currentTimeMillis());
                Prefs.saveInt("CURRENT_NOTIFICATION_KEY", currentNotification+1);
                scheduleNextNotification(context, notificationDelay);
            } else {
                // When the round ends for lack of use on its very first run, this option still
                // posts one reminder; an end on a later run posts nothing.
                if (sendFirstNotificationAlways && currentNotification == 1){
                    BedtimeNotifications.showNotification(context, buildNotificationTitle(context, bedtime, currentNotification),
                            getNotificationText(currentNotification), notificationSound);
                }
                 // The reset makes whichever alarm fires next start a new round at counter 1.
                 Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 1);
                 if (autoDnd) {
                     scheduleAutoDndAlarm(context, dndDelay);
                 }
                // Cancelling comes before scheduleNextDayAlarm, so whatever alarm that call sets
                // is not removed by this cancel.
                cancelBedtimeAlarms(context);
                scheduleNextDayAlarm(context, bedtime);
            }
        } else {
            // Outside smart mode every run posts a reminder, including the one that ends the
            // round.
            BedtimeNotifications.showNotification(context, buildNotificationTitle(context, bedtime, currentNotification),
                    getNotificationText(currentNotification), notificationSound);
            // The counter is 1-based. With 3 notifications, runs with counter 1 and 2 schedule
            // another alarm, and run 3 ends the round, as does a counter left above a lowered count.
            if (currentNotification < numberOfNotifications){
                scheduleNextNotification(context, notificationDelay);
                Prefs.saveInt("CURRENT_NOTIFICATION_KEY", currentNotification+1);
            } else {
                // start the auto-DND alarm
                Prefs.saveInt("CURRENT_NOTIFICATION_KEY", 1);
                // The DND alarm is only armed when a round ends, dndDelay minutes after this last
                // run.
                if (autoDnd){
                    scheduleAutoDndAlarm(context, dndDelay);
                }
                cancelBedtimeAlarms(context);
                scheduleNextDayAlarm(context, bedtime);
            }
        }
    }

    /**
     * AlarmManager.cancel matches a PendingIntent by request code and an equal Intent, so each one
     * is rebuilt here with this receiver as target; an alarm set under the same code with a
     * different Intent would stay pending.
     */
    private void cancelBedtimeAlarms(Context context) {
        // Only the alarms under codes 1 and 5: BedtimeNotifications.cancelBedtimeAlarms would also
        // remove the notification this round has just posted.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (int code : new int[]{BedtimeNotifications.BEDTIME_ALARM_REQUEST_CODE,
                BedtimeNotifications.NEXT_NOTIFICATION_REQUEST_CODE}) {
            // getBroadcast with FLAG_UPDATE_CURRENT returns the existing PendingIntent for this
            // code and Intent, or creates one, and cancel then drops any alarm set with it.
            am.cancel(PendingIntent.getBroadcast(context, code,
                    new Intent(context, BedtimeNotificationReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }

    /**
     * Delegates unchanged to BedtimeNotifications, with the bedtime parsed at the top of
     * onReceive.
     */
    private void scheduleNextDayAlarm(Context context, Calendar bedtime) {
        BedtimeNotifications.scheduleNextDayAlarm(context, bedtime);
    }

    /**
     * Returns true when, among usage entries that overlap the window up to now, the most recently
     * used package other than the excluded one, with more than ONE_MINUTE_MILLIS of foreground
     * time, was last used no more than margin × ONE_MINUTE_MILLIS ago. With margin 5, a last use
     * further back than 5 × ONE_MINUTE_MILLIS gives false.
     */
    private boolean hasRecentAppUsage(long lastNotificationTime, long now,
                                      int currentNotification, int delay, UsageStatsManager statsManager,
                                      int margin){
        long timeLimit = lastNotificationTime;
        if (currentNotification == 1){
            // For the first reminder lastNotificationTime equals now, so the window is widened
            // back by one delay; delay 15 makes it start 15 × ONE_MINUTE_MILLIS before now. Later
            // runs start the window at the previous reminder.
            timeLimit -= delay * BedtimeNotifications.ONE_MINUTE_MILLIS;
        }
        // INTERVAL_WEEKLY returns whole weekly buckets that overlap the range, so an entry's
        // foreground total can cover far more than the window; the last-use timestamp is what
        // decides the result. An empty list, as returned without usage access, ends in false.
        List<UsageStats> stats = statsManager.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY,timeLimit, now );
        UsageStats lastUsageStats = null;
        long smallestAge = Long.MAX_VALUE;
        // Keeps the entry with the smallest age, measured as now minus its last-use timestamp.
        // smallestAge starts at Long.MAX_VALUE so that any real age beats it.
        for (UsageStats usageStats: stats){
            // The clock is read again on each comparison instead of using now, so ages are
            // measured against the moment of the loop rather than the argument.
            if (System.currentTimeMillis()-usageStats.getLastTimeStamp() < smallestAge
            && usageStats.getTotalTimeInForeground() > BedtimeNotifications.ONE_MINUTE_MILLIS
            && !usageStats.getPackageName().equals("com.sleep.better.timer.nmd")){
                smallestAge = System.currentTimeMillis()-usageStats.getLastTimeStamp();
                lastUsageStats = usageStats;
            }
        }
        // No entry passed all three filters, which is treated as no recent use.
        if (lastUsageStats == null){
            return false;
        }
        // Uses the same recomputed age as the loop; an age equal to the margin still counts as
        // recent because the test is less-than-or-equal.
        return System.currentTimeMillis() - lastUsageStats.getLastTimeStamp() <= margin * BedtimeNotifications.ONE_MINUTE_MILLIS;
    }

    /**
     * Maps the 1-based counter to one of the five loaded texts; counters past five wrap back to
     * earlier texts.
     */
    private String getNotificationText(int currentNotification){
        int index = currentNotification-1;
        // Steps down by the number of texts so that later notifications cycle through them again.
        // For example, counter 8 gives index 7, which is reduced to 2.
        while (index>notificationTexts.length){
            index -= notificationTexts.length;
        }
        // Any index the loop leaves outside 0 to 4, such as counter 6 giving index 5, or a counter
        // of 0 or below, lands in the catch and gets the first text.
        try {
            return notificationTexts[index];
        } catch (ArrayIndexOutOfBoundsException e){
            return notificationTexts[0];
        }

    }

    /**
     * Builds the title from the whole minutes between bedtime and now; the first reminder of a
     * round always gets the fixed first title, whatever the minute count.
     */
    private String buildNotificationTitle(Context context, Calendar bedtime, int currentNotification){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Calendar calendarNow = Calendar.getInstance();
        // Zeroing the seconds makes the count run from the start of the current minute;
        // milliseconds are left as they are.
        calendarNow.set(Calendar.SECOND, 0);
        Date bedTimeDate = bedtime.getTime();
        Date calendarNowDate = calendarNow.getTime();
        long diff = calendarNowDate.getTime()-bedTimeDate.getTime();

        // A negative difference means now is earlier than the bedtime instant. The difference is
        // then rebuilt as the span from bedtime to the parsed 24:00 plus the span from the parsed
        // 00:00 to now. SimpleDateFormat is lenient by default, so "24:00" parses to the midnight
        // one day after "00:00".
        if (diff < 0){
            try {
                Date endOfDay = format.parse("24:00");
                Date startOfDay = format.parse("00:00");
                diff = endOfDay.getTime() - bedTimeDate.getTime() +
                        (calendarNowDate.getTime()-startOfDay.getTime());
            } catch (ParseException e) {
                // On a parse failure diff keeps its negative value, so any counter other than 1
                // gets the plural title with a negative minute count.
                Log.e(LOG_TAG, e.toString());
            }

        }
        // Rounds to the nearest minute: a diff of 90,000 ms gives 1.5, which rounds to 2.
        int minutes = (int) Math.round(diff/60000.);
        // Matches any default locale whose string form contains "pl", such as pl_PL, which
        // lowercases to pl_pl.
        String lang = Locale.getDefault().toString().toLowerCase();
        if (lang.contains("pl")){
            if (currentNotification == 1){
                return context.getString(R.string.notifTitleFirst);
            }
            if (minutes == 1){
                // The singular, 2-to-4 and plural resources each take the minute count as their
                // only format argument.
                return String.format(context.getString(R.string.notifTitleSingular), minutes);
            }
            if (minutes > 1 && minutes < 5){ // Polish has a separate plural form for 2-4
                return String.format(context.getString(R.string.notifTitleFunky), minutes);
            }
            return String.format(context.getString(R.string.notifTitlePlural), minutes);
        } else {
            if (currentNotification == 1){
                return context.getString(R.string.notifTitleFirst);
            }
            if (minutes == 1){
                return String.format(context.getString(R.string.notifTitleSingular), minutes);
            }
            return String.format(context.getString(R.string.notifTitlePlural), minutes);
        }
    }

    /**
     * Arms one exact wake-up alarm notificationDelay minutes from now that fires this receiver
     * again. The request code and Intent are fixed, so setting the alarm replaces any one still
     * pending with the same PendingIntent, and at most one next-reminder alarm is pending at a
     * time.
     */
    private void scheduleNextNotification(Context context, int notificationDelay){
        Calendar newAlarmCal = Calendar.getInstance();
        // notificationDelay * 60000 is evaluated in int before being added to the long time; delay
        // 15 gives 900,000 ms.
        newAlarmCal.setTimeInMillis(System.currentTimeMillis() + notificationDelay * 60000);
        PendingIntent alarmIntentNew = PendingIntent.getBroadcast(
                context, BedtimeNotifications.NEXT_NOTIFICATION_REQUEST_CODE, new Intent(context, BedtimeNotificationReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze idle; earlier
        // versions use plain setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            mgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    newAlarmCal.getTimeInMillis(), alarmIntentNew);
        } else {
            mgr.setExact(AlarmManager.RTC_WAKEUP,
                    newAlarmCal.getTimeInMillis(), alarmIntentNew);
        }
    }

    /**
     * Follows the same pattern as scheduleNextNotification, but targets AutoDoNotDisturbReceiver
     * under request code 4 and scales the delay by ONE_MINUTE_MILLIS. A second call before the
     * alarm fires moves that pending alarm rather than adding another.
     */
    private void scheduleAutoDndAlarm(Context context, int dndDelay){
        Calendar dndAlarmCal = Calendar.getInstance();
        dndAlarmCal.setTimeInMillis(System.currentTimeMillis() + dndDelay * BedtimeNotifications.ONE_MINUTE_MILLIS);
        PendingIntent dndAlarmIntent = PendingIntent.getBroadcast(
                context, 4, new Intent(context, AutoDoNotDisturbReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager dndAlarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            dndAlarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    dndAlarmCal.getTimeInMillis(), dndAlarmIntent);
        } else {
            dndAlarmMgr.setExact(AlarmManager.RTC_WAKEUP,
                    dndAlarmCal.getTimeInMillis(), dndAlarmIntent);
        }
    }

    /**
     * Reads the usage-stats app op for this app's own uid and package. Only MODE_ALLOWED counts,
     * so a default, ignored or errored mode reads as not granted.
     */
    private boolean hasUsageStatsPermission(Context context) {
        boolean granted = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName);
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return granted;
    }

    /**
     * Groups seven cache classes built on one design: a sentinel head node, a singly linked list
     * ordered from most to least recently put, and a size counter checked against capacity. As
     * non-static inner classes, each cache instance needs an enclosing LruCaches, which in turn
     * needs a receiver instance.
     */
    private class LruCaches {

        /**
         * Holds keys only, with no values. With capacity 3, putting 1, 2, 3 gives 3,2,1; putting 2
         * again gives 2,3,1; putting 4 then evicts 1 and gives 4,2,3.
         */
        private class LruCacheA<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            /**
             * Sentinel whose value is never read; the first real entry is head.getNext(), which
             * lets find return a predecessor even for the first entry.
             */
            private Node<T> head = new Node<>();
            private Integer capacity;
            /**
             * Counts the nodes after head, and must move with every addFirst, unlink and evictTail
             * to keep the capacity check right.
             */
            private Integer size;

            public LruCacheA() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            /**
             * A capacity of 0 or less still keeps one key, because the full check evicts from a
             * list that is empty or has one entry, and addFirst then inserts. A null capacity
             * throws NullPointerException when put unboxes it.
             */
            public LruCacheA(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * An existing key moves to the front without any eviction, since unlink lowers size
             * before addFirst raises it again.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            /**
             * Takes the predecessor that find returns and splices out the node after it; passing
             * the matched node itself would remove the entry after the match.
             */
            private void unlink(Node<T> node){
                   node.setNext(node.getNext().getNext());
                   size--;
            }


            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            /**
             * Returns the node before the match, which is head when the key is first, or null when
             * the key is absent. equals is called on the argument, so a null key throws
             * NullPointerException once the list holds an entry.
             */
            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                   node = node.getNext();
                }
                return null;
            }

            /**
             * Walks to the second-to-last node, up to size steps, and cuts its link to the last
             * one. On an empty list it returns without touching size.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                LruCacheA<Integer> cache = new LruCacheA<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            /**
             * Prints the keys from most to least recent, each followed by a comma, then a line
             * break.
             */
            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Declares its own T, which hides the cache's T; the cache only ever uses Node with
             * its own T, so the two agree.
             */
            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                /**
                 * Leaves next null, so the node ends any list it is placed in until it is linked.
                 */
                public Node(T value){
                    this.value = value;

                }

                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Same list layout, put logic and eviction as LruCacheA, but with its own Node type, so a
         * change made to one cache class does not reach the others.
         */
        private class LruCacheB<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            /**
             * Sentinel with a null value; real entries start at its successor.
             */
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheB() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheB(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * New key at capacity: evictTail runs first, so with a capacity of at least 1 the size
             * never passes capacity after put returns.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            /**
             * A linear scan, so putting a new key into a full cache walks the list twice, once
             * here and once in evictTail.
             */
            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * With entries 4,2,3 the loop stops at the node holding 2, whose next has no
             * successor, and drops 3.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                // Builds a fresh Integer cache on each call, independent of the instance it is
                // called on.
                LruCacheB<Integer> cache = new LruCacheB<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Inner class of the cache, so every node also holds a reference to the cache instance
             * that created it.
             */
            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Repeats the LruCacheA design under its own name and Node type.
         */
        private class LruCacheC<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheC() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheC(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Putting the key already at the front still unlinks and re-adds it: with 5,6, put 5
             * gets head from find, removes 5 and gives 5,6 again.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            /**
             * node.getNext() must not be null here; put only passes what find returned, and that
             * node always has a successor.
             */
            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            /**
             * The new node points at the former first entry; on an empty list that is null, so the
             * new node is also the tail.
             */
            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * Leaves the cache empty when it held one key, since head then becomes the node whose
             * link is cut.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                LruCacheC<Integer> cache = new LruCacheC<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            /**
             * Output order is recency order, the reverse of the order in which distinct keys were
             * first put.
             */
            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                /**
                 * Used by addFirst to build a node and link it ahead of the current first entry in
                 * one step.
                 */
                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Another copy of the same keys-only recency list with its own Node type.
         */
        private class LruCacheD<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheD() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheD(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Duplicates never coexist: find locates the old node before any insert, so each key
             * appears at most once in the list.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            /**
             * Lowering size here is what lets the following addFirst leave the count unchanged for
             * a repeated key.
             */
            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            /**
             * Compares with equals, not identity, so two equal keys that are different objects
             * count as the same entry.
             */
            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * Removes the least recently put key, which always sits at the end because every put
             * inserts at the front.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                LruCacheD<Integer> cache = new LruCacheD<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Both fields start null with the no-argument constructor, which is how the head
             * sentinel is made.
             */
            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Same design again, with identical put, lookup and eviction steps.
         */
        private class LruCacheE<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheE() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheE(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * With capacity 2 holding 7,8, put 9 evicts 8 and gives 9,7.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            /**
             * Skips exactly one node; the removed node is left for the garbage collector since
             * nothing else refers to it.
             */
            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * The early return guards the loop below, which dereferences head.getNext() and would
             * fail on an empty list.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                // Runs in the calling thread and never returns normally.
                LruCacheE<Integer> cache = new LruCacheE<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Value and link are both mutable through setters, but the cache itself only sets
             * links after construction.
             */
            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Another copy with the same list layout; capacity defaults to DEFAULT_CAPACITY of 10.
         */
        private class LruCacheF<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheF() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheF(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Total work per put is linear in the list length, from the scan in find and, when
             * full, the walk in evictTail.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            /**
             * Inserting at the front is constant time and makes the new key the most recent.
             */
            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * With a single entry the loop body never runs: head is the predecessor, and cutting
             * its link empties the cache.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                LruCacheF<Integer> cache = new LruCacheF<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            /**
             * Starts after the sentinel, so an empty cache prints only the line break.
             */
            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }

        /**
         * Last copy of the same cache design, with the same default capacity and sentinel layout.
         */
        private class LruCacheG<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;

            public LruCacheG() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public LruCacheG(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Example with capacity 3 holding 3,2,1: put 1 moves it to the front, giving 1,3,2,
             * without eviction.
             */
            public void put(T newKey){
                Node<T> occupiedSlot = find(newKey);
                if (occupiedSlot!=null){
                    unlink(occupiedSlot);
                    addFirst(newKey);
                } else {
                    if (size >= capacity){
                        evictTail();
                    }
                    addFirst(newKey);
                }
            }

            private void unlink(Node<T> node){
                node.setNext(node.getNext().getNext());
                size--;
            }


            private void addFirst(T object){
                Node<T> formerHead = head.getNext();
                head.setNext(new Node<T>(object, formerHead));
                size++;
            }

            /**
             * Returning the predecessor rather than the match is what lets unlink remove a node
             * from a list that only links forward.
             */
            private Node<T> find(T objectToFind){
                Node<T> node = head;
                while (node.getNext() != null){
                    if (objectToFind.equals(node.getNext().getValue())){
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * Each call removes at most one node, which is enough because put calls it before
             * adding a single key.
             */
            private void evictTail(){
                Node<T> node = head;
                if (node.getNext()==null){
                    return;
                }
                while(node.getNext().getNext()!=null){
                    node= node.getNext();
                }
                node.setNext(null);
                size--;
            }

            @SuppressWarnings("InfiniteLoopStatement")
            public void runConsoleDemo(String[] args){
                // Uses the default capacity of 10, so from the eleventh distinct key on, each new
                // key evicts the oldest one.
                LruCacheG<Integer> cache = new LruCacheG<>();
                Scanner in = new Scanner(System.in);
                int key;

                while (true){
                    key = in.nextInt();
                    cache.put(key);
                    cache.printAll();
                }
            }

            private void printAll(){
                Node<T> node = head.getNext();
                while (node!=null){
                    System.out.print(node.getValue()+",");
                    node = node.getNext();
                }
                System.out.println();
            }

            public class Node<T>{
                private Node<T> next;
                private T value;
                public Node(){
                    next = null;
                }

                public Node(T value){
                    this.value = value;

                }

                /**
                 * The link given here becomes the successor, so passing head.getNext() places the
                 * node at the front.
                 */
                public Node(T value, Node<T> formerHead){
                    this.value = value;
                    next = formerHead;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node<T> getNext() {
                    return next;
                }

                /**
                 * Replacing the link detaches everything that followed, which is how evictTail and
                 * unlink drop nodes.
                 */
                public void setNext(Node<T> next) {
                    this.next = next;
                }
            }
        }
    }
}
