/*
 * Loads ads from an external ad SDK into three placements. Native and banner ads are requested and
 * drawn straight into a caller-supplied ViewGroup as soon as they load, while a full-screen
 * interstitial is preloaded and held until the caller asks to show it. Each load builds
 * AdsLoadOptions from the given context, one of three fixed slot ids and an anonymous AdsListener
 * that logs errors and show events under the AdTool tag. The interstitial needs calls in order:
 * preloadScreenAd fills loadedScreenAd when the SDK reports a load, showScreenAd consumes it and
 * records an IScreenAdListener, and the preload listener notifies that listener when the ad
 * closes. The class also nests ten private growable Int list classes with identical bodies.
 */
package com.ixvoro.sleep.time.nmd.quick.ad

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.mopub.common.ads.a.Ads
import com.mopub.common.ads.a.AdsListener
import com.mopub.common.ads.a.AdsLoadOptions
import com.mopub.common.ads.a.AdsLoadedData
import com.mopub.common.ads.a.ErrorCode

/**
 * Every load method takes its own Context argument. All mutable state is in the two nullable
 * fields below, so one instance holds at most one preloaded interstitial at a time.
 */
class AdTool(context: Context) {
    companion object {
        private const val TAG = "AdTool"
        /**
         * These are passed to AdsLoadOptions.Builder.setSlotId, one per placement: native, screen
         * (interstitial) and banner.
         */
        private const val NATIVE_AD_SLOT_ID = "720001"
        private const val SCREEN_AD_SLOT_ID = "710001"
        private const val BANNER_AD_SLOT_ID = "730001"
    }

    /**
     * Holds the interstitial from the last successful preload that has not yet been shown or
     * cleared. While it is non-null, preloadScreenAd returns early.
     */
    private var loadedScreenAd: AdsLoadedData? = null
    /**
     * showScreenAd sets this, and only the preload listener's onAdClosed reads it. The listener
     * from the most recent show call is the one notified on close.
     */
    private var screenAdListener: IScreenAdListener? = null

    /**
     * Requests a native ad and, once it loads, renders it into container through showNative.
     * Nothing is cached, so each call makes its own load call, and a failed load is only logged.
     */
    fun loadNativeAd(context: Context, container: ViewGroup) {
        Ads.getInstance().load(
            AdsLoadOptions.Builder().setContext(context).setSlotId(NATIVE_AD_SLOT_ID)
                .setListener(object : AdsListener() {
                    override fun onAdError(code: ErrorCode?) {
                        // Each override calls super first, so the base AdsListener handling runs
                        // before the log line. The same pattern holds in every listener here.
                        super.onAdError(code)
                        Log.e(TAG, "loadNativeAd onAdError code: $code")
                    }

                    override fun onAdShowError(message: String?) {
                        super.onAdShowError(message)
                        Log.e(TAG, "loadNativeAd onAdShowError message: $message")
                    }

                    override fun onAdShow() {
                        super.onAdShow()
                        Log.d(TAG, "loadNativeAd onAdShow")
                    }

                    override fun onAdLoaded(data: AdsLoadedData?) {
                        super.onAdLoaded(data)
                        Log.d(TAG, "loadNativeAd onAdLoaded ${data?.adType}")
                        // data is nullable. A null result is logged, and nothing is rendered.
                        data?.showNative(container)
                    }
                }).build()
        )
    }

