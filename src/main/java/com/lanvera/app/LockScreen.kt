// The lock screen that LockActivity shows: the Compose form of BlockOverlayManager's lock.
@file:JvmName("LockActivityKt")

package com.lanvera.app

import android.os.CountDownTimer
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import com.lanvera.app.data.BlockedAppsManager

/**
 * With mindful pause on, the unlock is offered after a 15 s pause; with a PIN set, it asks for the
 * PIN first. onUnlock runs only once both are passed.
 */
@Composable
fun LockScreen(blockedPackage: String, onUnlock: () -> Unit, onGoHome: () -> Unit) {
    val pm = LocalContext.current.packageManager
    // The label is remembered per blocked package; if the package manager lookup throws, for
    // example because the package is not installed, the raw package name is shown instead.
    val appName = remember(blockedPackage) {
        try {
            pm.getApplicationLabel(pm.getApplicationInfo(blockedPackage, 0)).toString()
        } catch (e: Exception) {
            blockedPackage
        }
    }
    val icon = remember(blockedPackage) {
        try {
            // The icon is drawn into a 72×72 pixel bitmap. Any failure gives null, and the Image
            // below is then left out.
            pm.getApplicationIcon(blockedPackage).toBitmap(72, 72).asImageBitmap()
        } catch (e: Exception) {
            null
        }
    }
    // null: the pause has not begun; 0: it is over.
    var pauseLeft by remember(blockedPackage) { mutableStateOf(if (BlockedAppsManager.isMindfulPauseEnabled()) null else 0) }
    // The PIN text and its error flag are keyed on blockedPackage, so a different blocked app
    // starts with an empty field and no error.
    var pin by remember(blockedPackage) { mutableStateOf("") }
    var pinError by remember(blockedPackage) { mutableStateOf(false) }
    // The timer is remembered per package so that recomposition does not build a new one. It runs
    // for 15000 ms and ticks every 1000 ms.
    val timer = remember(blockedPackage) {
        object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The whole seconds left are rounded up. For example, 14300 ms left gives 14 + 1 =
                // 15 s and 600 ms gives 1 s, so the text never shows 0 before onFinish runs.
                pauseLeft = (millisUntilFinished / 1000 + 1).toInt()
            }

            override fun onFinish() {
                // Setting 0 moves the when below to the unlock branch.
                pauseLeft = 0
            }
        }
    }
    // The effect cancels the timer when the screen leaves composition or blockedPackage gives a
    // new timer. Without it, the old timer would keep writing pauseLeft after the screen is gone.
    DisposableEffect(timer) { onDispose { timer.cancel() } }

    Column(
        Modifier.fillMaxSize().background(Color(0xFF0F172A)).padding(24.dp, 48.dp),
        Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        Alignment.CenterHorizontally,
    ) {
        if (icon != null) Image(icon, appName, Modifier.size(72.dp))
        Text("Enfoque Activo", color = Color.White, fontSize = 26.sp, fontWeight = FontWeight.Bold)
        Text(
            "$appName está bloqueado para proteger tu tiempo y productividad.",
            color = Color(0xFF94A3B8), fontSize = 15.sp, textAlign = TextAlign.Center,
        )
        Text(
            "«El autocontrol es la base de todo logro duradero.»",
            Modifier.fillMaxWidth().background(Color(0xFF1E293B), RoundedCornerShape(16.dp)).padding(20.dp),
            color = Color(0xFFE2E8F0), fontSize = 14.sp, fontStyle = FontStyle.Italic, textAlign = TextAlign.Center,
        )
        // The way home is shown in every pause state.
        Button(
            onGoHome,
            Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF4F46E5)),
        ) { Text("Regresar al Inicio", fontWeight = FontWeight.Bold) }
        // pauseLeft is copied into left so that each branch sees one value. When mindful pause is
        // off, pauseLeft starts at 0 and the unlock shows at once.
        when (val left = pauseLeft) {
            // The button sets 15 straight away so the countdown text appears before the timer's
            // first tick, and only then starts the timer.
            null -> OutlinedButton({ pauseLeft = 15; timer.start() }, Modifier.fillMaxWidth()) {
                Text("Pausa Consciente (15s)", color = Color(0xFFCBD5E1))
            }
            0 -> {
                if (BlockedAppsManager.hasPin()) {
                    // Only digits are kept, and at most four of them: typing "12a345" leaves
                    // "1234". Each edit also clears the error.
                    OutlinedTextField(pin, { pin = it.filter(Char::isDigit).take(4); pinError = false }, label = { Text("PIN") })
                    if (pinError) Text("PIN incorrecto", color = Color(0xFFF43F5E))
                }
                // With no PIN set, verifyPin accepts any input, as DataTest checks, so this button
                // then calls onUnlock directly. A wrong PIN only sets pinError.
                Button(
                    { if (BlockedAppsManager.verifyPin(pin)) onUnlock() else pinError = true },
                    Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF059669)),
                ) { Text("Desbloquear 5 min de gracia", color = Color.White) }
            }
            else -> OutlinedButton({}, Modifier.fillMaxWidth(), enabled = false) {
                // left is between 1 and 15 here, and the button is disabled until onFinish sets 0.
                Text("Respira profundo... ($left s)", color = Color(0xFFCBD5E1))
            }
        }
    }
}
