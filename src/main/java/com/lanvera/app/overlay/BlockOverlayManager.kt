/*
 * Blocks an app by covering the screen with a full-screen overlay window built in code. It shows
 * the app's icon and label, a button that returns to the home screen, and, when BlockedAppsManager
 * has the mindful pause enabled, a 15-second breathing countdown that then offers a 5-minute
 * unlock. All state sits in the singleton's fields, so only one overlay exists at a time. show
 * always calls hide before building a new overlay, which cancels any running countdown and removes
 * the old view. Callers can read the current state through isOverlayShowing and getCurrentPackage.
 */
package com.lanvera.app.overlay

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvera.app.data.BlockedAppsManager

object BlockOverlayManager {

    private var windowManager: WindowManager? = null
    private var currentOverlayView: View? = null
    /**
     * Becomes true only after addView succeeds, and hide uses it to decide whether a view must be
     * removed from the window manager.
     */
    private var isShowing = false
    private var currentBlockedPackage: String? = null
    /**
     * Kept in a field so hide can cancel it; otherwise ticks would keep rewriting the text of a
     * button that is no longer attached.
     */
    private var breathingTimer: CountDownTimer? = null

    fun show(context: Context, packageName: String, onHomePressed: () -> Unit) {
        // Repeated triggers for the same package while its overlay is up are ignored; a different
        // package goes on to hide the current overlay and replace it.
        if (isShowing && currentBlockedPackage == packageName) return

        // Clean previous state if different app triggered
        hide()

        // Fetched again on every show, and hide later removes the view through whichever manager
        // the latest show stored.
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        currentBlockedPackage = packageName

        // Fetch App Information (Name & Icon)
        val pm = context.packageManager
        // Falls back to the raw package string when the lookup throws, and that string then
        // appears in the body text.
        var appName = packageName
        try {
            val appInfo = pm.getApplicationInfo(packageName, 0)
            appName = pm.getApplicationLabel(appInfo).toString()
        } catch (e: Exception) {
            // Keep default package name
        }

        val appIconDrawable = try {
            pm.getApplicationIcon(packageName)
        } catch (e: Exception) {
            null
        }

        // Build rich minimalistic UI layout using Programmatic XML-less Views
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#0F172A")) // Deep Slate Background
            setPadding(context.dpToPx(24), context.dpToPx(48), context.dpToPx(24), context.dpToPx(48))
        }

        // App Icon
        if (appIconDrawable != null) {
            // The icon view is added only when an icon was loaded; a failed lookup leaves it out
            // and the title moves to the top.
            val iconImageView = ImageView(context).apply {
                setImageDrawable(appIconDrawable)
                layoutParams = LinearLayout.LayoutParams(context.dpToPx(72), context.dpToPx(72)).apply {
                    bottomMargin = context.dpToPx(16)
                }
            }
            layout.addView(iconImageView)
        }