    /**
     * Starts an interstitial load only when none is held. The loaded data is stored rather than
     * shown, and it waits for showScreenAd.
     */
    fun preloadScreenAd(context: Context) {
        // This return skips a second request while an ad is ready. The field is set only in
        // onAdLoaded, so a load still in progress does not stop another call. A later onAdLoaded
        // then replaces the stored data.
        if (loadedScreenAd != null) {
            return
        }
        Ads.getInstance().load(
            AdsLoadOptions.Builder().setContext(context).setSlotId(SCREEN_AD_SLOT_ID)
                .setListener(object : AdsListener() {
                    override fun onAdError(code: ErrorCode?) {
                        super.onAdError(code)
                        Log.e(TAG, "preloadScreenAd onAdError code: $code")
                    }

                    override fun onAdShowError(message: String?) {
                        super.onAdShowError(message)
                        Log.e(TAG, "preloadScreenAd onAdShowError message: $message")
                    }

                    override fun onAdShow() {
                        super.onAdShow()
                        Log.d(TAG, "preloadScreenAd onAdShow")
                    }

                    override fun onAdLoaded(data: AdsLoadedData?) {
                        super.onAdLoaded(data)
                        Log.d(TAG, "preloadScreenAd onAdLoaded ${data?.adType}")
                        // If the SDK passes null, null is stored here, which leaves the next
                        // preloadScreenAd call free to request again.
                        loadedScreenAd = data
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        Log.d(TAG, "preloadScreenAd onAdClosed")
                        // Forwards the close to the listener the latest showScreenAd call
                        // registered. If showScreenAd was never called, the field is null and
                        // nothing is notified.
                        screenAdListener?.onAdClosed()
                    }
                }).build()
        )
    }

    // Shows the preloaded interstitial once; returns whether one was available.
    fun showScreenAd(listener: IScreenAdListener): Boolean {
        // The listener is stored even when no ad is held and false is returned, and it replaces
        // any earlier one.
        this.screenAdListener = listener
        // The block's last expression is an assignment, which is Unit. So the first let yields
        // non-null Unit when an ad was held and null otherwise, and the second let turns that into
        // return true. Example: with an ad held, showInterstitial runs, the field clears and true
        // is returned. With none held, both lets are skipped and execution falls through to false.
        loadedScreenAd?.let {
            it.showInterstitial()
            // Clearing straight after showing lets each preloaded ad show at most once. Another
            // preloadScreenAd call is needed before the next show can return true.
            loadedScreenAd = null
        }?.let {
            return true
        }
        return false
    }

    /**
     * Uses the same request pattern as loadNativeAd with the banner slot id, and on load renders
     * the ad into container through showBanner.
     */
    fun loadBannerAd(context: Context, container: ViewGroup) {
        Ads.getInstance().load(
            AdsLoadOptions.Builder().setContext(context).setSlotId(BANNER_AD_SLOT_ID)
                .setListener(object : AdsListener() {
                    override fun onAdError(code: ErrorCode?) {
                        super.onAdError(code)
                        Log.e(TAG, "loadBannerAd onAdError code: $code")
                    }

                    override fun onAdShowError(message: String?) {
                        super.onAdShowError(message)
                        Log.e(TAG, "loadBannerAd onAdShowError message: $message")
                    }

                    override fun onAdShow() {
                        super.onAdShow()
                        Log.d(TAG, "loadBannerAd onAdShow")
                    }

                    override fun onAdLoaded(data: AdsLoadedData?) {
                        super.onAdLoaded(data)
                        Log.d(TAG, "loadBannerAd onAdLoaded ${data?.adType}")
                        // A null result is only logged, so container is left untouched.
                        data?.showBanner(container)
                    }
                }).build()
        )
    }

    /**
     * Drops the held interstitial without showing it. screenAdListener is left set, so a close
     * event from an ad already on screen still reaches it.
     */
    fun clear() {
        loadedScreenAd = null
    }

    /**
     * The caller registers this through showScreenAd. It is invoked from the preload listener's
     * onAdClosed.
     */
    interface IScreenAdListener {
        fun onAdClosed()
    }

    /**
     * Holds ten private list classes with identical bodies. Each is a growable list of Int backed
     * by an Array<Int?> whose slots past size hold 0.
     */
    private class IntLists {

        private class IntList {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            /**
             * init, grow and remove keep slots at index size and beyond at 0, so no slot is left
             * null even though the type allows it.
             */
            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            /**
             * This is the number of stored elements, and the valid indices for get and set are 0
             * until size.
             */
            private var size = 0
            /**
             * Tracked apart from data.size. grow updates it before building the larger array.
             */
            private var capacity = DEFAULT_CAPACITY

