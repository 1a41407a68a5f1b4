/*
 * Defines five language-only Locale constants and a group of seven private generic caches that
 * keep values in most-recently-used order with a fixed capacity. Each cache keeps its values in a
 * singly linked list behind a sentinel head node, newest first, with a size counter that addFirst,
 * unlink and evictOldest keep equal to the number of nodes after the sentinel. put is the entry
 * point. It searches with find, then either moves a value already present to the front or, when
 * the list is full, drops the last node before inserting at the front. The seven cache classes
 * share one body, each with its own node type and a main method that feeds integers from standard
 * input into a fresh cache and prints the list after every put.
 */
package unnamed;

import java.util.Locale;
import java.util.Scanner;

class LocaleConstants {
    /**
     * Each constant is built from a language code alone, with empty country and variant strings;
     * the fields are static but not final, so code in the package can reassign them.
     */
    static Locale SPANISH = new Locale("es","","");
    static Locale HINDI = new Locale("hi","","");
    static Locale INDONESIAN = new Locale("in","","");
    static Locale PORTUGUESE = new Locale("pt","","");
    static Locale RUSSIAN = new Locale("ru","","");

    /**
     * A private non-static inner class, so a group exists only with an enclosing LocaleConstants
     * instance, and each cache nested in it in turn needs an enclosing LruCacheGroup to be
     * created.
     */
    private class LruCacheGroup {
        /**
         * Order rule: the node right after head is the most recently put value and the last node
         * is the least recent one, which is what evictOldest removes.
         */
        private class LruCacheAlpha<T> {
            private final Integer defaultCapacity = 10;
            /**
             * Sentinel that never holds a value; because it always exists, find can return a
             * predecessor even when the match is the first real node, and insertions never need a
             * null-head special case.
             */
            private Node<T> head = new Node<>();
            private Integer capacity;
            /**
             * Invariant: equals the number of nodes reachable after head; every method that links
             * or unlinks a node adjusts it by exactly one.
             */
            private Integer size;
    
            public LruCacheAlpha() {
                // With the no-argument constructor the cache holds at most 10 values before put
                // starts evicting.
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            /**
             * The capacity is unboxed when put compares it with size, so passing null fails with a
             * NullPointerException on the first put rather than here.
             */
            public LruCacheAlpha(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            /**
             * Linear scan that returns the node before the first match, or null when the value is
             * absent, so the caller can splice the match out of a singly linked list. value must
             * be non-null, since equals is called on it. Example: list 3,2,1 and find(2) returns
             * the node holding 3.
             */
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            /**
             * Links a new node directly after the sentinel in constant time; it checks neither
             * capacity nor duplicates, so callers must do both first.
             */
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            /**
             * Takes the predecessor, not the node to remove, and bypasses the node after it;
             * node.getNext() must be non-null, which holds when the argument came from a
             * successful find.
             */
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            /**
             * Needs a full walk because the list has no tail pointer or back links, so each
             * eviction costs time proportional to size.
             */
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    // Example with list 4,2,3: current moves from head to 4 to 2, stops because
                    // 2's next has no successor, and 3 is cut off; with a single node the loop
                    // never runs and head.next becomes null.
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * Example with capacity 3 and list 3,2,1: put(2) finds predecessor 3, unlinks 2 and
             * re-adds it, giving 2,3,1; put(4) misses, evicts 1 and gives 4,2,3. Each value
             * therefore appears at most once.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    // unlink lowers size by one and addFirst raises it by one, so a hit leaves the
                    // count unchanged and needs no capacity check.
                    unlink(hit);
                    addFirst(value);
                } else {
                    // The check runs before inserting, so for a full list the oldest node is gone
                    // before the new one arrives and size returns to capacity.
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            /**
             * Prints values from newest to oldest, each followed by a comma, including the last,
             * then ends the line; an empty cache prints only a blank line.
             */
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
            }
    
            /**
             * An instance method, not a static entry point, so it runs only when called on an
             * existing cache; it builds a separate Integer cache with the default capacity and
             * ignores args.
             */
            public void main(String[] args) {
                LruCacheAlpha<Integer> test = new LruCacheAlpha<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    // The loop has no exit condition; it stops only when nextInt throws, as
                    // Scanner does on a non-integer token or at the end of input.
                    int input = stdIn.nextInt();
                    // Each int is autoboxed to Integer, so find compares values with
                    // Integer.equals, not by reference.
                    test.put(input);
                    test.printList();
                }
            }
    
