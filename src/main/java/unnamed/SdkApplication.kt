/*
 * Starts an SDK from the Android application in two steps that follow the lifecycle. When the base
 * context attaches, initSdkConfig builds an SdkConfig from app resources, the launcher icon and
 * MainActivity, and passes it to SdkInitializer.start. Then onCreate calls
 * SdkInitializer.initialize. Android calls attachBaseContext before onCreate, so start runs before
 * initialize in each process. A private nested group of growable int arrays is also declared here;
 * each keeps an Array<Int?> with zero-filled spare slots, a used-size counter and a capacity that
 * doubles.
 */
package unnamed

import android.content.Context
import com.ixvoro.sleep.time.nmd.MainActivity

/**
 * Being abstract, it is only created through a subclass. A subclass that overrides
 * attachBaseContext or onCreate must still call super, or the matching SDK step is skipped.
 */
abstract class SdkApplication : BaseApplication() {
    /**
     * Second SDK step, reached only from onCreate. By then initSdkConfig has already passed the
     * configuration to SdkInitializer.start during attachBaseContext.
     */
    private fun initSdk() {
        SdkInitializer.initialize(this)
    }

    /**
     * getString here reads through the base context, so this may run only after
     * super.attachBaseContext has set that context. The context argument is the application
     * itself.
     */
    private fun initSdkConfig(context: Context) {
        // App name, description and company all read the same string resource, and icon and logo
        // both use the launcher mipmap, so changing either resource changes several config fields
        // at once.
        val sdkConfig = SdkConfig.Builder()
            .setAppName(getString(com.suit.you.dialogutils.R.string.app_name))
            .setDescription(getString(com.suit.you.dialogutils.R.string.app_name))
            .setIcon(com.sleep.better.timer.nmd.R.mipmap.ic_launcher)
            .setMainActivity(MainActivity::class.java)
            .setLogo(com.sleep.better.timer.nmd.R.mipmap.ic_launcher)
            .setCompany(getString(com.suit.you.dialogutils.R.string.app_name))
            .setApiKey("YOUR_API_KEY")
            .build()
        // The config is built and handed over in one call; nothing in this class keeps a reference
        // to it afterwards.
        SdkInitializer.start(context, sdkConfig)
    }

    override fun attachBaseContext(base: Context) {
        // super must run first because it attaches the base context that getString in
        // initSdkConfig depends on. Calling initSdkConfig before it would leave the application
        // with no resources to read.
        super.attachBaseContext(base)
        initSdkConfig(this)
    }

    override fun onCreate() {
        // super runs first so BaseApplication's own onCreate work finishes before the second SDK
        // step.
        super.onCreate()
        initSdk()
    }


    /**
     * Holds ten private nested classes, DynamicIntArray and DynamicIntArray1 to DynamicIntArray9,
     * whose bodies match line for line. It has no state of its own, so a change to the behaviour
     * of one array must be repeated in each copy to keep them alike.
     */
    private class DynamicIntArrays {

        /**
         * Growable list of ints. Slots 0 until usedSize hold the elements in insertion order,
         * every slot past them holds 0, and capacity matches data.size. Elements are only appended
         * at the end, and removal shifts later elements left.
         */
        private class DynamicIntArray {

