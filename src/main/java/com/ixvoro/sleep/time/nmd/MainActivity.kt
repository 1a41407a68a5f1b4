/*
 * Runs the main screen, which shows how long until, or how long since, the configured bedtime, and
 * offers a sleep-mode action. Each time the screen returns, onResume reloads preferences through
 * initData, reschedules the bedtime alarms, redraws the countdown and preloads a full-screen ad.
 * Between onStart and onStop, a system time-tick receiver redraws the countdown every minute. When
 * bedtime is within 120 minutes, a one-time button appears; tapping it may first show an ad, then
 * sends the Do Not Disturb broadcast and reschedules alarms. A side drawer switches the app
 * language, which restarts the activity in a fresh task.
 */
package com.ixvoro.sleep.time.nmd

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.ixvoro.sleep.time.nmd.quick.ad.AdTool
import com.ixvoro.sleep.time.nmd.receiver.AutoDoNotDisturbReceiver
import com.ixvoro.sleep.time.nmd.setting.SettingActivity
import com.google.android.material.navigation.NavigationView
import com.sleep.better.timer.nmd.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.BedtimeNotifications
import unnamed.DelegateActivity
import unnamed.LanguagePrefs
import unnamed.LocaleUtils
import unnamed.Prefs

/**
 * initView and initData override DelegateActivity hooks. This class also calls initData itself
 * from every onResume, so whatever initData loads is refreshed on each return to the screen.
 */
class MainActivity : DelegateActivity(), View.OnClickListener {

    private var bedtimeSetButton: Button? = null
    private var buttonSetting: Button? = null
    private var enableSleepModeButton: Button? = null
    /**
     * The defaults 3 and 15 are the same values initData falls back to when the stored strings are
     * not integers.
     */
    private var numNotifications = 3
    private var notificationDelay = 15
    private var textHour: AppCompatTextView? = null
    private var textMinute: AppCompatTextView? = null
    private var textSleepMessage: AppCompatTextView? = null
    private var nav: NavigationView? = null
    private var textTitle: AppCompatTextView? = null

    private var sleepModeEnabled = false
    /**
     * Set to true once the sleep-mode button has been revealed, and never reset here. The button
     * therefore appears at most once for each instance of the activity.
     */
    private var sleepButtonShown = false

    /**
     * Built from bedtime in initData; updateCountdown dereferences it with !!, so initData must
     * have run before the first redraw.
     */
    private var bedtimeCalendar: Calendar? = null
    /**
     * The bedtime as returned by BedtimeNotifications.parseTime for the stored "HH:mm" string,
     * default "22:00". It is passed unchanged to every scheduleBedtimeAlarm call.
     */
    private var bedtime: IntArray? = null

    private var notificationsEnabled = false