            /**
             * Holds next as a raw Node, so the list's links carry no type parameter and getNext
             * results are used without generic checks.
             */
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                /**
                 * Used only for the sentinel, whose value stays null; find never compares against
                 * it because it always starts from head.getNext().
                 */
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Same algorithm as LruCacheAlpha: sentinel-headed list, newest first, capacity defaulting
         * to 10 and size kept in step with the node count.
         */
        private class LruCacheBravo<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheBravo() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheBravo(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            /**
             * Returns the predecessor of the first equal value or null; a null argument makes
             * value.equals throw before any node is inspected.
             */
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            /**
             * Removing the node after the given predecessor is enough because nothing else refers
             * to it; it needs a non-null successor of node.
             */
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    // Stops with current on the second-to-last node, so setting its next to null
                    // drops the tail; the empty check above guards the getNext().getNext() call.
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * A hit moves the value to the front without eviction; a miss evicts the tail only
             * when size has reached capacity, then inserts.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            /**
             * Loops forever reading integers, printing the list after each put so the
             * move-to-front and eviction order can be watched.
             */
            public void main(String[] args) {
                LruCacheBravo<Integer> test = new LruCacheBravo<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Copy of the same cache body with its own nested Node type, so its nodes cannot be mixed
         * with another cache's nodes.
         */
        private class LruCacheCharlie<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheCharlie() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheCharlie(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            /**
             * Constant-time insertion at the front; size grows by one even when the value is
             * already present elsewhere, so only put should call it.
             */
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    // Example with capacity 2 and list 5,6: put(7) misses, size 2 reaches
                    // capacity, 6 is evicted, and the list becomes 7,5.
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            public void main(String[] args) {
                LruCacheCharlie<Integer> test = new LruCacheCharlie<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Same most-recently-used list logic as the other caches in this group, with capacity
         * fixed at construction.
         */
        private class LruCacheDelta<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheDelta() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheDelta(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            /**
             * Cost grows with list length: a miss walks every node before returning null.
             */
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            /**
             * Does nothing on an empty list, so size never drops below zero here.
             */
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * Example with list 1: put(1) finds the sentinel as predecessor, unlinks 1 and re-adds
             * it, leaving 1 and size 1.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            public void main(String[] args) {
                LruCacheDelta<Integer> test = new LruCacheDelta<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Same cache body again, with capacity compared against size only in put.
         */
        private class LruCacheEcho<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheEcho() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheEcho(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            /**
             * The new node takes over the old first node as its successor, so the previous order
             * is kept behind it.
             */
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * find, unlink and addFirst must run in this order: unlinking first is what keeps a
             * repeated value from appearing twice.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            /**
             * The cache built here is separate from the instance this method is called on, whose
             * list is left untouched.
             */
            public void main(String[] args) {
                LruCacheEcho<Integer> test = new LruCacheEcho<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Same structure again: sentinel head, newest-first order and tail eviction in put.
         */
        private class LruCacheFoxtrot<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheFoxtrot() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheFoxtrot(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            /**
             * Size is decremented here, so a caller that re-adds the value must go through
             * addFirst to restore the count.
             */
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * Every put ends with the given value as the first node after head, whether or not it
             * was already cached.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            public void main(String[] args) {
                LruCacheFoxtrot<Integer> test = new LruCacheFoxtrot<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
         * Identical in behaviour to the other caches in the group, including the default capacity
         * of 10.
         */
        private class LruCacheGolf<T> {
            private final Integer defaultCapacity = 10;
            private Node<T> head = new Node<>();
            private Integer capacity;
            private Integer size;
    
            public LruCacheGolf() {
                this.capacity = this.defaultCapacity;
                this.size = 0;
            }
    
            public LruCacheGolf(Integer capacity) {
                this.capacity = capacity;
                this.size = 0;
            }
    
            private Node find(T value) {
                Node current = this.head;
    
                while (current.getNext() != null) {
                    if (value.equals(current.getNext().getValue())) {
                        return current;
                    } else {
                        current = current.getNext();
                    }
                }
    
                return null;
            }
            
            private void addFirst(T value) {
                Node nextTmp = this.head.getNext();
                this.head.setNext(new Node<T>(value,nextTmp));
    
                this.size += 1;
    
            }
    
            private void unlink (Node node) {
                node.setNext(node.getNext().getNext());
                this.size -= 1;
            }
    
            /**
             * With a single node the loop body never runs and head.next is cleared, leaving an
             * empty list and size 0.
             */
            private void evictOldest () {
                Node current = this.head;
    
                if (current.getNext() == null) { // empty list
                    return;
                } else {
                    while (current.getNext().getNext() != null) { // not on n-1 yet, advance this ptr normally
                        current = current.getNext();
                    }
                    // now on n-1, current.next is tail
    
                    // set the tail to null to evict it.
                    current.setNext(null);
    
                    this.size -= 1;
                }    
            }
    
            /**
             * After a miss on a full cache, the last value printed by printList before this call
             * is the one removed.
             */
            public void put (T value) {
                Node<T> hit = find(value); // find returns the predecessor; hit.getNext() is the matching node.
    
                if (hit != null) {
                    unlink(hit);
                    addFirst(value);
                } else {
                    if(this.size >= this.capacity) {
                        evictOldest();
                    }
                    addFirst(value);
                }
            }
    
            private void printList() {
                Node current = this.head.getNext();
    
                while (current != null) {
                    System.out.print(current.getValue() + ",");
                    current = current.getNext();
                }
    
                System.out.println();
    
            }
    
            /**
             * Each call starts from an empty default-capacity cache, so nothing carries over
             * between runs of this method.
             */
            public void main(String[] args) {
                LruCacheGolf<Integer> test = new LruCacheGolf<Integer>();
                Scanner stdIn = new Scanner(System.in);
    
                while (true) {
                    int input = stdIn.nextInt();
                    test.put(input);
                    test.printList();
                }
            }
    
            /**
             * The value is stored once at construction by the two-argument constructor; the cache
             * methods never change a node's value, only its next link.
             */
            public class Node<T> {
                private T value;
                private Node next;
    
                public Node (T value) {
                    this.value = value;
                }
                public Node (T value, Node next) {
                    this.value = value;
                    this.next = next;
                }
    
                public Node() {
                    this.next  = null;
                }
                public T getValue() {
                    return this.value;
                }
                public Node getNext() {
                    return this.next;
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
