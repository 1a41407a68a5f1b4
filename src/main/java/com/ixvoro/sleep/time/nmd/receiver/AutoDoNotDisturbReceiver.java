/*
 * When the bedtime alarm fires, the receiver reads the saved bedtime (falling back to 22:00) and
 * switches the device to alarms-only interruptions if the app holds notification policy access. It
 * then removes the bedtime notification and replaces any pending bedtime alarms with one for the
 * next day. All of this runs synchronously inside onReceive, and the bedtime Calendar is built
 * first so the rescheduling step can reuse it. The nested LruCaches holder contains seven
 * identical copies of one generic LRU list: a singly linked list behind a sentinel head, most
 * recent entry first, where a hit moves to the front and a miss at capacity drops the tail before
 * inserting. Each copy has its own console driver that reads integers from standard input, and
 * none shares state with the receiver or with another copy.
 */
package com.ixvoro.sleep.time.nmd.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.sleep.better.timer.nmd.R;

import java.util.Calendar;
import java.util.Scanner;

import unnamed.BedtimeNotifications;
import unnamed.Prefs;

/**
 * Receives scheduled alarm and
 * 1. sets DND on
 * 2. Cancels the notification with id 2
 * 3. schedules next day's alarm
 */
public class AutoDoNotDisturbReceiver extends BroadcastReceiver {
    /**
     * Runs on the app's main thread as a normal BroadcastReceiver callback, so every step here,
     * including preference parsing and alarm scheduling, is done before the broadcast is
     * considered handled.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The stored string goes through parseTime and then toCalendar. The "22:00" default
        // applies only when the preference is absent. The result is built before any notification
        // work so the same Calendar feeds scheduleNextDayAlarm at the end.
        Calendar bedtime = BedtimeNotifications.toCalendar(
                BedtimeNotifications.parseTime(Prefs.loadString("pref_bedtime", "22:00")));
        // The same manager is used both for the interruption filter and for cancelling the
        // notification, so it is fetched once for the whole method.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification policy access is granted (user has given permission)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && notificationManager.isNotificationPolicyAccessGranted()) {
            // Only alarms may interrupt
            notificationManager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALARMS);
            // The toast sits inside the permission branch, so the user sees it only when the
            // filter was actually changed; without access or below API 23 nothing is shown.
            Toast.makeText(context, context.getString(R.string.autoDnDToast), Toast.LENGTH_SHORT)
                    .show();
        }

        // This cancel runs whether or not Do Not Disturb could be turned on, so the bedtime
        // notification is removed even when policy access is missing.
        notificationManager.cancel(BedtimeNotifications.NOTIFICATION_ID);
        // Cancel existing alarms
        BedtimeNotifications.cancelBedtimeAlarms(context);
        // Schedule next day reminder
        BedtimeNotifications.scheduleNextDayAlarm(context, bedtime);
    }

    /**
     * Non-static inner holder, so any instance of it, and of the cache classes inside it, needs an
     * enclosing receiver instance. The seven cache classes below share no fields and behave the
     * same.
     */
    private class LruCaches {

