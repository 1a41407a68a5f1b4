package unnamed

object AppConstants {
    const val PRESS_VIBRATE = "press_vibrate"

    const val PASSWORD = "password"

    const val PREVENT_SLEEPING = "prevent_sleeping"

    /**
     * Holds ten private nested classes, DynamicArray through DynamicArray9, with identical bodies.
     * None of them shares code with another, so a change made to one does not reach the others.
     */
    private class DynamicArrays {
        /**
         * A growable list of Int backed by a fixed Array that is replaced by a larger one as it
         * fills. Slots from size up to capacity hold 0 and are never returned by get.
         */
        private class DynamicArray {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            /**
             * size counts the stored elements and is also the next free index. capacity always
             * equals data.size, because both are set together in init and in doubleCapacity.
             */
            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            /**
             * A new instance starts empty, with ten zero-filled slots.
             */
            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            /**
             * Valid indices are 0 until size. Slots past size are rejected even though data has
             * room for them, so with size 3 the index 3 fails.
             */
            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            /**
             * An out-of-range index throws IllegalArgumentException instead of returning null.
             * With size 0, every index throws.
             */
            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Growth is triggered one element early. With capacity 10, the first nine adds fill
             * indices 0..8, and the tenth add doubles capacity to 20 before writing at index 9.
             * Capacity then goes 20, 40, 80 and so on, with one slot still free after each add.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                // size is raised only after the write, so a write that throws leaves the count
                // unchanged.
                size++
            }

            /**
             * Removes only the first element equal to value, and later duplicates stay. If nothing
             * matches, the array is left as it was and no error is raised.
             */
            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                // The scan covers only 0 until size, so the zero padding beyond size is never
                // matched when value is 0.
                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                // This runs only after a match, so size is at least 1 here and size - 1 is a valid
                // index for clearing the vacated last slot.
                if (index >= 0) {
                    // Shifts every later element one step left to close the gap and keep their
                    // order. For [4, 7, 9], removing 7 gives [4, 9], and the old third slot is
                    // then reset to 0.
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    // The new array is zero-filled, so slots past the copied elements keep the
                    // same 0 padding that remove writes.
                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        // Only the first size elements are copied. The old array is dropped once
                        // data is reassigned.
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                // Only overwrites an existing element. index == size is rejected, so set cannot
                // append; add is the only way to grow.
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            /**
             * Returns the element count, not the capacity.
             */
            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray1 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray2 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray3 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray4 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray5 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray6 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray7 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray8 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }

        /**
         * Same fields and behaviour as DynamicArray: starts with ten zero slots, grows by doubling
         * when one free slot remains, and rejects indices outside 0 until size.
         */
        private class DynamicArray9 {
            companion object {
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var size: Int
            private var capacity: Int

            // Declaring a data variable. Stores the data(integer elements) allocated in the memory
            private var data: Array<Int>

            init {
                // Initialising size and capacity to their default values 0 and 10.
                size = 0
                capacity = DEFAULT_CAPACITY
                data = Array(capacity) { 0 }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                return data[index]
            }

            /**
             * Doubles capacity when size reaches capacity - 1, so the tenth add grows 10 slots to
             * 20 before storing at index 9.
             */
            fun add(value: Int) {
                // Check if only one free slot is left
                if (size == capacity - 1) {
                    // If true, capacity of the array is doubled
                    doubleCapacity()
                }

                // add value at the end
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                if (size < 0) return

                // Find the index of the first matching element
                var index = -1

                for (i in 0 until size) {
                    if (data[i] == value) {
                        index = i
                        break
                    }
                }

                if (index >= 0) {
                    for (i in index until size - 1)
                        data[i] = data[i + 1]

                    // Zero placed at the last position of the array
                    data[size - 1] = 0

                    // Size of the array is reduced by 1
                    size--
                }
            }

            // This method doubles the capacity of
            // the array when it is fulled.
            private fun doubleCapacity() {
                // Checking if resizing of an array exceeds the limited size of an array.
                if (capacity < MAX_CAPACITY) {
                    // Array size doubled, capped at the maximum array size limit
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)

                    val temp = Array(capacity) { 0 }

                    // For loop sets elements of data array to the temporary array
                    for (i in 0 until size)
                        temp[i] = data[i]

                    // Updation of data array to the temporary array
                    data = temp
                }
            }

            // set value at a given index
            fun set(index: Int, value: Int) {
                if (!checkIndex(index))
                    throw IllegalArgumentException("index must be in rang of 0..$size")

                data[index] = value
            }

            fun getSize(): Int = size


        }
    }
}
