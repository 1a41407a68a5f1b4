/*
 * Shows the app version screen: onCreate applies the stored language, inflates the layout, writes
 * a localized label plus the installed package's versionName into a text view, starts banner and
 * native ad loads into two containers and sets the status bar color. getVersionText reads the
 * version through PackageManager and falls back to an empty version when the package lookup fails.
 * The private nested CacheVariants class holds seven structurally identical generic LRU lists,
 * each a singly linked chain behind a sentinel head node. Their add method moves a value already
 * present to the front, or else evicts the tail entry when the list is full and then inserts at
 * the front. Each list also has a console demo driven by integers read from standard input.
 */
package com.ixvoro.sleep.time.nmd;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvoro.sleep.time.nmd.quick.ad.AdTool;
import com.sleep.better.timer.nmd.R;

import java.util.Scanner;

import unnamed.LanguagePrefs;
import unnamed.LocaleUtils;
import unnamed.StatusBarUtil;

public class AppVersionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The language setup runs before super.onCreate and setContentView, so any configuration
        // change it makes is already in place when the layout is inflated and when getVersionText
        // reads its label string.
        LocaleUtils.setLocale(this, LanguagePrefs.getLanguage(this));
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which look views up in this
        // content view and would return null without it.
        setContentView(R.layout.activity_app_version);

        ((AppCompatTextView)findViewById(R.id.tv_version)).setText(getVersionText(this));

        // One AdTool instance serves both loads; each call is given the activity and the container
        // view that the ad is placed in, banner first and then native.
        AdTool adTool = new AdTool(this);
        adTool.loadBannerAd(this, findViewById(R.id.fl_ad_banner));
        adTool.loadNativeAd(this, findViewById(R.id.fl_ad_native));

        // The color is a resource id taken from the R class of the com.suit.you.dialogutils
        // module, not from this app's own R.
        StatusBarUtil.setColor(this, com.suit.you.dialogutils.R.color.colorPrimary);
    }

/**
 * Only delegates to the superclass; nothing set up in onCreate is released here.
 */
