/*
 * Persists a chosen language code in a private SharedPreferences file and reads it back, falling
 * back to the default locale's language when nothing non-empty is stored. setLanguage and
 * getLanguage go only through writePref and readPref, which open the same named file on each call,
 * so the stored value is not cached. A private nested class holds a set of generic lists that keep
 * the most recently touched values first, each a singly linked chain behind a sentinel head node.
 * Their touch method moves a known value to the front or inserts a new one there, first dropping
 * the tail once size reaches capacity. Each list also has a main loop that touches integers read
 * from standard input and prints the list after each one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;
import java.util.Scanner;

public class LanguagePrefs {

	/**
	 * Preference key for the chosen language code; setLanguage and getLanguage both reach the
	 * stored value through it.
	 */
	static String languageKey = "app_language";
	/**
	 * Name of the SharedPreferences file; readPref and writePref open this same file in
	 * MODE_PRIVATE, so a value written by one is what the other reads.
	 */
	final static String PREFS_NAME = "spf";
	/**
	 * Null becomes "en" before storing, but an empty string is stored unchanged, and getLanguage
	 * then treats it the same as no stored value.
	 */
	public static void setLanguage(Context context, String lang) {
		if (lang == null)
			lang = "en";
		writePref(context, LanguagePrefs.languageKey, lang);

	}
    /**
     * Returns the stored code when it is non-empty, else the default locale's language; for
     * example after setLanguage(context, null) this returns "en", while after setLanguage(context,
     * "") it falls back to Locale.getDefault().
     */
    public static String getLanguage(Context context) {
		// TextUtils.isEmpty is true for both null and "", so this covers a key that was never
		// written as well as one holding an empty string.
		if (TextUtils.isEmpty(readPref(context, LanguagePrefs.languageKey))) {
			return Locale.getDefault().getLanguage();
		} else {
			return readPref(context, LanguagePrefs.languageKey);
		}		
	}
	private static String readPref(Context context, String key) {
		SharedPreferences spf = context.getSharedPreferences(LanguagePrefs.PREFS_NAME,
				Context.MODE_PRIVATE);
		// A missing key comes back as "" rather than null, and getLanguage relies on that.
		return spf.getString(key, "");

	}
	/**
	 * commit writes the change synchronously on the calling thread before returning, so a later
	 * readPref sees the new value.
	 */
	private static void writePref(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(LanguagePrefs.PREFS_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Seven copies of the same fixed-capacity most-recently-used list. LruDemo6 carries the most
	 * detailed comments.
	 */
	private class LruDemos {

		/**
		 * Holds at most capacity distinct values, most recently touched first, in a singly linked
		 * list that starts after a sentinel head node whose value is never read.
		 */
		private class LruDemo6<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			/**
			 * Maximum number of values kept; the constructor does not check it, so any Integer is
			 * accepted.
			 */
			private Integer capacity;

			/**
			 * Number of nodes after head: addFirst adds one, removeNode and removeLast each
			 * subtract one, and touch compares it to capacity before inserting a new value.
			 */
			private Integer size;

			/**
			 * Links use the raw Node type, so getValue on a neighbour returns Object; find
			 * compares it through value.equals, which works for any type.
			 */
			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			/**
			 * Sentinel head: real values start at head.next, which lets find, removeNode and
			 * addFirst handle the first element the same way as any other.
			 */
			private Node<T> head = new Node<T>();

			/**
			 * With capacity 0 the list still keeps one value: touch sees 0 >= 0, removeLast
			 * returns on the empty list, and addFirst raises size to 1; each later new value then
			 * evicts it.
			 */
			public LruDemo6(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo6() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			/**
			 * With capacity 3, touching 1, 2, 3 gives 3,2,1; touching 2 unlinks it and re-adds it
			 * at the front, giving 2,3,1; touching 4 then finds size 3 >= 3, drops the tail 1, and
			 * gives 4,2,3.
			 */
			public void touch(T value) {
				// value must not be null, since find calls value.equals on it.
				Node pre = find(value);
				if (pre != null) {
					// 已存在：移到头节点
					removeNode(pre);
					// A new node is made for the moved value; removeNode and addFirst together
					// leave size unchanged.
					addFirst(value);
				} else {
					// 容量已满时先删除最后一个元素
					if (this.size >= this.capacity) {
						this.removeLast();
					}
					this.addFirst(value);
				}
			}

			/**
			 * Returns the node before the first match, or null if none, so that removeNode can
			 * unlink the match by rewiring one link; a match at the front returns head itself.
			 */
			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				// Needs pre.getNext() to be non-null, which holds for any node returned by find.
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				Node p = head;
				// Leaves an empty list and its size unchanged.
				if (p.getNext() == null) {
					return;
				}
				// Stops at the second-to-last node; with one element p stays at head, so clearing
				// its link empties the list.
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}

				p.setNext(null);
				this.size--;
			}

			/**
			 * Builds its own list with the default capacity of 10, then reads integers without
			 * end; Scanner.nextInt throws on non-integer input or at end of input, which is the
			 * only way the loop stops.
			 */
			public void main(String[] args) {
				LruDemo6<Integer> lruDemo6 = new LruDemo6<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo6.touch(in);
					lruDemo6.printAll();
				}

			}

			/**
			 * Prints values front to back, each followed by a comma, e.g. "4,2,3," for the list
			 * traced in touch, then a newline.
			 */
			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}
		}

		/**
		 * Same behaviour as LruDemo6: the same touch order, capacity check, tail eviction and
		 * sentinel head.
		 */
		private class LruDemo5<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			private Node<T> head = new Node<T>();

			public LruDemo5(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo5() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			/**
			 * Only a value not already present can trigger eviction; a repeated value just moves,
			 * so a full list stays full.
			 */
			public void touch(T value) {
				// 1.判断是否存在
				Node pre = find(value);
				if (pre != null) {
					// 移除当前node
					removeNode(pre);
					// 添加node到头节点
					addFirst(value);
				} else {
					// 没有找到
					// 判断元素个数是否到达容量
					if (this.size >= this.capacity) {
						// 删除最后一个元素
						this.removeLast();
					}
					// 将元素添加到头节点
					this.addFirst(value);
				}
			}

			/**
			 * Scans from head and compares each successor's value, so a lookup costs one pass over
			 * up to size nodes.
			 */
			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			/**
			 * Walks the whole list on each call, so a miss on a full list costs two passes: one in
			 * find and one here.
			 */
			private void removeLast() {
				// 获取最后一个元素
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}

				p.setNext(null);
				this.size--;
			}

			public void main(String[] args) {
				LruDemo5<Integer> lruDemo5 = new LruDemo5<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo5.touch(in);
					lruDemo5.printAll();
				}

			}

			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}
		}

		/**
		 * Behaves exactly like LruDemo6; a no-arg instance keeps up to DEFAULT_CAPACITY, that is
		 * 10, values.
		 */
		private class LruDemo4<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			/**
			 * Created with the object and never replaced, so it stays the list's entry point for
			 * its whole life.
			 */
			private Node<T> head = new Node<T>();

			public LruDemo4(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo4() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			public void touch(T value) {
				// 1.判断是否存在
				Node pre = find(value);
				if (pre != null) {
					// 移除当前node
					removeNode(pre);
					// 添加node到头节点
					addFirst(value);
				} else {
					// 没有找到
					// 判断元素个数是否到达容量
					if (this.size >= this.capacity) {
						// 删除最后一个元素
						this.removeLast();
					}
					// 将元素添加到头节点
					this.addFirst(value);
				}
			}

			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			/**
			 * New values always go right after head, which makes the front the most recently
			 * touched end.
			 */
			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				// 获取最后一个元素
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}

				p.setNext(null);
				this.size--;
			}

			public void main(String[] args) {
				LruDemo4<Integer> lruDemo4 = new LruDemo4<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo4.touch(in);
					lruDemo4.printAll();
				}

			}

			private void printAll() {
				// Starts past the sentinel so head's null value is never printed.
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}
		}

		/**
		 * Same operations as LruDemo6; only the step comments differ.
		 */
		private class LruDemo3<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			private Node<T> head = new Node<T>();

			public LruDemo3(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo3() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			public void touch(T value) {
				// 1.判断是否存在
				Node pre = find(value);
				if (pre != null) {
					// 移除当前node
					removeNode(pre);
					// 添加node到头节点
					addFirst(value);
				} else {
					// 没有找到
					// 判断元素个数是否到达容量
					if (this.size >= this.capacity) {
						// 删除最后一个元素
						this.removeLast();
					}
					// 将元素添加到头节点
					this.addFirst(value);
				}
			}

			/**
			 * Equality uses equals, not identity, so two distinct Integer objects with equal
			 * values count as the same entry.
			 */
			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				// 找到倒数第二个元素
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				// The loop reads two links ahead, which the empty-list check above makes safe on
				// the first pass.
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}
				// 从链表里面删除最后一个元素
				p.setNext(null);
				this.size--;
			}

			public void main(String[] args) {
				LruDemo3<Integer> lruDemo3 = new LruDemo3<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo3.touch(in);
					lruDemo3.printAll();
				}

			}

			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}
		}

		/**
		 * Same list and rules as LruDemo6.
		 */
		private class LruDemo2<T> {
			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			private Node<T> head = new Node<T>();

			public LruDemo2(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo2() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			/**
			 * Order matters on a miss: eviction runs before addFirst, so with capacity of at least
			 * 1 size never exceeds capacity.
			 */
			public void touch(T value) {
				// 1.判断是否存在
				Node pre = find(value);
				if (pre != null) {
					// 移除当前node
					removeNode(pre);
					// 添加node到头节点
					addFirst(value);
				} else {
					// 没有找到
					// 判断元素个数是否到达容量
					if (this.size >= this.capacity) {
						// 删除最后一个元素
						this.removeLast();
					}
					// 将元素添加到头节点
					this.addFirst(value);
				}
			}

			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				// Only the link out of pre changes; the unlinked node is no longer reachable from
				// head.
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				// 找到倒数第二个元素
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}
				// 从链表里面删除最后一个元素
				p.setNext(null);
				this.size--;
			}

			public void main(String[] args) {
				LruDemo2<Integer> lruDemo2 = new LruDemo2<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo2.touch(in);
					lruDemo2.printAll();
				}

			}

			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}

		}

		/**
		 * Same as LruDemo6, with the found-or-not result held in a boolean before branching.
		 */
		private class LruDemo1<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			private Node<T> head = new Node<T>();

			public LruDemo1(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo1() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			public void touch(T value) {
				// exists ends up true exactly when find returned a predecessor node.
				boolean exists = true;
				Node pre = find(value);
				if (pre == null) {
					exists = false;
				}
				if (exists) {
					// 1.1 找到就把这个节点放到头节点
					// 把该节点从链表移除
					removeNode(pre);
					// 把该节点放在头节点
					addFirst(value);
				} else {
					// 2.1 达到容量删除最后一个元素
					if (this.size >= this.capacity) {
						removeLast();
					}
					// 2.2 在头节点添加元素
					addFirst(value);
				}
			}

			/**
			 * 在链表中找到节点
			 * 
			 * @param value
			 *            查询的值
			 * @return 返回找到的节点的前一个节点
			 */
			private Node find(T value) {
				// 从头节点遍历所有元素
				Node p = head;
				while (p.getNext() != null) {
					// 比较p节点下一个节点的值
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {

				// Also works on an empty list: first is then null, so the new node becomes the
				// only element.
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				// 找到倒数第二个元素
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}
				// 从链表里面删除最后一个元素
				p.setNext(null);
				this.size--;
			}

			public void main(String[] args) {
				LruDemo1<Integer> lruDemo1 = new LruDemo1<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo1.touch(in);
					lruDemo1.printAll();
				}

			}

			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}

		}

		/**
		 * Same behaviour as LruDemo6.
		 */
		private class LruDemo7<T> {

			final private Integer DEFAULT_CAPACITY = 10;

			private Integer capacity;

			private Integer size;

			public class Node<T> {
				private Node next;
				private T value;
				public Node() {
					this.next = null;
				}
				public Node(T value) {
					this.value = value;
				}
				public Node(T value, Node nextNode) {
					this.value = value;
					this.next = nextNode;
				}
				public Node getNext() {
					return next;
				}
				public void setNext(Node nextNode) {
					this.next = nextNode;
				}
				public T getValue() {

					return value;
				}

				public void setValue(T value) {
					this.value = value;
				}
			}

			private Node<T> head = new Node<T>();

			public LruDemo7(Integer capacity) {
				this.capacity = capacity;
				this.size = 0;
			}

			public LruDemo7() {
				this.capacity = DEFAULT_CAPACITY;
				this.size = 0;
			}

			/**
			 * Touching the value already at the front still unlinks and re-adds it, leaving both
			 * the order and size unchanged.
			 */
			public void touch(T value) {
				Node pre = find(value);
				if (pre != null) {
					// 已存在：移到头节点
					removeNode(pre);
					addFirst(value);
				} else {
					// 容量已满时先删除最后一个元素
					if (this.size >= this.capacity) {
						this.removeLast();
					}
					this.addFirst(value);
				}
			}

			private Node find(T value) {
				Node p = head;
				while (p.getNext() != null) {
					if (value.equals(p.getNext().getValue())) {
						return p;
					}
					p = p.getNext();
				}
				return null;
			}

			/**
			 * 从链表中删除pre节点的下一个节点
			 */
			private void removeNode(Node pre) {
				pre.setNext(pre.getNext().getNext());
				this.size--;
			}

			private void addFirst(T value) {
				Node first = this.head.getNext();
				this.head.setNext(new Node<T>(value, first));
				this.size++;
			}

			private void removeLast() {
				Node p = head;
				if (p.getNext() == null) {
					return;
				}
				while (p.getNext().getNext() != null) {
					p = p.getNext();
				}

				p.setNext(null);
				this.size--;
			}

			/**
			 * Each call builds a fresh list, so nothing carries over from earlier runs.
			 */
			public void main(String[] args) {
				LruDemo7<Integer> lruDemo7 = new LruDemo7<>();
				Scanner scanner = new Scanner(System.in);
				while (true) {
					Integer in = scanner.nextInt();
					lruDemo7.touch(in);
					lruDemo7.printAll();
				}

			}

			/**
			 * For an empty list this prints only a newline.
			 */
			private void printAll() {
				Node p = head.getNext();
				while (p != null) {
					System.out.print(p.getValue() + ",");
					p = p.getNext();
				}
				System.out.println();

			}
		}
	}
	
	
}