        // Header Title
        val titleText = TextView(context).apply {
            text = "Enfoque Activo"
            setTextColor(Color.WHITE)
            textSize = 26f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.dpToPx(8)
            }
        }
        layout.addView(titleText)

        // Subtitle body
        val bodyText = TextView(context).apply {
            text = "$appName está bloqueado para proteger tu tiempo y productividad."
            setTextColor(Color.parseColor("#94A3B8")) // Muted Slate
            textSize = 15f
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.dpToPx(32)
            }
        }
        layout.addView(bodyText)

        // Inspirational Quote Container
        val quoteBox = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#1E293B"))
                cornerRadius = context.dpToPx(16).toFloat()
            }
            setPadding(context.dpToPx(20), context.dpToPx(20), context.dpToPx(20), context.dpToPx(20))
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = context.dpToPx(32)
            }
        }
        val quote = TextView(context).apply {
            text = "«El autocontrol es la base de todo logro duradero.»"
            setTextColor(Color.parseColor("#E2E8F0"))
            textSize = 14f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
            gravity = Gravity.CENTER
        }
        quoteBox.addView(quote)
        layout.addView(quoteBox)

        // Main Call To Action: Return Home
        val homeButton = Button(context).apply {
            text = "Regresar al Inicio"
            setTextColor(Color.WHITE)
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#4F46E5")) // Indigo Primary
                cornerRadius = context.dpToPx(12).toFloat()
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.dpToPx(54)
            ).apply {
                bottomMargin = context.dpToPx(14)
            }
            // hide runs first so the overlay and any timer are gone before the callback and the
            // home launch. FLAG_ACTIVITY_NEW_TASK is needed because starting an activity from a
            // context that is not an Activity requires it.
            setOnClickListener {
                hide()
                onHomePressed()
                val homeIntent = Intent(Intent.ACTION_MAIN).apply {
                    addCategory(Intent.CATEGORY_HOME)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(homeIntent)
            }
        }
        layout.addView(homeButton)

        // Mindful Breathing Pause
        if (BlockedAppsManager.isMindfulPauseEnabled()) {
            val mindfulButton = Button(context).apply {
                text = "Pausa Consciente (15s)"
                setTextColor(Color.parseColor("#CBD5E1"))
                textSize = 14f
                background = GradientDrawable().apply {
                    setColor(Color.TRANSPARENT)
                    setStroke(context.dpToPx(1), Color.parseColor("#475569"))
                    cornerRadius = context.dpToPx(12).toFloat()
                }
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.dpToPx(48)
                )
                setOnClickListener {
                    // Disabling the button stops further taps from restarting the countdown while
                    // it runs.
                    isEnabled = false
                    breathingTimer?.cancel()
                    // Counts down 15000 ms in total and fires onTick about once per 1000 ms.
                    breathingTimer = object : CountDownTimer(15000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates, so adding 1 makes the label count from
                            // 15 down to 1: with 14990 ms left it shows 14 + 1 = 15, and with 990
                            // ms left it shows 0 + 1 = 1.
                            val remaining = (millisUntilFinished / 1000) + 1
                            text = "Respira profundo... ($remaining s)"
                        }

                        // When the countdown ends, the same button changes colour and gets a new
                        // click listener, so the next tap grants the unlock instead of starting
                        // another countdown.
                        override fun onFinish() {
                            text = "Desbloquear 5 min de gracia"
                            isEnabled = true
                            background = GradientDrawable().apply {
                                setColor(Color.parseColor("#059669")) // Emerald Success
                                cornerRadius = context.dpToPx(12).toFloat()
                            }
                            setTextColor(Color.WHITE)
                            setOnClickListener {
                                // The package comes from the show parameter captured by the
                                // lambda, not from currentBlockedPackage, so the hide call that
                                // follows and clears that field does not affect it. This path
                                // calls neither onHomePressed nor the home intent.
                                BlockedAppsManager.grantTemporaryUnlock(packageName, 5)
                                hide()
                            }
                        }
                    }.start()
                }
            }
            layout.addView(mindfulButton)
        }

        // Configure WindowManager Parameters (Draw on Top)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
            WindowManager.LayoutParams.FLAG_FULLSCREEN or
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        // TYPE_APPLICATION_OVERLAY draws above other apps and needs the draw-over-other-apps
        // permission. FLAG_NOT_TOUCH_MODAL passes touches outside the window's bounds to the
        // windows behind it.
        params.gravity = Gravity.CENTER

        // currentOverlayView and isShowing are set only after addView returns. If it throws, the
        // error is printed and the overlay counts as not showing.
        try {
            windowManager?.addView(layout, params)
            currentOverlayView = layout
            isShowing = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Can be called whether or not an overlay is up: it cancels the timer, detaches the view only
     * when one is showing, and always resets the state fields.
     */
    fun hide() {
        breathingTimer?.cancel()
        breathingTimer = null

        if (isShowing) {
            currentOverlayView?.let {
                try {
                    // A failed removal is only printed, and the fields below are still cleared.
                    windowManager?.removeView(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        currentOverlayView = null
        isShowing = false
        currentBlockedPackage = null
    }

    fun isOverlayShowing(): Boolean = isShowing

    fun getCurrentPackage(): String? = currentBlockedPackage

    /**
     * applyDimension multiplies dp by the screen density, and toInt truncates the result: 24 dp at
     * density 2.75 gives 66.0, so 66 px, and 1 dp at density 1.5 gives 1.5, so 1 px.
     */
    private fun Context.dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        ).toInt()
    }
}
