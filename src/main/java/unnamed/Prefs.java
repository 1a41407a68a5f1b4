/*
 * Stores single int, long, boolean and String values under string keys in the app's default
 * SharedPreferences, and holds a group of small least-recently-used caches built on a singly
 * linked list. Each Prefs method fetches the default preferences through App.getContext() on every
 * call, so that context must exist before any read or write, and every write goes through apply().
 * The caches LruCacheA through LruCacheG share one design: a sentinel head node, a size counter
 * kept equal to the list length, and touch(), which moves a value to the front or inserts it
 * there, evicting the tail once size reaches capacity.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixvoro.sleep.time.nmd.App;

import java.util.Scanner;

/**
 * All members are static, so callers need no instance. The four value types share one key space,
 * and reading a key with a type other than the one it was saved with makes SharedPreferences throw
 * ClassCastException rather than return the default.
 */
public class Prefs {

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * loadInt right after sees the new value, but no write failure is reported to the caller.
     */
    public static void saveInt(String key, int value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        sp.edit().putInt(key, value).apply();
    }

    /**
     * defValue comes back only when the key is absent, so a stored value equal to defValue cannot
     * be told apart from a missing key.
     */
    public static int loadInt(String key, int defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sp.getInt(key, defValue);
    }

    /**
     * defValue may be null, which lets a caller detect a key that was never saved, since any
     * stored string is returned instead.
     */
    public static String loadString(String key, String defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sp.getString(key, defValue);
    }

    /**
     * Passing a null value to putString removes the key, so a later loadString returns the
     * caller's default.
     */
    public static void saveString(String key, String value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        sp.edit().putString(key, value).apply();
    }

    /**
     * When the key is missing the caller's defValue decides the answer, so a false result can mean
     * a stored false or an absent key with a false default.
     */
    public static boolean loadBoolean(String key, boolean defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sp.getBoolean(key, defValue);
    }

    /**
     * A value saved with saveInt under the same key is held as an Integer and is not widened, so
     * reading it here throws ClassCastException.
     */
    public static long loadLong(String key, long defValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return sp.getLong(key, defValue);
    }

    /**
     * Same apply() path as saveInt: loadBoolean sees the change immediately, and the disk copy
     * follows later.
     */
    public static void saveBoolean(String key, boolean value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * Longs are kept as their own type, so this key must be read back with loadLong, not loadInt.
     */
    public static void saveLong(String key, long value) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        sp.edit().putLong(key, value).apply();
    }

    /**
     * Holds seven cache classes with identical code and has no members of its own. As a private
     * non-static inner class, it can only be created from inside Prefs through a Prefs instance,
     * and each cache in turn needs an LruDemos instance.
     */
    private class LruDemos {

        /**
         * Singly linked list
         */
        private class LruCacheA<T> {

            /**
             * Capacity used by the no-argument constructor; the one-argument constructor replaces
             * it with the caller's value.
             */
            private final Integer defaultCapacity = 10;
            /**
             * head is a sentinel whose value is never read. The first real entry is head.next, so
             * findNode, addFirst and unlink can treat the front of the list like any other
             * position.
             */
            private Node<T> head;
            private Integer capacity;
            /**
             * size counts real entries only, not the sentinel; each addFirst adds one and each
             * unlink or removeLast subtracts one, keeping it equal to the list length.
             */
            private Integer size;

            /**
             * Node declares its own type parameter T, which hides the cache's T, and next is a raw
             * Node, so links between nodes compile without generic checks.
             */
            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                /**
                 * Used only for the sentinel: value stays null and next stays null, which is how
                 * an empty list looks.
                 */
                public Node() {
                    next = null;
                }
            }