    /**
     * Only ACTION_TIME_TICK triggers a redraw. The system sends it once a minute while the
     * receiver is registered, which is from onStart until onStop.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_TIME_TICK == intent.action) {
                updateCountdown()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdown() {
        // Seconds are zeroed so that the current time is a whole minute, matching the minute-based
        // display.
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = System.currentTimeMillis()
        currentCalendar[Calendar.SECOND] = 0
        val currentDate = currentCalendar.time
        val bedtimeDate = bedtimeCalendar!!.time
        // SimpleDateFormat is used only to parse the two fixed strings below, to get the length of
        // a day.
        val sdf = SimpleDateFormat("HH:mm")

        // A positive diff means bedtime has already passed; a negative one means the current time
        // is earlier than the bedtime value.
        var diff = currentDate.time - bedtimeDate.time
        if (diff < 0) {
            try {
                // Under SimpleDateFormat's default lenient parsing, "24:00" rolls over to 00:00 of
                // the following day, so endOfDay and startOfDay lie one day apart.
                val endOfDay = sdf.parse("24:00")
                val startOfDay = sdf.parse("00:00")

                val untilMidnight = endOfDay!!.time - bedtimeDate.time
                val sinceMidnight = currentDate.time - startOfDay!!.time

                // Algebraically this is (endOfDay - startOfDay) + (currentDate - bedtimeDate), so
                // a negative diff gains one day. Example: bedtime 22:00 and now 21:00 on the same
                // date gives -1 h + 24 h = 23 h. If parsing throws, the catch only logs and diff
                // stays negative.
                diff = untilMidnight + sinceMidnight
            } catch (e: ParseException) {
                Log.e("UpdateCountdown", e.toString())
            }
        }

        // Whole days are split off and dropped from the display; only the hours and minutes of the
        // remainder are shown.
        val diffDays = (diff / DAY_MILLIS).toInt()
        var remainder = diff - diffDays * DAY_MILLIS
        var diffHours = (remainder / HOUR_MILLIS).toInt()
        remainder -= diffHours * HOUR_MILLIS

        // Rounding to the nearest minute can produce 60, for instance from a remainder of 59 min
        // 40 s; the rollover step below handles that case.
        var diffMins = Math.round(remainder.toFloat() / BedtimeNotifications.ONE_MINUTE_MILLIS)

        Log.i("updateCountdown", "Days: $diffDays, Hours: $diffHours, Mins: $diffMins")

        var beforeBedtime = false
        // A gap of 8 hours or more since bedtime is treated as waiting for the next bedtime. The
        // gap is mirrored to one day minus diff. Example: bedtime 22:00, now 07:00 gives -15 h,
        // which becomes 9 h; since 9 ≥ 8, it is mirrored to 24 - 9 = 15 h until bedtime.
        if (diffHours >= 8) {
            // (diff - DAY_MILLIS) * -1 equals DAY_MILLIS - diff. For 23 h this gives 1 h, so 21:00
            // with a 22:00 bedtime shows 01:00.
            diff = (diff - DAY_MILLIS) * -1
            val diffDaysB = (diff / DAY_MILLIS).toInt()
            diff -= diffDaysB * DAY_MILLIS
            diffHours = (diff / HOUR_MILLIS).toInt()
            diff -= diffHours * HOUR_MILLIS
            diffMins = Math.round(diff.toFloat() / BedtimeNotifications.ONE_MINUTE_MILLIS)
            Log.i("updateCountdown", "Days: $diffDaysB, Hours: $diffHours, Mins: $diffMins")

            // This flag only picks the title below.
            beforeBedtime = true

            // The sleep message is hidden only in this before-bedtime branch. In the past-bedtime
            // branch it is shown only when bedtimeSetButton is not visible.
            textSleepMessage!!.visibility = View.GONE
        } else {
            if (bedtimeSetButton!!.visibility != View.VISIBLE) textSleepMessage!!.visibility =
                View.VISIBLE
        }

        // Adjust time
        if (diffMins == 60) {
            // Turns a rounded 60 minutes into the next hour. Example: 1 h 60 min is displayed as
            // 02:00.
            diffHours++
            diffMins = 0
        }

        // Check if the bedtime is within 120 minutes
        if (bedtimeSetButton!!.visibility == View.GONE && (diffHours * 60 + diffMins) <= 120 && !sleepButtonShown) {
            // Show sleep button
            enableSleepModeButton!!.visibility = View.VISIBLE
            // Reached only when bedtimeSetButton is GONE and the total is at most 120 minutes, on
            // either side of bedtime. For example, 1 h 30 min gives 90 ≤ 120. The flag stops the
            // button from being shown again on later ticks.
            sleepButtonShown = true
        }

        // Pads to two digits, so 1 hour and 5 minutes show as "01" and "05".
        val hours: String = String.format(Locale.getDefault(), "%02d", diffHours)
        textHour!!.text = hours

        val minutes: String = String.format(Locale.getDefault(), "%02d", diffMins)
        textMinute!!.text = minutes

        // The title is chosen by the branch taken above: util_bedtime when the time was mirrored,
        // past_bedtime otherwise.
        if (beforeBedtime) {
            textTitle!!.text = resources.getString(R.string.util_bedtime)
        } else {
            textTitle!!.text = resources.getString(R.string.past_bedtime)
        }
    }

    @SuppressLint("NewApi")
    private fun initLeftMenu() {
        // Assigns the drawerLayout field declared after this method; the image click handler below
        // dereferences it with !!.
        drawerLayout = findViewById(R.id.drawer_layout)
        nav = findViewById(R.id.nav_view)

        val img = findViewById<View>(R.id.img)
        img.visibility = View.VISIBLE
        img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                drawerLayout!!.openDrawer(GravityCompat.START)
            }
        })

        // getColorStateList(int) without a theme argument is an API 23 call, which is what the
        // NewApi suppression on this method covers.
        nav?.itemTextColor = resources?.getColorStateList(R.color.white)
        // Each language item passes its code unchanged to setLanguage, including the "zh_rCN" and
        // "zh_rTW" forms. The version and privacy items open their own activities instead.
        nav?.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.menu_english -> {
                        setLanguage("en")
                    }

                    R.id.menu_es -> {
                        setLanguage("es")
                    }

                    R.id.menu_fr -> {
                        setLanguage("fr")
                    }

                    R.id.menu_de -> {
                        setLanguage("de")
                    }

                    R.id.menu_pt -> {
                        setLanguage("pt")
                    }

                    R.id.menu_ru -> {
                        setLanguage("ru")
                    }

                    R.id.menu_in -> {
                        setLanguage("in")
                    }

                    R.id.menu_hi -> {
                        setLanguage("hi")
                    }

                    R.id.menu_zh_rCN -> {
                        // The code string keeps the resource-qualifier form "zh_rCN" exactly as
                        // written; LocaleUtils and LanguagePrefs receive it as is.
                        setLanguage("zh_rCN")
                    }

                    R.id.menu_zh_rTW -> {
                        setLanguage("zh_rTW")
                    }

                    R.id.menu_version -> {
                        startActivity(Intent(this@MainActivity, AppVersionActivity::class.java))
                    }

                    R.id.menu_privacy_policy -> {
                        startActivity(Intent(this@MainActivity, PrivacyActivity::class.java))
                    }
                }

                // Returns true for every item, including ids not matched above, so each selection
                // is reported as handled.
                return true
            }
        })
    }

    /**
     * Only written in initLeftMenu; nothing else in this class assigns it.
     */
    private var drawerLayout: DrawerLayout? = null