            /**
             * arrayOfNulls leaves every slot null, so this loop writes 0 into all ten.
             */
            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            /**
             * Shared bounds check for get and set. For size 3, indices 0, 1 and 2 pass, and -1 or
             * 3 fail.
             */
            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            /**
             * The return type is Int? because of the array type. Any in-range slot has been
             * written with an Int by add, set or the shift in remove.
             */
            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            /**
             * Grows one step before the array fills. With capacity 10 the check fires when size is
             * 9, so the tenth add doubles capacity to 20 and then writes index 9.
             */
            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            /**
             * Removes only the first element equal to value. A search result of -1 means there was
             * no match, and the list is left unchanged.
             */
            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    // Shifts each later element one slot left, then zeroes the old last slot.
                    // Example: removing 7 from [4, 7, 9] gives [4, 9], resets index 2 to 0 and
                    // sets size to 2.
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            /**
             * Doubles capacity, capped at MAX_CAPACITY, into a new zero-filled array and copies
             * the first size elements. Once capacity equals MAX_CAPACITY, the call changes
             * nothing.
             */
            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            /**
             * Overwrites an existing element only. It cannot extend the list, so index size throws
             * just as it does in get.
             */
            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList: zero-filled Array<Int?> storage, a size count and a separately
         * tracked capacity that starts at 10.
         */
        private class IntListB {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            /**
             * The growth check runs before the write. For example, capacity 20 grows to 40 on the
             * add that finds 19 elements already present.
             */
            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList. get and set reject any index outside 0 until size with
         * IllegalArgumentException, so an empty list rejects every index.
         */
        private class IntListC {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            /**
             * On an empty list the search range is empty, so firstOrNull yields null, index
             * becomes -1 and nothing changes.
             */
            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Another copy of the IntList body, with the same defaults and growth rule.
         */
        private class IntListD {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            /**
             * With duplicates only the first match goes. Removing 5 from [5, 5] leaves [5],
             * because the match at index 0 is taken.
             */
            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListE {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            /**
             * The whole new array is zero-filled before copying, so slots from size up to the new
             * capacity read as 0.
             */
            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListF {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            /**
             * When the match is the last element, the shift loop range index until size - 1 is
             * empty. Only that slot is zeroed and size drops by one.
             */
            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListG {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            /**
             * Fills all DEFAULT_CAPACITY slots with 0, because arrayOfNulls starts them as null.
             */
            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListH {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            /**
             * Only indices below size are copied. The old array's zero tail is not carried over
             * but recreated by the fill loop.
             */
            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListI {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            /**
             * Linear search and shift, so removal near the front of an n-element list moves up to
             * n - 1 elements.
             */
            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }

        /**
         * Same body as IntList.
         */
        private class IntListJ {

            private companion object {
                const val DEFAULT_CAPACITY = 10
                const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?> = arrayOfNulls(DEFAULT_CAPACITY)
            private var size = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                for (i in 0 until capacity) {
                    data[i] = 0
                }
            }

            private fun isValidIndex(index: Int): Boolean {
                return index in 0 until size
            }

            fun get(index: Int): Int? {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                return data[index]
            }

            fun getSize(): Int {
                return size
            }

            /**
             * Values are appended at index size. Order of insertion is kept, and remove preserves
             * the order of the remaining elements.
             */
            fun add(value: Int) {
                if (size == capacity - 1) {
                    grow()
                }
                data[size] = value
                size++
            }

            fun remove(value: Int) {
                val index = (0 until size).firstOrNull { data[it] == value } ?: -1

                if (index >= 0) {
                    for (i in index until size - 1) {
                        data[i] = data[i + 1]
                    }
                    data[size - 1] = 0
                    size--
                }
            }

            private fun grow() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData: Array<Int?> = arrayOfNulls(capacity)
                    for (i in 0 until capacity) {
                        newData[i] = 0
                    }
                    for (i in 0 until size) {
                        newData[i] = data[i]
                    }
                    data = newData
                }
            }

            /**
             * Only indices 0 until size are accepted. Writing past the end needs add, which also
             * handles growth.
             */
            fun set(index: Int, value: Int) {
                if (!isValidIndex(index)) {
                    throw IllegalArgumentException("index must be in rang of 0..$size")
                }
                data[index] = value
            }
        }
    }

}
