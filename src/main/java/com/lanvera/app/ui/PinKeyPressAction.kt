/*
 * Handles one key press during two-stage PIN entry, sharing its MutableState values with the
 * dialog. The first four keys fill pinValue, and the fourth switches to the confirming stage. Four
 * more keys fill confirmPinValue, and then the two PINs are compared.
 */
package com.lanvera.app.ui

import androidx.compose.runtime.MutableState

/** Acción al pulsar una tecla del teclado de PinSetupDialog. */
internal class PinKeyPressAction(
    private val key: String,
    private val onSavePin: (String) -> Unit,
    private val isConfirming: MutableState<Boolean>,
    private val confirmPinValue: MutableState<String>,
    private val pinValue: MutableState<String>,
    private val errorMsg: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Backspace only trims the current stage; it never switches back from confirming to the
        // first stage.
        if (key == "⌫") {
            if (isConfirming.value) {
                if (confirmPinValue.value.isNotEmpty())
                    confirmPinValue.value = confirmPinValue.value.dropLast(1)
            } else {
                if (pinValue.value.isNotEmpty())
                    pinValue.value = pinValue.value.dropLast(1)
            }
            errorMsg.value = null
            return
        }

        // Presses past four characters in a stage are ignored.
        if (!isConfirming.value) {
            if (pinValue.value.length < 4) {
                pinValue.value = pinValue.value + key
                // For example, "123" plus "4" reaches length 4 and starts confirmation.
                if (pinValue.value.length == 4)
                    isConfirming.value = true
            }
        } else {
            if (confirmPinValue.value.length < 4) {
                confirmPinValue.value = confirmPinValue.value + key
                if (confirmPinValue.value.length == 4) {
                    if (pinValue.value == confirmPinValue.value) {
                        // On a match, this method resets no state.
                        onSavePin(pinValue.value)
                    } else {
                        // On a mismatch, both values are cleared and entry restarts at the first
                        // stage.
                        errorMsg.value = "Los PINs no coinciden. Intenta de nuevo."
                        confirmPinValue.value = ""
                        pinValue.value = ""
                        isConfirming.value = false
                    }
                }
            }
        }
    }
}