            public LruCacheA() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            /**
             * c is stored as given. A null c makes touch throw NullPointerException when size >=
             * capacity unboxes it on a new value; 0 or a negative value acts like 1, since
             * removeLast runs before each new insert but the insert still happens.
             */
            public LruCacheA(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                // Starts at the sentinel and tests each next node's value, so the result can be
                // handed straight to unlink. v.equals is called on the argument, so a null v
                // throws NullPointerException.
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            /**
             * Constant-time insert right after the sentinel: the new node takes the old first node
             * as its next. On an empty list formerFirst is null and the new node becomes the only
             * entry.
             */
            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            /**
             * node is the predecessor from findNode, not the node being dropped. Its next must be
             * non-null, which findNode ensures; otherwise getNext().getNext() throws
             * NullPointerException.
             */
            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                // An empty list returns without touching size, which keeps size from going below
                // zero when capacity is zero or negative.
                if (iter.getNext() == null)
                    return;

                // Stops on the second-to-last node, or on the sentinel when one entry remains. For
                // list 4,2,3 iter ends on the node holding 2 and the node holding 3 is cut off.
                // This walk makes eviction linear in the list length.
                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                // With capacity 3, touching 1, 2, 3 gives 3,2,1. Touching 2 finds the node holding
                // 3 as predecessor, unlinks 2 and puts it first, giving 2,3,1. Touching 4 finds
                // nothing, size 3 reaches capacity, 1 is evicted, and the list becomes 4,2,3.
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    // The check runs before addFirst, so for capacity 1 or more the list never
                    // grows past capacity. A value already present never evicts, because unlink
                    // frees its slot first.
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                // Starts at head.next so the sentinel's null value is skipped; values print most
                // recent first, each followed by a comma, then the line ends.
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                // Builds a fresh Integer cache with default capacity 10, ignoring args and this
                // instance. The loop has no exit, so it ends only when nextInt throws, such as
                // InputMismatchException on a non-integer token or NoSuchElementException when
                // input ends.
                LruCacheA<Integer> cache = new LruCacheA<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA, with its own Node type, so its nodes are a distinct class from
         * every other cache's nodes.
         */
        private class LruCacheB<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheB() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            public LruCacheB(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                // Linear scan over every entry. On a miss in a full list this walk covers all 10
                // entries, and removeLast then walks the list again to find the tail.
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            private void unlink(Node node) {
                // The dropped node keeps its old next pointer but nothing refers to it anymore.
                // touch then adds v again in a new node rather than reusing the old one.
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                // Values here are boxed Integers compared with equals in findNode, so 1000 typed
                // twice matches even though the two boxes are different objects.
                LruCacheB<Integer> cache = new LruCacheB<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA; the list order, front to back, runs from most to least recently
         * touched.
         */
        private class LruCacheC<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheC() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            /**
             * capacity is an Integer, and size >= capacity unboxes both sides, so the comparison
             * is numeric rather than by reference.
             */
            public LruCacheC(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                // size is a boxed Integer, so each += 1 unboxes, adds and boxes a new value; it
                // stays in step with the list only because every link change goes through these
                // helpers.
                size += 1;
            }

            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                // Only a non-empty list reaches this step, so size drops by exactly one for the
                // one node cut off.
                size -= 1;
            }

            public void touch(T v) {
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                LruCacheC<Integer> cache = new LruCacheC<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA; touch is its only public entry for changing the list, besides
         * the Node setters.
         */
        private class LruCacheD<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheD() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            public LruCacheD(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                // Guards the loop below: without it, iter.getNext().getNext() on an empty list
                // would throw NullPointerException.
                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                // A hit costs one findNode walk plus constant work, since unlink and addFirst only
                // rewire two links each.
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                LruCacheD<Integer> cache = new LruCacheD<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA, including the sentinel head created in both constructors.
         */
        private class LruCacheE<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheE() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            public LruCacheE(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                // Returns null when v is absent or the list is empty; touch treats that null as a
                // miss and inserts v.
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    // For capacity 2 holding 5,7, touching 9 removes 7 from the tail first and
                    // then gives 9,5, with size back at 2.
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                LruCacheE<Integer> cache = new LruCacheE<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA; entries are ordered only by the last touch, not by value.
         */
        private class LruCacheF<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheF() {
                // Each cache gets its own sentinel, so separate instances never share list nodes.
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            public LruCacheF(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    // size is compared before eviction, so for capacity 10 the eleventh distinct
                    // value evicts the oldest and size stays 10.
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                LruCacheF<Integer> cache = new LruCacheF<>();
                Scanner scanner = new Scanner(System.in);
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

        /**
         * Same code as LruCacheA, with its own Node type and default capacity of 10.
         */
        private class LruCacheG<T> {

            private final Integer defaultCapacity = 10;
            private Node<T> head;
            private Integer capacity;
            private Integer size;

            public class Node<T> {
                private T value;
                private Node next;

                public Node(T value) {
                    this.value = value;
                }

                public Node getNext() {
                    return next;
                }

                public void setNext(Node next) {
                    this.next = next;
                }

                public T getValue() {
                    return value;
                }

                public void setValue(T value) {
                    this.value = value;
                }

                public Node(T value, Node next) {
                    this.value = value;
                    this.next = next;
                }

                public Node() {
                    next = null;
                }
            }

            public LruCacheG() {
                this.head = new Node<>();
                capacity = defaultCapacity;
                size = 0;
            }

            public LruCacheG(Integer c) {
                this.head = new Node<>();
                capacity = c;
                size = 0;
            }

            // Returns the node preceding the one that holds v
            private Node findNode(T v) {
                Node<T> iter = head;
                while (iter.getNext() != null) {
                    if (v.equals(iter.getNext().getValue())) {
                        return iter;
                    }
                    iter = iter.getNext();
                }
                return null;
            }

            private void addFirst(T v) {
                Node<T> formerFirst = head.getNext();
                head.setNext(new Node(v, formerFirst));
                size += 1;
            }

            private void unlink(Node node) {
                node.setNext(node.getNext().getNext());
                size -= 1;
            }

            private void removeLast() {
                Node<T> iter = head;

                if (iter.getNext() == null)
                    return;

                while (iter.getNext().getNext() != null)
                    iter = iter.getNext();

                // Cutting the link from the second-to-last node drops the tail, which was the
                // least recently touched value.
                iter.setNext(null);
                size -= 1;
            }

            public void touch(T v) {
                Node<T> node = findNode(v);
                if (node != null) {
                    unlink(node);
                    addFirst(v);
                } else {
                    if (size >= capacity)
                        removeLast();
                    addFirst(v);
                }
            }

            private void printList() {
                Node<T> iter = head.getNext();
                while (iter != null) {
                    System.out.print(iter.getValue() + ",");
                    iter = iter.getNext();
                }
                System.out.println();
            }

            public void runInteractive(String[] args) {
                LruCacheG<Integer> cache = new LruCacheG<>();
                Scanner scanner = new Scanner(System.in);
                // Each number read is touched and the whole list printed, so typing 1, 2, 1 prints
                // 1, then 2,1, then 1,2.
                do {
                    cache.touch(scanner.nextInt());
                    cache.printList();
                } while (true);
            }
        }

    }

}