@Override
protected void onDestroy() {
    super.onDestroy();
}

    /**
     * Builds the text as the localized "version" string, a single space, then the package's
     * versionName, so a label "Version" and versionName "1.0" give "Version 1.0". The package
     * lookup uses the passed context, but the label comes from this activity's resources.
     */
    public String getVersionText(Context context) {
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        // Starts empty so that a failed lookup still yields the label followed by a trailing space
        // instead of throwing.
        String packageVersion = "";
        try {
            // Flags of 0 request only the basic package info, which is enough to read versionName.
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            packageVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only printed; the method carries on with the empty version.
            e.printStackTrace();
        }

        String value = getResources().getString(R.string.version);
        return value + " " + packageVersion;
    }

    // Fixed-size LRU lists behind a sentinel head node; the most recently added value comes first.
    private class CacheVariants {
        /**
         * Holds entries from head.next onward, most recent first; head is a sentinel whose value
         * stays null and is never printed or matched. size counts real entries only, so after any
         * add it is at most maxSize when maxSize is at least 1.
         */
        private class LruBuffer<T> {
            private LruBufferNode<T> head;
            /**
             * Used only by the no-argument constructor, giving a default limit of 10 entries.
             */
            private final Integer capacity = 10;
            /**
             * Boxed Integer fields: a null maxSize passed to the second constructor is accepted
             * here but throws a NullPointerException at the first add, when the size >= maxSize
             * check unboxes it.
             */
            private Integer maxSize;
            private Integer size;

            public LruBuffer() {
                head = new LruBufferNode<>();
                maxSize = capacity;
                size = 0;
            }

            /**
             * The given limit is stored without any check.
             */
            public LruBuffer(Integer maxSize) {
                head = new LruBufferNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            /**
             * An inner, non-static class whose own type parameter T is separate from the enclosing
             * LruBuffer's T; next is a raw reference, so the chain is not type-checked.
             */
            public class LruBufferNode<T> {
                private T value;
                private LruBufferNode next;

                public LruBufferNode(T value, LruBufferNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruBufferNode(T value) {
                    next = null;
                    this.value = value;
                }

                /**
                 * Used for the sentinel head, which keeps a null value.
                 */
                public LruBufferNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruBufferNode getNext() {
                    return next;
                }

                public void setNext(LruBufferNode next) {
                    this.next = next;
                }
            }

            /**
             * Keeps values unique and ordered by recency. With maxSize 3, adding 1, 2, 3 gives
             * 3,2,1; adding 2 again finds it, unlinks it and reinserts it, giving 2,3,1 with size
             * still 3; adding 4 then finds the list full, drops the tail 1 and gives 4,2,3.
             */
            public void add(T value) {
                // The predecessor is needed because the nodes only link forward, so unlinking a
                // node means rewriting the next pointer of the node before it.
                LruBufferNode prev = find(value);
                if (prev != null) {
                    // Unlinking (size minus one) and reinserting (size plus one) leave size
                    // unchanged, which is why this path skips the capacity check.
                    removeNode(prev);
                    addFirst(value);
                } else {
                    // Only a value that is not yet present can grow the list, so eviction is
                    // checked here and must happen before addFirst to keep size within maxSize.
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            // Returns the node before the one holding the value.
            private LruBufferNode find(T value) {
                // Starting at the sentinel gives the first real entry a predecessor too, so
                // removing it needs no special case. value.equals is called on the argument, so a
                // null value throws a NullPointerException once the list has entries; on an empty
                // list the loop body never runs and null is returned.
                LruBufferNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * Inserts right after the sentinel in constant time; on an empty list nextHead is null
             * and the new node becomes the only entry.
             */
            private void addFirst(T value) {
                LruBufferNode nextHead = head.getNext();
                LruBufferNode newHead = new LruBufferNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            /**
             * Expects prev.getNext() to be non-null, which holds for the node returned by find.
             */
            private void removeNode(LruBufferNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            /**
             * Walks to the node before the last one, which takes time linear in the list length,
             * and cuts the tail off. The empty-list return matters: without it
             * prev.getNext().getNext() would dereference null. With one entry the loop does not
             * run and head.next becomes null.
             */
            private void removeOldest() {
                LruBufferNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            /**
             * Prints values from newest to oldest, each followed by a comma, then a line break;
             * the list 4,2,3 prints as "4,2,3,".
             */
            private void printAll() {
                LruBufferNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Works on a new default-sized list of Integers, not on this instance. The loop has no
             * exit of its own; it ends only when Scanner.nextInt throws, for example on a
             * non-integer token or at the end of input.
             */
            public void runDemo(String[] args) {
                LruBuffer<Integer> cache = new LruBuffer<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same fields and algorithm as LruBuffer, with its own node type: sentinel head, newest
         * entry first, default limit 10.
         */
        private class LruQueue<T> {
            private LruQueueNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruQueue() {
                head = new LruQueueNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruQueue(Integer maxSize) {
                head = new LruQueueNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruQueueNode<T> {
                private T value;
                private LruQueueNode next;

                public LruQueueNode(T value, LruQueueNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruQueueNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruQueueNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruQueueNode getNext() {
                    return next;
                }

                public void setNext(LruQueueNode next) {
                    this.next = next;
                }
            }

            /**
             * With maxSize 2, adding 5, 6 gives 6,5; adding 7 evicts 5 and gives 7,6; adding 6
             * moves it to the front, giving 6,7 with size 2.
             */
            public void add(T value) {
                LruQueueNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruQueueNode find(T value) {
                LruQueueNode node = head;
                while (node.getNext() != null) {
                    // Matching uses equals, so two distinct objects that are equal count as the
                    // same entry and the list keeps only the newest of them.
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            private void addFirst(T value) {
                LruQueueNode nextHead = head.getNext();
                LruQueueNode newHead = new LruQueueNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            private void removeNode(LruQueueNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            private void removeOldest() {
                LruQueueNode prev = head;
                // Guards against an empty list before looking two nodes ahead.
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruQueueNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Reads integers until nextInt throws, printing the whole list after each add.
             */
            public void runDemo(String[] args) {
                LruQueue<Integer> cache = new LruQueue<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same LRU chain as LruBuffer, with its own node type; despite the class name, the front
         * entry is the most recently added or re-added value, and the oldest is evicted from the
         * tail.
         */
        private class LruStack<T> {
            private LruStackNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruStack() {
                head = new LruStackNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruStack(Integer maxSize) {
                head = new LruStackNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruStackNode<T> {
                private T value;
                private LruStackNode next;

                public LruStackNode(T value, LruStackNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruStackNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruStackNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruStackNode getNext() {
                    return next;
                }

                public void setNext(LruStackNode next) {
                    this.next = next;
                }
            }

            /**
             * With the default limit of 10, an eleventh distinct value evicts the value added
             * first, provided it has not been added again since.
             */
            public void add(T value) {
                LruStackNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruStackNode find(T value) {
                LruStackNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            private void addFirst(T value) {
                LruStackNode nextHead = head.getNext();
                LruStackNode newHead = new LruStackNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            /**
             * Only relinks the predecessor; the removed node is no longer reachable from head and
             * is not reused.
             */
            private void removeNode(LruStackNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            private void removeOldest() {
                LruStackNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruStackNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Builds its own default-sized list, so each call starts empty.
             */
            public void runDemo(String[] args) {
                LruStack<Integer> cache = new LruStack<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same LRU chain as LruBuffer, with its own node type. The last node's next stays null, so
         * traversal ends there rather than wrapping back to head.
         */
        private class LruRing<T> {
            private LruRingNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruRing() {
                head = new LruRingNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruRing(Integer maxSize) {
                head = new LruRingNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruRingNode<T> {
                private T value;
                private LruRingNode next;

                public LruRingNode(T value, LruRingNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruRingNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruRingNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruRingNode getNext() {
                    return next;
                }

                public void setNext(LruRingNode next) {
                    this.next = next;
                }
            }

            public void add(T value) {
                LruRingNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    // When size already equals maxSize, exactly one tail entry is removed before
                    // the new value is inserted.
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruRingNode find(T value) {
                LruRingNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            private void addFirst(T value) {
                LruRingNode nextHead = head.getNext();
                LruRingNode newHead = new LruRingNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            private void removeNode(LruRingNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            /**
             * Eviction removes the last node, which is the entry least recently added or re-added.
             */
            private void removeOldest() {
                LruRingNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruRingNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Blocks on standard input between adds and prints the list after each one.
             */
            public void runDemo(String[] args) {
                LruRing<Integer> cache = new LruRing<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same LRU chain as LruBuffer, with its own node type and a default limit of 10.
         */
        private class LruList<T> {
            private LruListNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruList() {
                head = new LruListNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruList(Integer maxSize) {
                head = new LruListNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruListNode<T> {
                private T value;
                private LruListNode next;

                public LruListNode(T value, LruListNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruListNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruListNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruListNode getNext() {
                    return next;
                }

                public void setNext(LruListNode next) {
                    this.next = next;
                }
            }

            /**
             * A repeated value costs two linear walks at most (find, then no eviction); a new
             * value on a full list costs one walk in find and another in removeOldest.
             */
            public void add(T value) {
                LruListNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruListNode find(T value) {
                LruListNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            /**
             * Every insertion goes to the front, so list order is always newest to oldest.
             */
            private void addFirst(T value) {
                LruListNode nextHead = head.getNext();
                LruListNode newHead = new LruListNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            private void removeNode(LruListNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            private void removeOldest() {
                LruListNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruListNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Stops only when nextInt throws, for example at the end of input.
             */
            public void runDemo(String[] args) {
                LruList<Integer> cache = new LruList<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same LRU chain as LruBuffer, with its own node type.
         */
        private class LruChain<T> {
            private LruChainNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruChain() {
                head = new LruChainNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruChain(Integer maxSize) {
                head = new LruChainNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruChainNode<T> {
                private T value;
                private LruChainNode next;

                public LruChainNode(T value, LruChainNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruChainNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruChainNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruChainNode getNext() {
                    return next;
                }

                public void setNext(LruChainNode next) {
                    this.next = next;
                }
            }

            /**
             * With maxSize 1, adding 3 then 4 gives just 4; adding 4 again only unlinks and
             * reinserts it.
             */
            public void add(T value) {
                LruChainNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruChainNode find(T value) {
                LruChainNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            private void addFirst(T value) {
                LruChainNode nextHead = head.getNext();
                LruChainNode newHead = new LruChainNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            /**
             * Expects the node after prev to exist, as find guarantees.
             */
            private void removeNode(LruChainNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            private void removeOldest() {
                LruChainNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruChainNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Creates a fresh list and feeds it each integer read, printing after every add.
             */
            public void runDemo(String[] args) {
                LruChain<Integer> cache = new LruChain<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }

        /**
         * Same LRU chain as LruBuffer, with its own node type; values stay unique because add
         * removes an equal value before inserting.
         */
        private class LruSet<T> {
            private LruSetNode<T> head;
            private final Integer capacity = 10;
            private Integer maxSize;
            private Integer size;

            public LruSet() {
                head = new LruSetNode<>();
                maxSize = capacity;
                size = 0;
            }

            public LruSet(Integer maxSize) {
                head = new LruSetNode<>();
                this.maxSize = maxSize;
                size = 0;
            }

            public class LruSetNode<T> {
                private T value;
                private LruSetNode next;

                public LruSetNode(T value, LruSetNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruSetNode(T value) {
                    next = null;
                    this.value = value;
                }

                public LruSetNode() {
                    this.next = null;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T val) {
                    value = val;
                }

                public LruSetNode getNext() {
                    return next;
                }

                public void setNext(LruSetNode next) {
                    this.next = next;
                }
            }

            /**
             * Adding 1, 2, 1, 3 with the default limit gives 3,1,2: the second 1 moves to the
             * front instead of being stored twice.
             */
            public void add(T value) {
                LruSetNode prev = find(value);
                if (prev != null) {
                    removeNode(prev);
                    addFirst(value);
                } else {
                    if (size >= maxSize) {
                        removeOldest();
                    }
                    addFirst(value);
                }
            }

            private LruSetNode find(T value) {
                LruSetNode node = head;
                while (node.getNext() != null) {
                    if (value.equals(node.getNext().getValue())) {
                        return node;
                    }
                    node = node.getNext();
                }
                return null;
            }

            private void addFirst(T value) {
                LruSetNode nextHead = head.getNext();
                LruSetNode newHead = new LruSetNode(value, nextHead);
                head.setNext(newHead);
                size++;
            }

            private void removeNode(LruSetNode prev) {
                prev.setNext(prev.getNext().getNext());
                size--;
            }

            /**
             * Relies on size matching the real node count; size changes only in addFirst,
             * removeNode and here.
             */
            private void removeOldest() {
                LruSetNode prev = head;
                if (prev.getNext() == null) return;
                while (prev.getNext().getNext() != null) {
                    prev = prev.getNext();
                }
                prev.setNext(null);
                size--;
            }

            private void printAll() {
                LruSetNode node = head.getNext();
                while (node != null) {
                    System.out.print(node.getValue() + ",");
                    node = node.getNext();
                }
                System.out.println();
            }

            /**
             * Reads integers until nextInt throws, printing the list after each add.
             */
            public void runDemo(String[] args) {
                LruSet<Integer> cache = new LruSet<>();
                Scanner sc = new Scanner(System.in);
                int n = 0;
                while (true) {
                    n = sc.nextInt();
                    cache.add(n);
                    cache.printAll();
                }
            }
        }
    }
}
