/*
 * Gives activities a shared base that, when useAd() allows it, builds one AdTool in onCreate,
 * routes every ad request from subclasses to it, and clears it in onDestroy. While ads are off the
 * field stays null, so each ad helper does nothing and showScreenAd reports false; subclasses can
 * therefore call these helpers without checking first. The same base can restart the current
 * screen, open a fixed privacy page in an external viewer, and restart after LocaleHelper reports
 * that a locale change was applied. It also nests ten private classes, each a growable list of Int
 * values built on the same code.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.ixvoro.sleep.time.nmd.quick.ad.AdTool
import com.kayn.uikit.ui.BaseActivity
import java.util.Locale

/**
 *  说明: 处理一些代理选项
 */
abstract class DelegateActivity : BaseActivity() {
    /**
     * Set only in onCreate, and only when useAd() returns true. Every ad method below reads it
     * through a safe call, so while it is null they do nothing.
     */
    private var adTool: AdTool? = null

    /**
     * Subclasses override this to return false and skip creating the AdTool. It is read only once,
     * in onCreate, so a later change in its answer does not affect the current instance.
     */
    open fun useAd(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Creating the AdTool before super.onCreate means it already exists for anything
        // super.onCreate calls. It also exists for subclass onCreate code that runs after that
        // subclass's own super call.
        if (useAd()) {
            adTool = AdTool(this)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy. The safe call makes this a no-op when ads were never
        // enabled, and the field is not reset to null afterwards.
        adTool?.clear()
    }

    /**
     * Passes this activity to the preload. Nothing happens without an AdTool.
     */
    protected fun preloadScreenAd() {
        adTool?.preloadScreenAd(this)
    }

    /**
     * The caller supplies the ViewGroup the banner is loaded into. When ads are off the container
     * is not touched.
     */
    protected fun showBannerAd(container: ViewGroup) {
        adTool?.loadBannerAd(this, container)
    }

    /**
     * Follows the same pattern as showBannerAd, but asks AdTool to load its native ad into the
     * given container.
     */
    protected fun showNativeAd(container: ViewGroup) {
        adTool?.loadNativeAd(this, container)
    }

    protected fun restart() {
        // javaClass resolves to the runtime subclass, so the new activity is the same concrete
        // screen and not DelegateActivity itself.
        val intent = Intent(this, javaClass)
        // Both flags are combined with a bitwise or into the intent's existing flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        // finish() ends this instance once the new one has been requested.
        finish()
    }

    protected fun toPrivacyWebPage() {
        // ACTION_VIEW with a fixed, percent-encoded address leaves the choice of app to the
        // system. If no installed app can handle it, startActivity throws
        // ActivityNotFoundException, and this method does not catch it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://privacy.example/%E9%A6%96%E9%A0%81")
        startActivity(intent)
    }

    protected fun showScreenAd(listener: AdTool.IScreenAdListener): Boolean {
        // The elvis fallback turns a missing AdTool into false. A false result therefore covers
        // both a screen ad that was not shown and ads being disabled.
        return adTool?.showScreenAd(listener) ?: false
    }

    protected fun changeLanguage(locale: Locale) {
        // Restarts only when LocaleHelper.applyLocale returns true. On false the current screen
        // stays as it is.
        if (LocaleHelper.applyLocale(this, locale)) {
            restart()
        }
    }

    /**
     * DynamicArrays and its nested classes are private, so only code inside DelegateActivity can
     * create them.
     */
    private class DynamicArrays{
        /**
         * Keeps Int values in a backing array. The first usedSize slots hold the elements in
         * insertion order, and every slot from usedSize up to capacity holds 0, because new arrays
         * start zeroed and remove clears the slot it vacates.
         */
        private class DynamicArray{
            companion object{
                /**
                 * The upper bound that doubleCapacity clamps the new size to with Math.min.
                 */
                const val MAX_CAPACITY = Int.MAX_VALUE
                /**
                 * The starting length of the backing array. The first growth happens on the tenth
                 * add (see add).
                 */
                const val DEFAULT_CAPACITY = 10
            }

            /**
             * The count of stored elements, which is also the index where the next add writes.
             */
            private var usedSize = 0
            /**
             * Tracks the length of data. doubleCapacity updates both together.
             */
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            /**
             * Valid positions run from 0 up to but not including usedSize. With 3 elements,
             * indexes 0, 1 and 2 pass and 3 or -1 fail; spare capacity beyond usedSize never
             * counts.
             */
            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            /**
             * An index outside the stored range throws IllegalArgumentException via require,
             * instead of reading a spare zero slot.
             */
            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            /**
             * Grows before writing once usedSize reaches capacity - 1. With capacity 10, the tenth
             * add sees usedSize 9, doubles the capacity to 20, stores the value at index 9 and
             * raises usedSize to 10.
             */
            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            /**
             * Removes only the first element equal to value. For [4, 7, 7, 2], removing 7 finds
             * index 1, shifts the rest to give [4, 7, 2], zeroes the old last slot and leaves
             * usedSize at 3. If value is absent or the list is empty, index stays -1 and nothing
             * changes.
             */
            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    // Shifts left by one from the match to the end, overwriting the removed
                    // element. The last live slot then holds a duplicate, which the next line
                    // clears.
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            /**
             * Allocates a zero-filled array of twice the size, copies the first usedSize elements
             * into it and swaps it in. With capacity 20 and 19 elements, the new array has 40
             * slots: indexes 0 to 18 are copied and the rest stay 0.
             */
            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            /**
             * Uses the same bounds as get, so it can only overwrite an existing element. Index
             * usedSize is rejected, so appending must go through add.
             */
            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            /**
             * Reports stored elements, not capacity. After ten adds this returns 10 while capacity
             * is 20.
             */
            fun getSize(): Int {
                return usedSize
            }
        }

        /**
         * Has the same fields and methods as DynamicArray, so the behaviour traced there applies
         * here unchanged. Each instance keeps its own backing array and shares no state with any
         * other class.
         */
        private class DynamicArray1{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                // With capacity 20 this check fires when usedSize is 19, that is, on the twentieth
                // add overall, and the capacity doubles to 40.
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        /**
         * Has the same code as DynamicArray. Its companion constants are separate declarations
         * with the same values, so changing one class's DEFAULT_CAPACITY leaves the other classes
         * unaffected.
         */
        private class DynamicArray2{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    // For a single-element list, the range from index to usedSize - 1 is empty. No
                    // shift happens; only the zeroing and the decrement run, which leaves an empty
                    // list.
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray3{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            /**
             * On an empty list every index fails the check, so get(0) throws with a message that
             * reports the range as 0..0.
             */
            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray4{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            /**
             * Duplicates are accepted. Adding 5 twice stores it at two positions, and a later
             * remove(5) drops only the first one.
             */
            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray5{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    // Starting from the default, the capacities run 10, 20, 40, 80. Each step is
                    // taken when the list is one element short of full.
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray6{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            /**
             * Calling set(1, 9) on [4, 7, 2] gives [4, 9, 2]. Neither usedSize nor capacity
             * changes.
             */
            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray7{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    // Clearing the vacated slot keeps every position at or past usedSize equal to
                    // 0. A later add writes over this slot first.
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray8{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                // Scans in index order, so the earliest match wins and the cost grows with
                // usedSize.
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            fun getSize(): Int {
                return usedSize
            }
        }

        private class DynamicArray9{
            companion object{
                const val MAX_CAPACITY = Int.MAX_VALUE
                const val DEFAULT_CAPACITY = 10
            }

            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY
            private var data = Array<Int>(capacity){0}

            private fun checkIndex(index:Int):Boolean{
                return index in 0 until usedSize
            }

            operator fun get(index:Int):Int?{
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                return data[index]
            }

            fun add(value: Int){
                if(usedSize == capacity - 1){
                    doubleCapacity()
                }
                data[usedSize] = value
                usedSize++
            }

            fun remove(value:Int){
                if(usedSize < 0){
                    return
                }
                var index = -1
                for(i in 0 until usedSize){
                    if(data[i] == value){
                        index = i
                        break
                    }
                }

                if(index >= 0){
                    for(i in index until (usedSize - 1)){
                        data[i] = data[i + 1]
                    }
                    data[usedSize - 1] = 0
                    usedSize--
                }
            }

            private fun doubleCapacity(){
                if(capacity < MAX_CAPACITY){
                    capacity = Math.min(capacity * 2, MAX_CAPACITY)
                    val temp = Array(capacity){0}
                    for(i in 0 until usedSize){
                        temp[i] = data[i]
                    }

                    data = temp
                }
            }

            operator fun set(index: Int, value:Int){
                require(checkIndex(index)){
                    "index must be in rang of 0..${usedSize}"
                }

                data[index] = value
            }

            /**
             * The only public view of the count. checkIndex, get and set all rely on this same
             * usedSize value.
             */
            fun getSize(): Int {
                return usedSize
            }
        }
    }
}
