/*
 * Extends the platform WebView so that every constructor applies one fixed set of web settings and
 * installs clients that unblock images when a page finishes, keep http and https links inside the
 * view, and drive an optional ProgressBar from load progress. Pages are loaded through loadPage,
 * which issues the request and then calls a post-load hook. The class also holds standalone
 * helpers on int and Object arrays: in-place selection, quick, insertion and bubble sorts in
 * either direction, delimiter joins, reversal and unboxing, plus blank-string checks. A private
 * nested group of singly linked LRU caches keeps the most recent value at the front, evicts from
 * the tail, and offers console demos that read integers from standard input.
 */
package com.ixvoro.sleep.time.nmd.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Scanner;
import java.util.Stack;

/**
 * A WebView whose configuration is fixed in initSettings, which each of the three constructors
 * runs. The only state added over WebView is the optional progressBar; the array and string
 * helpers read no instance state, so any instance can serve them.
 */
public class MyWebView extends WebView {

    /**
     * Log tag used by loadPage when a load call throws.
     */
    private static final String TAG = "AppWebView";
    /**
     * Optional progress indicator, set through setProgressBar and read by the chrome client on
     * every progress callback; while it is null, progress updates are dropped.
     */
    private ProgressBar progressBar;


    /**
     * Passes scroll offsets straight to WebView with no extra handling; l and t are the new
     * horizontal and vertical offsets, oldl and oldt the previous ones.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }


    /**
     * Code-only constructor; like the attribute-based ones it runs initSettings right after the
     * WebView is built, so settings and clients are in place before any loadPage call.
     */
    public MyWebView(Context context) {
        super(context);
        initSettings();
    }




    /**
     * loadUrl only starts the load and returns, so afterLoad runs once the request is issued, not
     * when the page has finished. Any exception from either call is caught and logged, not passed
     * to the caller. If loadUrl throws, afterLoad is skipped.
     */
    public void loadPage(final String url) {
        try{
            loadUrl(url);
            afterLoad();
        }catch(Exception ex){
            Log.e(TAG, "loadPage failed: " + url, ex);
        }
    }


    /**
     * The chrome client reads this field on each callback, so the bar may be attached or swapped
     * after construction, and passing null stops progress updates.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }


    /**
     * Sorts in place by picking, for each position pass from the left, the smallest (ascending) or
     * largest (descending) value after it and swapping it in when it beats the value already
     * there. Arrays of length 0 or 1 skip the outer loop. Example ascending [3,1,2]: pass 0 picks
     * 1 at index 1 and swaps to [1,3,2]; pass 1 picks 2 at index 2 and swaps to [1,2,3].
     */
    public void selectionSort(int [] elements, boolean ascending) {
        for (int pass = 0; pass < elements.length - 1; pass++) {
            int extreme = elements[pass];
            // extremeIndex is read only when found is true, and the step that sets found also sets
            // extremeIndex, so the starting 0 never drives a swap.
            int extremeIndex = 0;
            boolean found = false;
            for (int i = pass + 1; i <= elements.length - 1; i++) {
                // The comparison is strict, so a later element equal to the current pick does not
                // replace it. found stays false when the pass element is already the extreme, and
                // then no swap is made.
                if (ascending ? extreme > elements[i] : extreme < elements[i]) {
                    found = true;
                    extreme = elements[i];
                    extremeIndex = i;
                }
            }
            if (found) {
                int temp = elements[extremeIndex];
                elements[extremeIndex] = elements[pass];
                elements[pass] = temp;
            }
        }
    }