            companion object {
                /**
                 * Starting length of data. The first growth comes on the tenth add, which doubles
                 * the array to 20.
                 */
                const val DEFAULT_CAPACITY = 10
                /**
                 * Upper bound for capacity; doubleCapacity does nothing once capacity has reached
                 * it.
                 */
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            /**
             * The element type is nullable, but init and doubleCapacity fill every slot with 0,
             * and set, add and remove write only Ints, so no null is stored. get still returns
             * Int? because of this array type.
             */
            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            /**
             * Number of live elements. It is also the index the next add writes to and the
             * exclusive bound that checkIndex uses.
             */
            private var usedSize = 0
            /**
             * Kept equal to data.size. add compares against this field rather than the array
             * length.
             */
            private var capacity = DEFAULT_CAPACITY

            /**
             * Replaces the nulls from arrayOfNulls with 0, so unused slots read as 0 and not null.
             */
            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            /**
             * Valid indices run from 0 to usedSize - 1. On an empty list every index fails, and
             * the zero slots past usedSize cannot be reached through get or set.
             */
            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            /**
             * require throws IllegalArgumentException for an index outside the used range; for
             * example, get(3) fails when usedSize is 3.
             */
            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            /**
             * Only replaces an existing element and cannot append. set(usedSize, v) fails the
             * check, so add is the only way to grow the list.
             */
            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            /**
             * Grows when exactly one free slot remains, not when the array is full. With capacity
             * 10 and usedSize 9, the array doubles to 20 before the value is written to slot 9 and
             * usedSize becomes 10.
             */
            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * Removes only the first element equal to value and changes nothing if none matches.
             * Example: remove(4) on [4, 7, 4] finds index 0, shifts to [7, 4], zeroes old slot 2
             * and sets usedSize to 2.
             */
            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    // -1 marks "not found"; the later index >= 0 test relies on it to skip the
                    // shift.
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        // Moves each later element one slot left to close the gap. The loop stops
                        // before lastIndex, so data[i + 1] stays inside the used range.
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        // Resets the freed last slot to 0, so slots past usedSize stay at 0 as
                        // init and doubleCapacity leave them.
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            /**
             * Replaces data with a zero-filled array of twice the capacity and copies the usedSize
             * live elements into it. Example: capacity 10 with 9 elements becomes capacity 20,
             * with those 9 in slots 0 to 8 and zeros in slots 9 to 19.
             */
            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    // The whole new array is zero-filled first; the copy loop then overwrites only
                    // the live prefix.
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same fields, growth rule and removal as DynamicIntArray, with its own companion
         * constants. An instance shares no state with the other copies.
         */
        private class DynamicIntArray1 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                // On a new instance the tenth add sees usedSize 9 equal to capacity - 1, so
                // capacity goes from 10 to 20 before the value lands in slot 9.
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Matches DynamicIntArray member for member; a new instance starts with ten zero slots,
         * usedSize 0 and capacity 10.
         */
        private class DynamicIntArray2 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * remove(5) on [1, 2, 3] finds no match, so index stays -1 and the shift is skipped;
             * size and contents are unchanged.
             */
            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. get and set accept only indices of elements already added.
         */
        private class DynamicIntArray3 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            /**
             * On a new, empty instance get(0) fails the require, because the range 0 until 0
             * contains no index.
             */
            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray: append-only growth with doubling and left-shifting
         * removal.
         */
        private class DynamicIntArray4 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            /**
             * Second growth: at capacity 20, the add that finds usedSize 19 triggers this and
             * gives capacity 40, with the 19 elements kept in slots 0 to 18.
             */
            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. Removal keeps the order of the remaining elements.
         */
        private class DynamicIntArray5 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * Removing the last element, for example 9 from [3, 9], skips the shift loop because
             * index equals lastIndex; it then zeroes slot 1 and drops usedSize to 1.
             */
            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. set changes values in place without touching size or
         * capacity.
         */
        private class DynamicIntArray6 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            /**
             * set(1, 8) on [2, 4, 6] gives [2, 8, 6]; usedSize stays 3 and data is not
             * reallocated.
             */
            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. Duplicate values are allowed and kept in order.
         */
        private class DynamicIntArray7 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * Only the first match is removed: remove(2) on [2, 5, 2] gives [5, 2], and a second
             * call is needed to remove the other 2.
             */
            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. An empty instance still holds a ten-slot zero-filled
         * array.
         */
        private class DynamicIntArray8 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * On an empty instance size is 0, so the search loop runs zero times, index stays -1
             * and nothing changes.
             */
            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }


        /**
         * Same body as DynamicIntArray. It is the last of the ten copies in this container.
         */
        private class DynamicIntArray9 {

            companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            /**
             * All ten starting slots hold 0 before any add, the same as in the other copies.
             */
            init {
                val defaultValue = 0
                for (i in data.indices) {
                    data[i] = defaultValue
                }
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            operator fun get(index: Int): Int? {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                return data[index]
            }

            operator fun set(index: Int, value: Int) {
                require(checkIndex(index)) { "index must be in rang of 0..$usedSize" }
                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) {
                    doubleCapacity()
                }
                // The write index is usedSize, so values keep insertion order: adding 4 and then 1
                // gives get(0) == 4 and get(1) == 1.
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                val size: Int = usedSize
                if (size >= 0) {
                    var index = -1
                    for (i in 0 until size) {
                        if (data[i] == value) {
                            index = i
                            break
                        }
                    }
                    if (index >= 0) {
                        val lastIndex = usedSize - 1
                        for (i in index until lastIndex) {
                            data[i] = data[i + 1]
                        }
                        data[lastIndex] = 0
                        usedSize--
                    }
                }
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    val defaultValue = 0
                    for (i in newData.indices) {
                        newData[i] = defaultValue
                    }
                    for (i in 0 until usedSize) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }
        }
    }
}