    @SuppressLint("NewApi")
    private fun enableSleep() {
        // On API 23+, trigger auto Do Not Disturb when policy access is granted and alarms-only mode isn't active yet
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Any exception from the policy check or from sending the PendingIntent is swallowed, so
        // alarm rescheduling below still runs.
        try {
            // The broadcast is sent only on API 23+, when policy access is granted and the filter
            // is not already INTERRUPTION_FILTER_ALARMS. Request code 11 identifies the
            // PendingIntent to AutoDoNotDisturbReceiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && notificationManager.isNotificationPolicyAccessGranted && notificationManager.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALARMS) PendingIntent.getBroadcast(
                applicationContext,
                11,
                Intent(applicationContext, AutoDoNotDisturbReceiver::class.java),
                0
            ).send()
        } catch (e: Exception) {
        }

        // Existing bedtime alarms are cancelled before rescheduling, so the new schedule replaces
        // the old one rather than adding to it.
        BedtimeNotifications.cancelBedtimeAlarms(this)
        // This is the only call in this class that passes true as the second argument; onResume
        // passes false.
        BedtimeNotifications.scheduleBedtimeAlarm(
            this,
            true,
            notificationsEnabled,
            bedtime,
            notificationDelay,
            numNotifications
        )
        Toast.makeText(this, getString(R.string.sleepModeButtonToast), Toast.LENGTH_LONG).show()
        // With sleepButtonShown already true, the button stays hidden for the rest of this
        // instance.
        enableSleepModeButton!!.visibility = View.GONE
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so Back only shows this dialog. The a2 button has a
        // null listener and just dismisses the dialog; a3 finishes the activity.
        AlertDialog.Builder(this).setMessage(getString(R.string.a1))
            .setNegativeButton(getString(R.string.a2), null).setPositiveButton(
            resources.getString(R.string.a3),
            object : DialogInterface.OnClickListener {
                override fun onClick(
                    di: DialogInterface,
                    i: Int,
                ) {
                    finish()
                }
            }).show()
    }

    override fun onClick(v: View) {
        // When showScreenAd returns true, the click action waits until the ad closes and the
        // method returns here. Otherwise the same action runs immediately below. Both when blocks
        // must be kept identical when actions change.
        if (showScreenAd(object : AdTool.IScreenAdListener {
                override fun onAdClosed() {
                    when (v.id) {
                        // A click on bedtimeSetButton does nothing in either path.
                        R.id.bedtimeSetButton -> {}
                        R.id.button_setting -> {
                            startActivity(
                                Intent(
                                    this@MainActivity, SettingActivity::class.java
                                )
                            )
                        }

                        R.id.enableSleepModeButton -> enableSleep()
                    }
                }
            })) return
        // Reached only when showScreenAd returned false, meaning no ad was shown.
        when (v.id) {
            R.id.bedtimeSetButton -> {}
            R.id.button_setting -> {
                startActivity(
                    Intent(
                        this@MainActivity, SettingActivity::class.java
                    )
                )
            }

            R.id.enableSleepModeButton -> enableSleep()
        }
    }

    override fun onResume() {
        // initData must run before scheduleBedtimeAlarm and updateCountdown, because both read the
        // bedtime, counts and flags it reloads.
        super.onResume()
        // Reload preferences

        initData()
        // Update alarms accordingly
        BedtimeNotifications.scheduleBedtimeAlarm(
            this,
            false,
            notificationsEnabled,
            bedtime,
            notificationDelay,
            numNotifications
        )
        // Redraws at once rather than waiting up to a minute for the next time tick.
        updateCountdown()

        // Preloads on every resume, so an ad can be ready for the next onClick.
        preloadScreenAd()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the pair balanced, so ticks arrive
        // only while the activity is started.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_TIME_TICK))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(receiver)
    }

    /**
     * The layout supplies every id that initView looks up.
     */
    override fun setLayoutRes(): Int {
        return R.layout.activity_main
    }

    /**
     * Besides loading values, this writes back the auto Do Not Disturb preference, so calling it
     * can change stored settings.
     */
    override fun initData() {
        // Load preferences
        bedtime = BedtimeNotifications.parseTime(Prefs.loadString("pref_bedtime", "22:00"))

        notificationsEnabled = Prefs.loadBoolean("pref_notificationsEnabled", true)

        // bedtime!! assumes parseTime returned a non-null array for the stored string or the
        // "22:00" default.
        bedtimeCalendar = BedtimeNotifications.toCalendar(bedtime!!)

        val isAutoDoNotDisturbEnabled = Prefs.loadBoolean("pref_autoDoNotDisturb", false)

        // If auto Do Not Disturb is enabled but policy access has since been revoked, the saved
        // preference becomes false. It is never switched from false to true here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isAutoDoNotDisturbEnabled) {
            // Reload setting
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager

            Prefs.saveBoolean(
                "pref_autoDoNotDisturb",
                notificationManager.isNotificationPolicyAccessGranted
            )
        }

        // Convert string preferences to integer values to be used elsewhere throughout the code.
        try {
            // Both values sit in one try block. If the first parses but the second fails, the
            // catch also resets numNotifications to 3.
            numNotifications = Prefs.loadString("pref_numNotifications", "3").toInt()
            notificationDelay = Prefs.loadString("pref_notificationDelay", "15").toInt()
        } catch (e: NumberFormatException) {
            numNotifications = 3
            notificationDelay = 15
        }
    }

    /**
     * Views must be found before initLeftMenu and before any updateCountdown, which dereferences
     * them with !!.
     */
    override fun initView() {
        textHour = findViewById(R.id.text_hour)
        textMinute = findViewById(R.id.text_minute)
        textSleepMessage = findViewById(R.id.sleepMessage)
        enableSleepModeButton = findViewById(R.id.enableSleepModeButton)
        bedtimeSetButton = findViewById(R.id.bedtimeSetButton)
        buttonSetting = findViewById(R.id.button_setting)
        textTitle = findViewById(R.id.text_title)

        initLeftMenu()

        // The bedtime notification channel is created here each time initView runs, before any
        // alarm is scheduled from onResume.
        BedtimeNotifications.createBedtimeChannel()

        // The two ad containers are looked up through this package's own R class; the other views
        // use the imported R.
        val banner = findViewById<FrameLayout>(com.ixvoro.sleep.time.nmd.R.id.fl_ad_banner)
        showBannerAd(banner)
        val ad = findViewById<FrameLayout>(com.ixvoro.sleep.time.nmd.R.id.fl_ad_native)
        showNativeAd(ad)
    }

    /**
     * The locale is applied and saved before the restart, so the new MainActivity starts in the
     * chosen language.
     */
    private fun setLanguage(lang: String) {
        LocaleUtils.setLocale(this, lang)
        LanguagePrefs.setLanguage(this, lang)

        val intent = Intent(
            this@MainActivity, MainActivity::class.java
        )
        // NEW_TASK together with CLEAR_TASK clears the current task, so this instance is destroyed
        // and replaced.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    companion object {
        /**
         * One hour is 3,600,000 ms and one day is 86,400,000 ms. Both are Long, so products such
         * as diffDays * DAY_MILLIS are computed as Long.
         */
        private const val HOUR_MILLIS: Long = 60 * 60 * 1000
        private const val DAY_MILLIS: Long = 24 * HOUR_MILLIS
    }

    /**
     * Holds ten private growable Int arrays, DynamicArray through DynamicArray9, whose members and
     * behaviour are line-for-line the same.
     */
    private class DynamicArrays {
        /**
         * A zero-filled backing array plus usedSize. Slots from usedSize up to capacity stay 0,
         * and get never returns null, because every slot is written with an Int.
         */
        private class DynamicArray {
            /**
             * Valid indexes are 0 until usedSize. For example, with 3 elements, index 3 throws
             * IllegalArgumentException, even though the array has room.
             */
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                // Grows one slot early. With capacity 10, the tenth add sees usedSize 9 == 9 and
                // doubles to 20 before storing, so one slot is always left free.
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            /**
             * Removes only the first element equal to value and leaves later duplicates. A value
             * that is absent leaves the array unchanged.
             */
            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        // Shifts each later element one place left. Example: [4, 7, 9] with
                        // remove(7) copies 9 into index 1.
                        while (step < usedSize - 1) data[step] = data[++step]
                        // Clears the now-duplicated last slot back to 0 before shrinking, so
                        // unused slots keep their zero value.
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            /**
             * Always exactly capacity long; doubleCapacity replaces it with a larger array instead
             * of resizing it in place.
             */
            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            /**
             * arrayOfNulls starts every slot as null, and this loop overwrites each one with 0.
             */
            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    // Doubles the capacity, for example from 10 to 20 to 40. minOf caps the result
                    // at MAX_CAPACITY.
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    // Only the first usedSize elements are copied; the rest of newData keeps the
                    // zeros written just above.
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Same behaviour as DynamicArray: checked get and set, early doubling in add, and
         * first-match removal.
         */
        private class DynamicArray1 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                // As in DynamicArray, this grows when one free slot remains, so at capacity 20 the
                // twentieth add doubles the capacity to 40 first.
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * A copy of DynamicArray's logic with its own separate state; changes to one class do not
         * affect the others.
         */
        private class DynamicArray2 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            /**
             * Given [5, 5], remove(5) leaves [5] with usedSize 1, because the method returns after
             * the first match.
             */
            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray: indexes are checked against usedSize, not against capacity.
         */
        private class DynamicArray3 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                // set can only overwrite an existing element; appending a new element goes through
                // add.
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray; the slots beyond usedSize are zero-filled in init and again
         * in each grown array.
         */
        private class DynamicArray4 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray; getSize reports usedSize, not the capacity of the backing
         * array.
         */
        private class DynamicArray5 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            /**
             * A linear scan from index 0, so removal cost grows with the position of the match
             * plus the shift of the remaining elements.
             */
            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray, with its own DEFAULT_CAPACITY of 10 and MAX_CAPACITY of
         * Int.MAX_VALUE in the nested companion.
         */
        private class DynamicArray6 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray; after a remove, the vacated last slot is reset to 0.
         */
        private class DynamicArray7 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray; get returns Int?, but stored values are never null.
         */
        private class DynamicArray8 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }

        /**
         * Identical to DynamicArray; this is the last of the ten copies in DynamicArrays.
         */
        private class DynamicArray9 {
            operator fun get(index: Int): Int? {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                return data[index]
            }

            operator fun set(
                index: Int,
                value: Int,
            ) {
                if (!checkIndex(index)) throw IllegalArgumentException("index must be in rang of 0..$usedSize")
                data[index] = value
            }

            fun add(value: Int) {
                if (usedSize == capacity - 1) doubleCapacity()
                data[usedSize] = value
                usedSize++
            }

            fun remove(value: Int) {
                for (index in 0 until usedSize) {
                    if (data[index] == value) {
                        var step = index
                        while (step < usedSize - 1) data[step] = data[++step]
                        data[usedSize - 1] = 0
                        usedSize--
                        return
                    }
                }
            }

            fun getSize(): Int {
                return usedSize
            }

            companion object {
                private const val DEFAULT_CAPACITY = 10
                private const val MAX_CAPACITY = Int.MAX_VALUE
            }

            private var data: Array<Int?>
            private var usedSize = 0
            private var capacity = DEFAULT_CAPACITY

            init {
                data = arrayOfNulls(capacity)
                for (index in 0 until capacity) data[index] = 0
            }

            private fun checkIndex(index: Int): Boolean {
                return index in 0 until usedSize
            }

            private fun doubleCapacity() {
                if (capacity < MAX_CAPACITY) {
                    capacity = minOf(capacity * 2, MAX_CAPACITY)
                    val newData = arrayOfNulls<Int>(capacity)
                    for (index in newData.indices) newData[index] = 0
                    // The copy preserves element order, so indexes stay the same across a grow.
                    for (index in 0 until usedSize) newData[index] = data[index]
                    data = newData
                }
            }
        }
    }
}