    /**
     * Iterative quicksort: ranges waiting to be partitioned sit on an explicit stack as index
     * pairs instead of recursion. Each round pops one range, partitions it around its first value
     * and pushes back each side that still holds two or more elements, until the stack is empty. A
     * non-empty array is required, because the first round reads elements[0] as its pivot.
     */
    public void quickSort(int [] elements, boolean ascending) {
        int low = 0, high = elements.length - 1, pivot;
        Stack < Integer > pendingRanges = new Stack < Integer > ();
        // Each range is pushed as low then high, so it must be popped as high then low; every push
        // pair below keeps that order.
        pendingRanges.push(low);
        pendingRanges.push(high);
        do {
            high = pendingRanges.pop();
            low = pendingRanges.pop();
            // the first element of the range is the pivot value
            pivot = elements[low];
            // Hole-filling partition: the pivot's slot at i starts as a hole. The right scan moves
            // j left past values that belong after the pivot and copies the first other value into
            // the hole at i; the left scan does the mirror move into the hole at j. Each step
            // keeps i <= j, so the loop ends with i == j, the final hole.
            int i = low;
            int j = high;
            if (ascending) {
                while (i < j) {
                    // Values equal to the pivot stop the scan and are copied into the hole, so
                    // they may end up on either side of the pivot.
                    while (elements[j] > pivot && i < j)
                        j--;
                    if (i < j) {
                        elements[i] = elements[j];
                        i++;
                    }
                    while (elements[i] < pivot && i < j)
                        i++;
                    if (i < j) {
                        elements[j] = elements[i];
                        j--;
                    }
                }
            } else {
                // Descending mirrors the ascending branch with both comparisons flipped: smaller
                // values stay on the right and larger ones are moved to the left.
                while (i < j) {
                    while (elements[j] < pivot && i < j)
                        j--;
                    if (i < j) {
                        elements[i] = elements[j];
                        i++;
                    }
                    while (elements[i] > pivot && i < j)
                        i++;
                    if (i < j) {
                        elements[j] = elements[i];
                        j--;
                    }
                }
            }
            // Fills the last hole with the pivot, which is then in its final place. Example
            // ascending [3,1,4,2]: pivot 3, the 2 moves into index 0, the 4 into index 3, and 3
            // lands at index 2, giving [2,1,3,4]; only range 0..1 is pushed, and the next round
            // yields [1,2,3,4].
            elements[i] = pivot;
            // A side is pushed only when it has at least two elements; single-element or empty
            // sides are already in place.
            if (low < (i - 1)) {
                pendingRanges.push(low);
                pendingRanges.push(i - 1);
            }
            if (high > (i + 1)) {
                pendingRanges.push(i + 1);
                pendingRanges.push(high);
            }
        } while (!pendingRanges.isEmpty());
    }


    /**
     * Stable in-place insertion sort: each value from index 1 on is lifted out as key, larger
     * (ascending) or smaller (descending) values to its left shift one step right, and key drops
     * into the last slot vacated. The strict comparison leaves equal values in their original
     * order. Example ascending [2,3,1]: key 3 stays; key 1 shifts 3 then 2 right, giving [2,2,3]
     * with insertAt 0, then [1,2,3].
     */
    public void insertionSort(int [] sample, boolean ascending) {
        for (int next = 1; next < sample.length; next++) {
            int key = sample[next];
            // insertAt stays -1 when nothing was shifted, meaning key is already in place at next
            // and no write is needed.
            int insertAt = -1;
            for (int i = next - 1; i >= 0 && (ascending ? key < sample[i] : key > sample[i]); i--) {
                sample[i + 1] = sample[i];
                insertAt = i;
            }
            if (insertAt > -1) {
                sample[insertAt] = key;
            }
        }
    }


    // Linked-list LRU caches with console demos
    private class LruCaches {

        /**
         * Bounded list ordered most recent first: a sentinel head leads a singly linked chain
         * whose first real node is the newest value and whose tail is the oldest. size counts real
         * nodes and is kept in step by addToFront, removeNode and evict, so every change to the
         * chain goes through them. Example with capacity 3: put 1, 2, 3 gives 3,2,1; put 2 gives
         * 2,3,1; put 4 evicts 1 and gives 4,2,3.
         */
        private class LruCacheA<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            /**
             * Sentinel with no value; it is never removed or compared, so the chain is empty
             * exactly when head.getNext() is null.
             */
            private Node <T> head;

            /**
             * Limit checked only when a value not already present is added. The default of 10
             * holds unless the one-argument constructor replaces it; a null capacity makes the
             * comparison in put throw NullPointerException on unboxing.
             */
            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheA() {
                this.head = new Node <>();
            }