        /**
         * Recency order is the list order: the node right after head is the most recently accessed
         * key and the last node is the least recent. Example with capacity 3: accessing 1, 2, 3
         * gives 3,2,1; accessing 2 gives 2,3,1; accessing 4 evicts 1 and gives 4,2,3.
         */
        private class LruCacheFirst<T> {
            /**
             * Maximum number of entries before a miss triggers eviction. With 0 the list still
             * holds one entry: the first miss finds the list empty, so evict returns early and
             * addFirst raises size to 1; each later miss evicts that entry and adds the new one.
             */
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            /**
             * Count of real nodes, excluding head. addFirst, removeNode and evict are the only
             * places that change it, and each adjusts it by exactly one to match the link it adds
             * or removes.
             */
            private Integer size;
            /**
             * Sentinel whose value stays null. Because every real node has a predecessor,
             * findPrevious can return head for the first entry and removeNode works the same at
             * the front as anywhere else.
             */
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheFirst() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            /**
             * The parameter named size sets capacity, not the entry count. A null argument is
             * accepted here but fails with NullPointerException at the first capacity comparison
             * in access, when the Integer is unboxed.
             */
            public LruCacheFirst(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            /**
             * The args array is ignored, and the loop drives a fresh default-capacity Integer
             * cache rather than this instance. It never exits normally; it ends only when nextInt
             * throws, for example on end of input or a non-integer token.
             */
            public void runFromStdin(String[] args) {
                LruCacheFirst<Integer> lru = new LruCacheFirst<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            /**
             * Prints keys from most to least recent, each followed by a comma, for example
             * "4,2,3," and then a newline; an empty cache prints just the newline.
             */
            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Both paths end with the key at the front. A hit costs one scan to find it; a miss at
             * capacity costs a second scan inside evict to reach the tail.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                // On a hit, removeNode lowers size and addFirst raises it again, so the count is
                // unchanged and no eviction is needed.
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    // Eviction happens before insertion, so size never exceeds capacity after a
                    // miss (capacity 0 aside, as noted on the field).
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            /**
             * Precondition: p.getNext() is non-null. findPrevious guarantees this by returning
             * only a node whose successor holds the key.
             */
            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    // Calls equals on the argument, so a null key throws NullPointerException once
                    // the list is non-empty. On an empty list the loop does not run and a null key
                    // is inserted.
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            /**
             * New nodes are always linked directly after head. This works on an empty list too,
             * because n is then null and becomes the new node's next.
             */
            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            /**
             * Removes the least recent entry by walking to the second-to-last node, which takes
             * time linear in the list length.
             */
            private void evict() {
                Node n = head;
                // An empty list has no tail to drop, so size is left unchanged.
                if (n.getNext() == null) {
                    return;
                }
                // With one entry the condition fails immediately and n stays at head, so head.next
                // is cleared and the list becomes empty.
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                n.setNext(null);
                size--;
            }

            /**
             * Node declares its own T, separate from the cache's T. The cache methods use the raw
             * Node type, so values come back as Object and the links are unchecked.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                /**
                 * Used only for the sentinel head, whose value stays null.
                 */
                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Same structure and behaviour as LruCacheFirst: sentinel head, most recent first, default
         * capacity 10.
         */
        private class LruCacheSecond<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheSecond() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheSecond(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            /**
             * Drives its own fresh LruCacheSecond<Integer> with default capacity. The loop runs
             * until nextInt throws.
             */
            public void runFromStdin(String[] args) {
                LruCacheSecond<Integer> lru = new LruCacheSecond<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Example with capacity 2: accessing 5, 6 gives 6,5; accessing 7 evicts 5 and gives
             * 7,6; accessing 6 gives 6,7 with size still 2.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                // Linear scan from the sentinel; the node returned is the predecessor of the
                // match, which removeNode needs to relink around it.
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                // Stops at the node whose successor is the last node, so that successor can be
                // unlinked.
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                n.setNext(null);
                size--;
            }

            /**
             * Private to this cache class; its nodes are never linked into another copy's list.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Same algorithm as the other copies; keys are compared with equals, so keys equal by
         * value count as one entry.
         */
        private class LruCacheThird<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheThird() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheThird(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            public void runFromStdin(String[] args) {
                LruCacheThird<Integer> lru = new LruCacheThird<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Hit path relinks the found node's predecessor past it and then pushes a new node
             * holding the key at the front, rather than moving the existing node.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                // Skips exactly one node; anything after it stays linked, so order among the
                // remaining entries is kept.
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                // The new node takes the old first node as its next in one step, so head is never
                // left pointing at nothing while entries remain.
                head.setNext(new Node(key, n));
                size++;
            }

            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                n.setNext(null);
                size--;
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Another independent copy with the same fields and methods; changing one copy does not
         * affect the others.
         */
        private class LruCacheFourth<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheFourth() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheFourth(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            public void runFromStdin(String[] args) {
                LruCacheFourth<Integer> lru = new LruCacheFourth<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Example with default capacity 10: after eleven distinct keys 1 to 11, the list reads
             * 11 down to 2, because key 1 was at the tail when the eleventh miss arrived.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            /**
             * The tail is the least recently accessed key, because every access re-inserts its key
             * at the front.
             */
            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                n.setNext(null);
                size--;
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Independent copy; its size field counts only its own list.
         */
        private class LruCacheFifth<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheFifth() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheFifth(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            public void runFromStdin(String[] args) {
                LruCacheFifth<Integer> lru = new LruCacheFifth<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Repeated access to the front key removes it and re-adds it at the front, so the
             * printed order stays the same.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                // Unlinking the tail is enough to drop it; no other node refers to it.
                n.setNext(null);
                size--;
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Independent copy with default capacity 10.
         */
        private class LruCacheSixth<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheSixth() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheSixth(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            public void runFromStdin(String[] args) {
                LruCacheSixth<Integer> lru = new LruCacheSixth<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    // When capacity has been raised above the current size by the constructor,
                    // misses only insert and never evict until size reaches it.
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            /**
             * A second full walk, separate from the one in findPrevious, because the miss path
             * finds no node to keep for reuse.
             */
            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                n.setNext(null);
                size--;
            }

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }

        /**
         * Final independent copy; same invariants: size matches the number of nodes after head,
         * and order runs from most to least recent.
         */
        private class LruCacheSeventh<T> {
            private Integer capacity;
            private final Integer defaultCapacity = 10;
            private Integer size;
            private Node<T> head = new Node<>(); // Empty head

            public LruCacheSeventh() {
                this.capacity = defaultCapacity;
                this.size = 0;
            }

            public LruCacheSeventh(Integer size) {
                this.capacity = size;
                this.size = 0;
            }

            public void runFromStdin(String[] args) {
                LruCacheSeventh<Integer> lru = new LruCacheSeventh<>();
                Scanner scanner = new Scanner(System.in);
                while (true) {
                    lru.access(scanner.nextInt());
                    lru.printList();
                }
            }

            private void printList() {
                Node n = head.getNext();
                while (n != null) {
                    System.out.print(n.getValue() + ",");
                    n = n.getNext();
                }
                System.out.println();
            }

            /**
             * Example with capacity 1: accessing 3 then 4 leaves only 4; accessing 4 again removes
             * and re-adds it, leaving 4 with size 1.
             */
            public void access(T key) {
                Node p = findPrevious(key);
                if (p != null) {
                    removeNode(p);
                    addFirst(key);
                } else {
                    if (size >= capacity) {
                        evict();
                    }
                    addFirst(key);
                }
            }

            private void removeNode(Node p) {
                p.setNext(p.getNext().getNext());
                size--;
            }

            // Returns the node before the one holding key, or null
            private Node findPrevious(T key) {
                Node n = head;
                while (n.getNext() != null) {
                    if (key.equals(n.getNext().getValue())) {
                        return n;
                    }
                    n = n.getNext();
                }

                return null;
            }

            private void addFirst(T key) {
                Node n = head.getNext();
                head.setNext(new Node(key, n));
                size++;
            }

            private void evict() {
                Node n = head;
                if (n.getNext() == null) {
                    return;
                }
                while (n.getNext().getNext() != null) {
                    n = n.getNext();
                }
                // Clearing the last link lowers the node count by one, matched by the size
                // decrement that follows.
                n.setNext(null);
                size--;
            }

            /**
             * Raw next links allow any Node here, but only this cache's methods create and link
             * them.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node(T v) {
                    this.value = v;
                }

                public Node(T v, Node n) {
                    this.value = v;
                    this.next = n;
                }

                public Node() {
                    this.next = null;
                }

                public Node getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public void setValue(T value) {
                    this.value = value;
                }

            }
        }
    }
}
