/*
 * Schedules the exact alarm that starts a bedtime reminder, posts the reminder notification, and
 * cancels both. A time string such as "22:30" goes through parseTime into {hour, minute}, then
 * through toCalendar into a Calendar for today, which scheduleBedtimeAlarm moves to the next
 * future occurrence before arming an alarm that broadcasts to BedtimeNotificationReceiver.
 * scheduleNextDayAlarm, scheduleBedtimeAlarm and cancelBedtimeAlarms build the same PendingIntent
 * under request code 1, so each schedule call replaces the previous alarm and the cancel call can
 * find it. Every reminder uses one notification id, so a new one replaces the one showing. From
 * Android 8.0 on, createBedtimeChannel has to run before showNotification posts to CHANNEL_ID. The
 * nested BoundedSets classes hold seven identical fixed-capacity linked lists that nothing else
 * here calls.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.ixvoro.sleep.time.nmd.App;
import com.ixvoro.sleep.time.nmd.MainActivity;
import com.ixvoro.sleep.time.nmd.receiver.AutoDoNotDisturbReceiver;
import com.ixvoro.sleep.time.nmd.receiver.BedtimeNotificationReceiver;
import com.sleep.better.timer.nmd.R;

import java.util.Calendar;
import java.util.Scanner;

public class BedtimeNotifications {

    /**
     * Used both to create the channel and to build each notification; the two must be equal for
     * notifications to post into this channel on Android 8.0 and later.
     */
    public static final String CHANNEL_ID = "BEDTIME_REMINDERS";

    /**
     * Preference key for the notification counter: scheduleBedtimeAlarm reads it with a default of
     * 1 and writes 1 back under it; the other keys below are not read in this class.
     */
    public static final String CURRENT_NOTIFICATION_KEY = "CURRENT_NOTIFICATION_KEY";
    public static final String BEDTIME_PREF_KEY = "pref_bedtime";
    public static final String NOTIFICATION_SOUND_PREF_KEY = "pref_notificationSound";
    public static final String NOTIFICATION_DELAY_PREF_KEY = "pref_notificationDelay";
    public static final String DND_DELAY_PREF_KEY = "pref_dndDelay";
    public static final String NUM_NOTIFICATIONS_PREF_KEY = "pref_numNotifications";
    public static final String SMART_NOTIFICATIONS_PREF_KEY = "pref_smartNotifications";
    public static final String LAST_NOTIFICATION_TIME_KEY = "lastNotificationTime";
    public static final String CUSTOM_NOTIFICATIONS_CATEGORY_KEY = "pref_customNotifications_category";
    public static final String ACTIVITY_MARGIN_PREF_KEY = "pref_activityMargin";
    public static final String NOTIFICATIONS_ENABLED_PREF_KEY = "pref_notificationsEnabled";
    public static final String AUTO_DO_NOT_DISTURB_PREF_KEY = "pref_autoDoNotDisturb";
    public static final String SEND_ONE_NOTIFICATION_PREF_KEY = "pref_sendOneNotification";
    public static final String ADVANCED_OPTIONS_PURCHASED_KEY = "advanced_options_purchased";
    public static final String ADS_ENABLED_PREF_KEY = "pref_adsEnabled";
    public static final String NOTIFICATION_CHANNEL_PREF_KEY = "pref_notificationChannel";
    public static final String GDPR_PREF_KEY = "pref_gdp_r";

    /**
     * Equals the value that createBedtimeChannel passes to the channel directly.
     */
    public static final int CHANNEL_IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;

    /**
     * Android matches PendingIntents by request code plus intent, so these two codes keep two
     * alarms aimed at the same receiver apart; each can be replaced or cancelled without touching
     * the other.
     */
    public static final int BEDTIME_ALARM_REQUEST_CODE = 1;
    public static final int NEXT_NOTIFICATION_REQUEST_CODE = 5;

    /**
     * Request codes for the activity opened when the notification is tapped and for the broadcast
     * sent by its action button.
     */
    public static final int ACTIVITY_REQUEST_CODE = 6;
    public static final int AUTO_DND_REQUEST_CODE = 3;

    /**
     * A fixed id: each showNotification call replaces any reminder still shown, and
     * cancelBedtimeAlarms removes it by this id.
     */
    public static final int NOTIFICATION_ID = 2;

    /**
     * 60000, 3600000 and 86400000 milliseconds; the first product is int arithmetic widened to
     * long, and the next two multiply by a long.
     */
    public static final long ONE_MINUTE_MILLIS = 60 * 1000;
    public static final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
    public static final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;

    /**
     * Registers the high-importance reminder channel through the application instance, so no
     * Context argument is needed.
     */
    public static void createBedtimeChannel() {

        // NotificationChannel exists only from API 26; on older versions showNotification sets
        // sound and priority on each notification instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

        String name = App.getInstance().getResources().getString(R.string.channel_name);
        String description = App.getInstance().getResources().getString(R.string.channel_description);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Creating a channel whose id already exists is allowed; Android then keeps the existing
        // channel's importance and any settings the user changed, and updates only the name and
        // description.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.setBypassDnd(true);
        channel.enableLights(true);
        channel.setLightColor(Color.BLUE);
        NotificationManager notificationManager = App.getInstance().getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Arms the exact alarm for the bedtime held as {hour, minute}. When notificationsOn is false
     * it returns before any alarm call, so an alarm set earlier stays in place. notificationDelay
     * and numNotifications only size the window used to reset the counter.
     */
    public static void scheduleBedtimeAlarm(Context context, boolean isTomorrow,
                                            boolean notificationsOn,
                                            int[] bedtime,
                                            int notificationDelay, int numNotifications) {

        if (!notificationsOn) return;

        // Today's date at the bedtime, with seconds set to zero.
        Calendar calendar = toCalendar(bedtime);

        // A bedtime already past today moves to tomorrow. The shift is a calendar day, so the
        // wall-clock time of the alarm stays the same across a daylight-saving change.
        if (isTomorrow || calendar.getTimeInMillis() < System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        // The counter goes back to 1 only when it is not already 1 and the target is farther from
        // now than the notification window. The window is 30 minutes plus numNotifications times
        // notificationDelay minutes. With 3 notifications 10 minutes apart the window is 60
        // minutes, so at 21:30 with a 23:00 bedtime (90 minutes away) the counter is reset.
        if (Prefs.loadInt(CURRENT_NOTIFICATION_KEY, 1) != 1 &&
                Math.abs(System.currentTimeMillis() -
                        calendar.getTimeInMillis()) > (30 + numNotifications *
                        notificationDelay) * 60000)
            Prefs.saveInt(CURRENT_NOTIFICATION_KEY, 1);

        // The same receiver and request code as scheduleNextDayAlarm and cancelBedtimeAlarms, so
        // this alarm replaces any earlier alarm set by either schedule method. FLAG_UPDATE_CURRENT
        // reuses an existing matching PendingIntent and refreshes its extras.
        Intent intent = new Intent(context, BedtimeNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, BEDTIME_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setExactAndAllowWhileIdle (API 23 and later) still fires while the device is in Doze,
        // and earlier versions fall back to setExact. RTC_WAKEUP measures against wall-clock time
        // and wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    pendingIntent);
        else am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    /**
     * The alarm lands one calendar day after the bedtime in the calendar argument, at the same
     * wall-clock time, and the calendar is moved forward by that day.
     */
    public static void scheduleNextDayAlarm(Context context, Calendar calendar) {

        // The caller's Calendar is changed in place. There is no check against the current time,
        // so a calendar still two days in the past gives an alarm time already past, which
        // AlarmManager delivers at once.
        calendar.add(Calendar.DAY_OF_MONTH, 1);

        // Built exactly as in scheduleBedtimeAlarm, so this alarm takes the place of the one set
        // there.
        Intent intent = new Intent(context, BedtimeNotificationReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, BEDTIME_ALARM_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    pendingIntent);
        else am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    /**
     * Posts the reminder, or replaces the one showing. The sound flag only acts below Android 8.0,
     * because from 8.0 on the channel's settings decide sound, vibration and lights.
     */
    public static void showNotification(Context context, String title, String message, boolean sound) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification opens MainActivity, and setAutoCancel below removes the
        // notification on that tap.
        Intent openActivity = new Intent(context, MainActivity.class);

        // Flags 0: if a matching PendingIntent with code 6 exists it is reused as it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ACTIVITY_REQUEST_CODE,
                openActivity, 0);

        // The action button broadcasts to AutoDoNotDisturbReceiver with an intent that carries no
        // extras.
        Intent notifAction = new Intent(context, AutoDoNotDisturbReceiver.class);
        PendingIntent actionIntent = PendingIntent.getBroadcast(context, AUTO_DND_REQUEST_CODE,
                notifAction, 0);

        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // PRIORITY_MAX ranks the notification on versions without channels; from 8.0 on, the
        // channel's IMPORTANCE_HIGH plays that role.
        notifBuilder.setSmallIcon(R.drawable.ic_moon_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColorized(true)
                .setColor(ContextCompat.getColor(context, R.color.moonPrimary))
                .addAction(R.drawable.ic_do_not_disturb,
                        context.getString(R.string.notifAction),
                        actionIntent);

        // Below 8.0, sound == true turns on the default sound, vibration and lights together;
        // sound == false clears the sound and leaves vibration and lights at the builder's
        // defaults.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (sound) {
                notifBuilder.setDefaults(Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_VIBRATE
                        | Notification.DEFAULT_LIGHTS);
            } else
                notifBuilder.setSound(null);
        }

        notificationManager.notify(NOTIFICATION_ID, notifBuilder.build());
    }

    /**
     * Cancels the alarms under request codes 1 and 5 and removes the posted reminder. A code with
     * no alarm set is cancelled without effect.
     */
    public static void cancelBedtimeAlarms(Context context) {

        // To cancel, the PendingIntent has to match the one that was registered: same receiver
        // class and same request code. With FLAG_UPDATE_CURRENT, getBroadcast creates one when
        // none exists, and cancelling that one is harmless.
        Intent intent1 = new Intent(context, BedtimeNotificationReceiver.class);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(
                context, BEDTIME_ALARM_REQUEST_CODE, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent2 = new Intent(context, BedtimeNotificationReceiver.class);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                context, NEXT_NOTIFICATION_REQUEST_CODE, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent1);
        // Request code 5 is never scheduled in this class; this line clears any alarm set under
        // it.
        am.cancel(pendingIntent2);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Keeps today's date and sets only the hour, minute and second, so the milliseconds of the
     * current moment remain. {23, 15} gives today at 23:15:00. The default Calendar is lenient, so
     * {24, 0} rolls over to 00:00 tomorrow.
     */
    public static Calendar toCalendar(int[] bedtime) {

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, bedtime[0]);
        calendar.set(Calendar.MINUTE, bedtime[1]);
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Splits at the first colon: "22:30" gives {22, 30} and "7:5" gives {7, 5}. With no colon,
     * indexOf returns -1 and substring(0, -1) throws StringIndexOutOfBoundsException. Non-digits,
     * spaces or a second colon ("7:05:00" leaves "05:00" as minutes) throw NumberFormatException.
     * Ranges are not checked, so "25:99" parses to {25, 99}, which toCalendar then rolls into the
     * next day.
     */
    public static int[] parseTime(String time) {

        int[] result = new int[2];
        String hours = time.substring(0, time.indexOf(":"));
        String minutes = time.substring((time.indexOf(":") + 1));
        result[0] = Integer.parseInt(hours);
        result[1] = Integer.parseInt(minutes);
        return result;
    }

    // Fixed-capacity linked lists: a re-added element moves to the front, the last one is dropped when full.
    private class BoundedSets {

        /**
         * Singly linked list behind a sentinel head whose value stays null; the live elements
         * start at head.next, most recently added first. The class is non-static and nested in
         * BoundedSets, so an instance needs an enclosing BoundedSets, which in turn needs a
         * BedtimeNotifications instance.
         */
        private class BoundedSetA<T> {

            /**
             * The capacity used by the no-argument constructor.
             */
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            /**
             * Boxed Integer fields: size >= capacity unboxes both, so a null capacity passed to
             * the second constructor throws NullPointerException on the first add of an element
             * not yet held.
             */
            private Integer capacity;
            private Integer size;

            public BoundedSetA() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetA(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            /**
             * Moves an existing element to the front, or else inserts it at the front after
             * dropping the tail when full. With capacity 3, adding 1, 2, 3 gives 3,2,1; adding 2
             * then gives 2,3,1; adding 4 then gives 4,2,3.
             */
            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    // The removal and the addFirst cancel out, so a hit leaves size unchanged.
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    // Capacity 0 or below acts like 1: on an empty list removeLast returns without
                    // change and addFirst still adds, and each later miss evicts that one element
                    // first.
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            /**
             * Returns the node before the match, not the match itself, because a singly linked
             * list can only unlink a node through its predecessor. Returns null when the element
             * is absent. elem.equals is called on the argument, so a null elem throws
             * NullPointerException.
             */
            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            /**
             * Constant time: the new node points at the old first element, or at null when the
             * list is empty.
             */
            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            /**
             * The node argument is the predecessor that find returned; its next must be non-null,
             * which holds whenever find reports a hit.
             */
            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * Walks to the next-to-last node and unlinks the last one, so each eviction costs a
             * pass over the whole list. With one element, ref stays at head and the list becomes
             * empty.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            /**
             * An instance method that reads integers from standard input without end and prints
             * the list after each add. Scanner.nextInt throws InputMismatchException on a token
             * that is not an integer and NoSuchElementException when input ends; either one ends
             * the loop.
             */
            public void main(String[] args) {
                BoundedSetA<Integer> bset = new BoundedSetA<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            /**
             * Prints the values from front to back, each followed by a comma, for example "4,2,3,"
             * and then a newline; an empty list prints only the newline.
             */
            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            /**
             * Node declares its own type parameter T, separate from the enclosing list's T, and
             * links through a raw Node. The no-argument constructor makes the sentinel, and
             * Node(T) leaves next null.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Same fields, methods and eviction rules as BoundedSetA, with its own inner Node type, so
         * nodes from the two classes cannot be mixed.
         */
        private class BoundedSetB<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetB() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetB(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            public void add(T elem) {
                // A non-null result is the predecessor of the match, which removeNode then unlinks
                // before the element goes back to the front.
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * Walks the whole list to reach the tail; with capacity 10, a full list takes nine
             * steps before it unlinks.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            public void main(String[] args) {
                BoundedSetB<Integer> bset = new BoundedSetB<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            /**
             * Prints, for example, "5,1," after 1 and then 5 have been added.
             */
            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Another copy of the BoundedSetA logic: move-to-front on a repeat add, tail eviction when
         * size reaches capacity.
         */
        private class BoundedSetC<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetC() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetC(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            /**
             * The equality check uses the argument's equals, so elements stored as null are
             * skipped and a null argument throws NullPointerException.
             */
            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * Returns without changing size when only the sentinel is present.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            public void main(String[] args) {
                BoundedSetC<Integer> bset = new BoundedSetC<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Identical in behaviour to BoundedSetA; the default capacity of 10 applies when the
         * no-argument constructor is used.
         */
        private class BoundedSetD<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetD() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetD(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            /**
             * With capacity 2, adding 7, 8 and then 9 evicts 7 and leaves 9,8.
             */
            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * Only called from add, after size has reached capacity, so on that path the list is
             * never empty.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            public void main(String[] args) {
                BoundedSetD<Integer> bset = new BoundedSetD<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * A further copy of the same bounded list, with its own Node type and DEFAULT_CAPACITY
         * field.
         */
        private class BoundedSetE<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetE() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetE(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            /**
             * A repeated element is never stored twice: find locates it, so each value appears at
             * most once in the list.
             */
            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            /**
             * Blocks on standard input in the same endless read, add and print loop as the other
             * copies.
             */
            public void main(String[] args) {
                BoundedSetE<Integer> bset = new BoundedSetE<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Same bounded move-to-front list; its size field counts live nodes and excludes the
         * sentinel.
         */
        private class BoundedSetF<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetF() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetF(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            /**
             * Decrements size after relinking; the addFirst that follows in add restores the
             * count.
             */
            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * Unlinks the tail by setting the next-to-last node's next to null.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            public void main(String[] args) {
                BoundedSetF<Integer> bset = new BoundedSetF<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * The last copy of the bounded list, again with move-to-front on a repeat add and tail
         * eviction when full.
         */
        private class BoundedSetG<T> {
            private final Integer DEFAULT_CAPACITY = 10;
            private Node<T> head = new Node<>();

            private Integer capacity;
            private Integer size;

            public BoundedSetG() {
                capacity = DEFAULT_CAPACITY;
                size = 0;
            }

            public BoundedSetG(Integer capacity) {
                this.capacity = capacity;
                size = 0;
            }

            public void add(T elem) {
                Node<T> nodeRef = find(elem);
                if (nodeRef != null) {
                    removeNode(nodeRef);
                    addFirst(elem);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(elem);
                }
            }

            private Node find(T elem) {
                for (Node<T> ref = head; ref.getNext() != null; ref = ref.getNext()) {
                    if (elem.equals(ref.getNext().getValue())) return ref;
                }
                return null;
            }

            /**
             * Links the new node right after the sentinel, so head itself never changes.
             */
            private void addFirst(T elem) {
                Node post = head.getNext();
                head.setNext(new Node(elem, post));
                size++;
            }

            private void removeNode(Node<T> node) {
                node.setNext(node.getNext().getNext());
                size--;
            }

            /**
             * An empty list returns at once; otherwise the tail is unlinked and size drops by one.
             */
            private void removeLast() {
                Node ref = head;
                if (ref.getNext() == null)
                    return;
                while (ref.getNext().getNext() != null)
                    ref = ref.getNext();
                ref.setNext(null);
                size--;
            }

            public void main(String[] args) {
                BoundedSetG<Integer> bset = new BoundedSetG<Integer>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    int val = scanner.nextInt();
                    bset.add(val);
                    bset.printAll();
                }
            }


            /**
             * Output reads from most recent to oldest, matching insertion order at the front.
             */
            private void printAll() {
                Node nodeRefTmp = head.getNext();
                while (nodeRefTmp != null) {
                    System.out.print(nodeRefTmp.getValue() + ",");
                    nodeRefTmp = nodeRefTmp.getNext();
                }
                System.out.println();
            }

            /**
             * The sentinel Node built by the no-argument constructor keeps a null value
             * throughout, and only its next link changes.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node() {
                    next = null;
                }

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }
            }
        }

    }
}