            /**
             * Returns the node before the first one whose value equals value, not the match
             * itself, because unlinking from a singly linked list needs the predecessor; the
             * sentinel comes back when the match is the newest entry. value must be non-null,
             * since equals is called on it.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            /**
             * Links a new node between the sentinel and the old first node, making value the
             * newest. It checks neither capacity nor duplicates, so put handles both before
             * calling it.
             */
            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Console loop: reads an int from standard input, puts it into one fresh
             * default-capacity cache and prints the chain newest first. The loop has no exit
             * condition, so it runs until Scanner throws, for example on a non-integer token or at
             * end of input.
             */
            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            /**
             * Prints values newest to oldest, each followed by a comma, then a line break, for
             * example 4,2,3, and an empty cache prints only the line break.
             */
            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * On a hit the old node is unlinked and the value re-added at the front, so size is
             * unchanged and the value becomes newest. On a miss with size at capacity, the oldest
             * value is evicted before the add, keeping size at or below capacity when capacity is
             * at least 1.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheA(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * elem is the predecessor returned by findNode; the node after it is skipped over and
             * so dropped from the chain. elem must have a next node.
             */
            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Walks from the sentinel to the node before the tail and cuts that link, dropping the
             * oldest value, at the cost of one full pass. An empty chain is left as it is, and
             * size stays unchanged.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * Chain link holding one value and the following node; next is null at the tail, and
             * the no-argument form builds the valueless sentinel.
             */
            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Capacity-bounded recency list on its own Node type: the sentinel head stays fixed, new
         * and re-used values enter right after it, and the oldest value sits at the tail where
         * evict cuts it off.
         */
        private class LruCacheB<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheB() {
                this.head = new Node <>();
            }

            /**
             * Looks one node ahead of a runner that starts on the sentinel, so a single pass can
             * hand back the predecessor of a match. Example: chain 3,2,1 and value 2 returns the
             * node holding 3.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            /**
             * Example: chain 3,2,1 and value 5 gives 5,3,2,1 and raises size by one; the old first
             * node becomes the new node's successor.
             */
            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Interactive demo with no exit: every integer typed goes into one default-capacity
             * cache that lives for the whole loop, so a repeated number moves to the front instead
             * of appearing twice.
             */
            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            /**
             * Starts empty with the given limit in place of the default of 10.
             */
            public LruCacheB(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Unlinks the node after elem and lowers size by one; the dropped node keeps its own
             * next pointer but is no longer reachable from head.
             */
            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Recency list that keeps equal values at most once, newest first, evicting from the tail
         * when a new value arrives at capacity.
         */
        private class LruCacheC<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheC() {
                this.head = new Node <>();
            }

            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            /**
             * Starts at the first real node, so the sentinel's empty value is never printed.
             */
            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * When the value is already newest, findNode returns the sentinel, so the first node
             * is removed and re-added: the order stays the same and size does not change.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            /**
             * The given Integer is stored as is; the field default of 10 applies only to the
             * no-argument constructor.
             */
            public LruCacheC(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Example: for chain 4,2,3 the walk stops on the node holding 2 and sets its next to
             * null, leaving 4,2 with size 2. A one-node chain stops on the sentinel and empties
             * the cache.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * The no-argument form serves only as the sentinel, whose value stays null.
             */
            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Bounded recency list. Because put removes an equal entry before adding, the chain never
         * holds two equal values, and its order is the order of last put.
         */
        private class LruCacheD<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheD() {
                this.head = new Node <>();
            }

            /**
             * Matching uses equals, so two distinct but equal objects count as the same entry; the
             * scan stops at the first match.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * The miss path checks capacity before adding, so the chain is trimmed first and then
             * grows back by one.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheD(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Size drops by one with each call, so it must be called only when a node really
             * follows elem.
             */
            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * As a non-static inner class, each node holds a reference to the cache instance that
             * built it.
             */
            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Singly linked cache of the most recently put values, newest first, with a default limit
         * of 10.
         */
        private class LruCacheE<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheE() {
                this.head = new Node <>();
            }

            /**
             * For an empty chain the sentinel's next is null, so the loop never runs and the
             * method returns null at once.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * Each put costs up to two passes over the chain: findNode on every call, plus evict
             * on a miss at capacity.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheE(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * The guard returns before the walk because on an empty chain el.getNext().getNext()
             * would dereference null.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * Node of the chain; a node built with only a value has a null next until setNext
             * links it.
             */
            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Recency-ordered bounded cache: a sentinel head, newest value first, oldest last, and a
         * size counter kept in step with the chain.
         */
        private class LruCacheF<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheF() {
                this.head = new Node <>();
            }

            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            /**
             * Insertion is at the head only, so adding costs constant time no matter how long the
             * chain is.
             */
            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * With capacity 1 every new value evicts the single old one: put 7 then put 8 leaves
             * only 8, while putting 7 twice keeps one 7.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            /**
             * Replaces the default limit of 10 and starts with an empty chain behind a fresh
             * sentinel.
             */
            public LruCacheF(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * The tail is always the value least recently put, since every put places its value
             * right after the sentinel.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Default capacity is 10, so the console demos that build this type begin evicting on the
         * eleventh distinct integer.
         */
        private class LruCacheG<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            /**
             * The no-argument form keeps the field default capacity of 10 and an empty chain.
             */
            public LruCacheG() {
                this.head = new Node <>();
            }

            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Builds a default-capacity LruCacheG and reads integers forever, printing the chain
             * after each put.
             */
            public void runDemo(String[] args){
                LruCacheG <Integer> lru = new LruCacheG <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            public LruCacheG(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Example from empty with capacity 2: put 1 gives 1; put 2 gives 2,1; put 1 hits and
             * gives 1,2; put 3 evicts 2 and gives 3,1.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Dropping the tail keeps the rest of the chain intact and lowers size by one.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Recency list with a sentinel head and newest-first order whose console demo drives an
         * instance of this same class.
         */
        private class LruCacheH<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheH() {
                this.head = new Node <>();
            }

            /**
             * Comparison starts at the node after the sentinel, so the sentinel's null value is
             * never passed to equals.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Reads integers from standard input without end, putting each into a fresh
             * default-capacity LruCacheH and printing it; Scanner exceptions end the loop.
             */
            public void runDemo(String[] args){
                LruCacheH <Integer> lru = new LruCacheH <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            /**
             * Starts with a fresh sentinel and the given limit; size starts at 0.
             */
            public LruCacheH(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Leaves elem in place and links it to the node two ahead, dropping the one in
             * between.
             */
            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Bounded recency cache whose demo uses LruCacheI itself; values are kept newest first and
         * evicted from the tail.
         */
        private class LruCacheI<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheI() {
                this.head = new Node <>();
            }

            /**
             * Linear scan: cost grows with the number of stored values, up to capacity.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Loops without exit, feeding each typed integer into one default-capacity cache and
             * printing the chain after every put.
             */
            public void runDemo(String[] args){
                LruCacheI <Integer> lru = new LruCacheI <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheI(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            /**
             * Example: for chain 5,6,7 with elem the node holding 5, the chain becomes 5,7 and
             * size drops from 3 to 2.
             */
            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Newest-first singly linked cache; a repeated put moves the value to the front, and a new
         * value at capacity pushes out the oldest.
         */
        private class LruCacheJ<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheJ() {
                this.head = new Node <>();
            }

            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            /**
             * The new node takes over the old first node as its next, so no node is lost and size
             * rises by one.
             */
            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheJ <Integer> lru = new LruCacheJ <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * Hit and miss both end in addToFront, so after any put the value just given is at the
             * front.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheJ(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Example: for chain 9 alone the walk stays on the sentinel, the link to 9 is cut and
             * size goes from 1 to 0.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Recency cache whose demo builds an LruCacheK; values are compared with equals and stored
         * at most once.
         */
        private class LruCacheK<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheK() {
                this.head = new Node <>();
            }

            /**
             * Returns the predecessor, which may be the sentinel, or null when nothing equals
             * value.
             */
            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            /**
             * Each typed integer updates the cache and the chain is printed, newest first; the
             * loop ends only when Scanner throws.
             */
            public void runDemo(String[] args){
                LruCacheK <Integer> lru = new LruCacheK <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * Order of steps matters on a miss: evicting after the add would drop the oldest value
             * only once size already exceeded capacity.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheK(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * Holds one value and a link; getNext returns null at the tail, which ends the walks
             * in printList and evict.
             */
            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Bounded newest-first list with a fixed sentinel head; the demo drives an LruCacheL.
         */
        private class LruCacheL<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            private Node <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheL() {
                this.head = new Node <>();
            }

            private Node findNode(T value) {
                Node runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            /**
             * After this call the chain length and size are both one larger, an invariant the
             * other mutators keep as well.
             */
            private void addToFront(T value) {
                Node elem = this.head.getNext();
                this.head.setNext(new Node <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheL <Integer> lru = new LruCacheL <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            /**
             * Output uses String concatenation, so each value prints through its toString, or as
             * null if a value is null.
             */
            private void printList() {
                Node runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * Example with capacity 3 and chain 3,2,1: put 3 leaves 3,2,1; put 5 evicts 1 and
             * gives 5,3,2.
             */
            public void put(T value) {
                Node elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheL(Integer capacity) {
                this.head = new Node <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(Node elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Costs one pass to reach the node before the tail, since nodes have no backward
             * links.
             */
            private void evict() {
                Node el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            public class Node <T> {

                private Node next;

                private T value;

                public Node <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(Node next) {
                    this.next = next;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    this.next = null;
                }

                public Node(T value) {
                    this.value = value;
                }
            }
        }

        /**
         * Recency cache built on LruNode links: the sentinel head stays fixed, the newest value
         * follows it and the tail holds the oldest.
         */
        private class LruCacheM<T> {

            private final Integer defaultCapacity = Integer.valueOf(10);
            /**
             * Sentinel LruNode with no value; every walk in this class starts from it.
             */
            private LruNode <T> head;

            private Integer capacity = defaultCapacity;

            private Integer size = 0;

            public LruCacheM() {
                this.head = new LruNode <>();
            }

            /**
             * Returns the predecessor of the first equal value so put can unlink the match; null
             * means value is not stored.
             */
            private LruNode findNode(T value) {
                LruNode runner = this.head;
                while (runner.getNext() != null) {
                    if (value.equals(runner.getNext().getValue())) {
                        return runner;
                    }
                    runner = runner.getNext();
                }
                //if we run over all nodes and not find match, return null
                return null;
            }

            private void addToFront(T value) {
                LruNode elem = this.head.getNext();
                this.head.setNext(new LruNode <>(value, elem));
                this.size++;
            }

            public void runDemo(String[] args){
                LruCacheM <Integer> lru = new LruCacheM <>();
                Scanner scanner = new Scanner(System.in);
                while (true){
                    int number =scanner.nextInt();
                    lru.put(number);
                    lru.printList();
                }
            }


            private void printList() {
                LruNode runner = this.head.getNext();
                while (runner != null) {
                    System.out.print(runner.getValue()+",");
                    runner = runner.getNext();
                }
                System.out.println();
            }

            /**
             * Hit path: unlink then re-add, so size does not change; miss path: evict the tail if
             * full, then add.
             */
            public void put(T value) {
                LruNode elem = findNode(value);
                if (elem != null) {
                    removeNode(elem);
                    addToFront(value);
                } else {
                    if (this.size >= this.capacity) {
                        evict();
                    }
                    addToFront(value);
                }
            }


            public LruCacheM(Integer capacity) {
                this.head = new LruNode <>();
                this.capacity = capacity;
                this.size = 0;
            }

            private void removeNode(LruNode elem) {
                elem.setNext(elem.getNext().getNext());
                this.size--;
            }

            /**
             * Walks to the node whose successor is the tail and clears that link, which drops the
             * oldest value.
             */
            private void evict() {
                LruNode el = this.head;
                if (el.getNext() == null) {
                    return;
                }
                while (el.getNext().getNext() != null) {
                    el = el.getNext();
                }
                el.setNext(null);
                this.size--;
            }

            /**
             * Singly linked node for this cache; next is null at the tail, and the no-argument
             * form builds the sentinel.
             */
            public class LruNode <T> {

                private LruNode next;

                private T value;

                public LruNode <T> getNext() {
                    return this.next;
                }

                public T getValue() {
                    return this.value;
                }

                public void setValue(T value) {
                    this.value = value;
                }


                public void setNext(LruNode next) {
                    this.next = next;
                }

                public LruNode(T value, LruNode next) {
                    this.value = value;
                    this.next = next;
                }

                public LruNode() {
                    this.next = null;
                }

                public LruNode(T value) {
                    this.value = value;
                }
            }
        }
    }

    /**
     * Called only from loadPage, after loadUrl returns; its body is empty, so it adds no work to a
     * load.
     */
    private void afterLoad() {

    }

    /**
     * Inflation constructor used for layouts; attrs carries the XML attributes, and initSettings
     * runs after super.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    /**
     * Style-aware constructor; defStyleAttr names a theme attribute holding default styles, and
     * settings are applied as in the other constructors.
     */
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Joins with the given delimiter and no prefix or suffix; example [1,2,3] with "-" gives
     * "1-2-3".
     */
    public String join(int[] a, String delimiter) {
        return join(a, null, delimiter, null);
    }

    /**
     * Writes prefix, elements separated by delimiter, then suffix; prefix and suffix are skipped
     * when isBlank says so. An empty array gives only prefix and suffix. Example [1,2,3] with "[",
     * ";", "]" gives "[1;2;3]", while a prefix of "  " is dropped, giving "1;2;3]". The delimiter
     * is appended as given, and a null delimiter becomes the text null between elements.
     */
    public String join(int[] array, String prefix, String delimiter, String suffix) {
        StringBuffer buffer = new StringBuffer();
        if (isNotBlank(prefix)) {
            buffer.append(prefix);
        }
        // afterFirst becomes true once an element has been written. The delimiter is emitted only
        // after that, never before the first element.
        boolean afterFirst = false;
        for (int i : array) {
            if (afterFirst) {
                buffer.append(delimiter);
            }
            buffer.append(i);
            afterFirst = true;
        }
        if (isNotBlank(suffix)) {
            buffer.append(suffix);
        }
        return buffer.toString();
    }

    /**
     * Example: null, "" and " " give false; " a " gives true.
     */
    public boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Run once from every constructor. Turns on JavaScript, file access, database and DOM storage,
     * keeps vertical but not horizontal scroll bars, uses the default cache mode and installs the
     * two clients below. A later setWebViewClient or setWebChromeClient call replaces them, and
     * with them the image unblocking and progress handling.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        setVerticalScrollBarEnabled(true);
        setHorizontalScrollBarEnabled(false);
        // LOAD_DEFAULT uses cached resources when they are still valid and the network otherwise.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // images are unblocked once the page has finished loading
        getSettings().setBlockNetworkImage(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getSettings().setBlockNetworkImage(false);
                if (!getSettings().getLoadsImagesAutomatically()) {
                    getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }



    /**
     * Unboxes element by element. A null element throws NullPointerException, and a null array
     * fails on values.length.
     */
    public int[] toIntArray(Integer[] values) {
        // The result is a new array of the same length; the input is not changed.
        int[] ret = new int[values.length];
        for (int i = 0; i < values.length; i++)
            ret[i] = values[i];
        return ret;
    }

    /**
     * Recursive form of the hole-filling partition in quickSort, sorting elements[low..high]
     * inclusive in place. Indexes must satisfy 0 <= low <= high < elements.length, so a whole
     * array is sorted with low 0 and high length-1. Each call recurses only into sides of two or
     * more elements, so the nesting depth follows how unevenly the pivots split the range.
     */
    public void quickSortRange(int [] elements, int low, int high, boolean ascending) {
        int j = high;
        // the first element of the range is the pivot value
        int pivot = elements[low];
        int i = low;
        if (ascending) {
            while (i < j) {
                while (elements[j] > pivot && i < j)
                    j--;
                if (i < j) {
                    elements[i] = elements[j];
                    i++;
                }
                while (elements[i] < pivot && i < j)
                    i++;
                if (i < j) {
                    elements[j] = elements[i];
                    j--;
                }
            }
        } else {
            while (i < j) {
                while (elements[j] < pivot && i < j)
                    j--;
                if (i < j) {
                    elements[i] = elements[j];
                    i++;
                }
                while (elements[i] > pivot && i < j)
                    i++;
                if (i < j) {
                    elements[j] = elements[i];
                    j--;
                }
            }
        }
        // Example descending [1,3,2]: pivot 1, the 2 is copied to index 0, the scan passes 3, and
        // 1 lands at index 2, giving [2,3,1]; the call then recurses on 0..1 and yields [3,2,1].
        elements[i] = pivot;
        if (low < (i - 1)) {
            quickSortRange(elements, low, i - 1, ascending);
        }
        if (high > (i + 1)) {
            quickSortRange(elements, i + 1, high, ascending);
        }
    }

    /**
     * Joins an object array by the specified character(s).
     */
    public String join(Object[] a, String delimiter) {
        return join(a, null, delimiter, null);
    }

    /**
     * Joins an object array by the specified character(s). The result has a
     * prefix and a suffix.
     */
    public String join(Object[] array, String prefix, String delimiter, String suffix) {
        StringBuffer buffer = new StringBuffer();
        if (isNotBlank(prefix)) {
            buffer.append(prefix);
        }
        boolean afterFirst = false;
        for (Object i : array) {
            if (afterFirst) {
                buffer.append(delimiter);
            }
            // append(Object) writes String.valueOf, so a null element becomes the text null and
            // other elements use toString. Example ["a", null, 3] with "," gives "a,null,3".
            buffer.append(i);
            afterFirst = true;
        }
        if (isNotBlank(suffix)) {
            buffer.append(suffix);
        }
        return buffer.toString();
    }

    /**
     * Swaps from both ends toward the middle in place and returns the same array, not a copy; an
     * odd middle element stays put. Example [a,b,c,d] becomes [d,c,b,a] after two swaps, and
     * lengths 0 and 1 make no swaps.
     */
    public Object[] reverse(Object[] array) {
        int i = 0;
        int j = array.length - 1;
        Object tmp;
        while (j > i) {
            tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            j--;
            i++;
        }
        return array;
    }

    /**
     * In-place bubble sort with n-1 passes, each comparing every adjacent pair across the whole
     * array, so for n of at least 1 it makes (n-1)^2 comparisons even on sorted input. The strict
     * comparison never swaps equal neighbours, keeping the sort stable. Example ascending [3,1,2]:
     * pass one gives [1,3,2] then [1,2,3], and pass two changes nothing.
     */
    public void bubbleSort(int [] list, boolean ascending) {
        int temp = 0;
        for (int i = 0; i < list.length - 1; i++) {
            for (int j = 0; j < list.length - 1; j++) {
                if (ascending ? list[j] > list[j + 1] : list[j] < list[j + 1]) {
                    temp = list[j];
                    list[j] = list[j + 1];
                    list[j + 1] = temp;
                }
            }
        }
    }

    /**
     * Joins with ", " between elements; example [1,2] gives "1, 2".
     */
    public String join(int[] a) {
        return join(a, null, ", ", null);
    }


    /**
     * Blank means null, empty, or only characters that String.trim strips (code points up to
     * U+0020, such as spaces, tabs and newlines). The null check comes first, so trim is never
     * called on null.
     */
    public boolean isBlank(String str) {
        return str == null || "".equals(str.trim());
    }

    /**
     * Object version of the comma-and-space join; each element is written with String.valueOf.
     */
    public String join(Object[] a) {
        return join(a, null, ", ", null);
    }

    
}
