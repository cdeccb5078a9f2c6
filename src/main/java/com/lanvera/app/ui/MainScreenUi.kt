// The main screen and the parts that the lowered items call. The Compose plugin names the
// singletons of a file after it, so this file is not named MainScreen.kt: it holds the
// ComposableSingletons$MainScreenKt that the lowered items read.
@file:OptIn(ExperimentalMaterial3Api::class)

package com.lanvera.app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.lanvera.app.data.AppInfo
import com.lanvera.app.data.BlockedAppsManager
import com.lanvera.app.ui.theme.amber500
import com.lanvera.app.ui.theme.indigo500
import com.lanvera.app.ui.theme.rose500
import com.lanvera.app.ui.theme.slate200
import com.lanvera.app.ui.theme.slate400
import com.lanvera.app.ui.theme.slate800
import com.lanvera.app.ui.theme.slate900

/**
 * The Long is taken bit for bit as the ULong that Color's constructor takes. The theme values in
 * Colors.kt are Longs, so every colour on this screen goes through here, and negative Longs keep
 * their bits.
 */
internal fun color(value: Long) = Color(value.toULong())

object MainScreenKt {
    @JvmStatic
    @Composable
    fun MainScreen(viewModel: AppListViewModel, modifier: Modifier = Modifier) {
        val context = LocalContext.current
        // Each flow becomes a State. LazyColumnContent receives most of them as State holders and
        // reads their values itself.
        val masterProtection = viewModel.masterProtection.collectAsState()
        val hasPin = viewModel.hasPin.collectAsState()
        val isAccessibilityEnabled = viewModel.accessibilityGranted.collectAsState()
        val hasOverlayPermission = viewModel.overlayGranted.collectAsState()
        val isBatteryIgnored = viewModel.batteryIgnored.collectAsState()
        // The blocked set is read straight from BlockedAppsManager rather than the view model, and
        // only its size is passed on.
        val blockedPackages = BlockedAppsManager.blockedPackagesFlow.collectAsState()
        // The dialog flag survives recomposition. Every PIN dialog callback sets it back to false.
        val showPinDialog = remember { mutableStateOf(false) }

        // Permissions are checked again each time the screen comes back.
        val lifecycleOwner = LocalLifecycleOwner.current
        // The effect is keyed on the lifecycle owner, so a new owner removes the old registration
        // and registers the observer again.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) viewModel.checkPermissions()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // The effect must end with a DisposableEffectResult, and this one is built from the
            // owner and the same observer that was added.
            LifecycleObserverDisposable(lifecycleOwner, observer)
        }

        // The title and actions come from MainScreenHeader and MainScreenTopBar as functions that
        // are called at once with currentComposer and 0; the actions one also gets the RowScope.
        // The first LazyColumnContent argument is the AND of the three permission flags, so it is
        // false as soon as, for example, the overlay permission is missing. displayedApps needs an
        // initial value, so the list reads empty until the flow first emits.
        Scaffold(
            modifier = modifier,
            containerColor = color(slate900),
            topBar = {
                TopAppBar(
                    title = { MainScreenHeader(masterProtection)(currentComposer, 0) },
                    actions = { MainScreenTopBar(masterProtection, viewModel)(this, currentComposer, 0) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = color(slate900)),
                )
            },
        ) { padding ->
            LazyColumn(
                Modifier.padding(padding).padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = LazyColumnContent(
                    isAccessibilityEnabled.value && hasOverlayPermission.value && isBatteryIgnored.value,
                    isAccessibilityEnabled,
                    hasOverlayPermission,
                    isBatteryIgnored,
                    context,
                    blockedPackages.value.size,
                    hasPin,
                    showPinDialog,
                    viewModel.mindfulPause.collectAsState(),
                    viewModel,
                    viewModel.strictMode.collectAsState(),
                    viewModel.searchQuery.collectAsState(),
                    viewModel.selectedFilter.collectAsState(),
                    viewModel.isLoading.collectAsState(),
                    viewModel.displayedApps.collectAsState(emptyList()),
                ),
            )
        }

        // The dialog sits outside the Scaffold and only exists while the flag is true.
        if (showPinDialog.value) {
            // Save and remove first call the view model and then hide the dialog; dismiss only
            // hides it.
            PinSetupDialog(
                hasPin.value,
                onSavePin = { viewModel.setSecurityPin(it); showPinDialog.value = false },
                onRemovePin = { viewModel.removeSecurityPin(); showPinDialog.value = false },
                onDismiss = { showPinDialog.value = false },
            )
        }
    }

    // Each of these four returns the current value of one PinSetupDialog state holder.
    fun `PinSetupDialog$lambda$18`(pin: MutableState<String>) = pin.value

    fun `PinSetupDialog$lambda$21`(confirmPin: MutableState<String>) = confirmPin.value

    fun `PinSetupDialog$lambda$24`(isConfirming: MutableState<Boolean>) = isConfirming.value

    fun `PinSetupDialog$lambda$27`(error: MutableState<String?>) = error.value
}

/**
 * The four holders are remembered inside the dialog, which leaves composition when showPinDialog
 * turns false. Opening the dialog again therefore starts with empty fields, not confirming, and no
 * error.
 */
@Composable
private fun PinSetupDialog(currentHasPin: Boolean, onSavePin: (String) -> Unit, onRemovePin: () -> Unit, onDismiss: () -> Unit) {
    val pin = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val isConfirming = remember { mutableStateOf(false) }
    // null means there is no error message to show.
    val error = remember { mutableStateOf<String?>(null) }
    Dialog(onDismissRequest = onDismiss) {
        Card(shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(containerColor = color(slate800))) {
            // The card body is built from every state holder and callback and then run with the
            // card's ColumnScope and the current composer.
            `MainScreenKt$PinSetupDialog$1$1`(
                isConfirming, confirmPin, pin, error,
                onSavePin, currentHasPin, onRemovePin, onDismiss,
            )(this, currentComposer, 0)
        }
    }
}

/**
 * Holds composable lambdas that capture nothing. They are created once with INSTANCE and handed
 * out through the getLambda accessors.
 */
class `ComposableSingletons$MainScreenKt` {
    companion object {
        @JvmField val INSTANCE = `ComposableSingletons$MainScreenKt`()
    }

    /**
     * The lambdas are RowScope receivers because they fill button content slots.
     */
    private val blockSocial: @Composable RowScope.() -> Unit = { Text("Bloquear Redes") }
    private val unblockAll: @Composable RowScope.() -> Unit = { Text("Desbloquear Todo") }
    /**
     * The remove label uses the rose colour and the cancel label uses slate.
     */
    private val removePin: @Composable RowScope.() -> Unit = { Text("Eliminar PIN", color = color(rose500)) }
    private val cancel: @Composable RowScope.() -> Unit = { Text("Cancelar", color = color(slate400)) }

    fun `getLambda_1$app_release`() = blockSocial

    fun `getLambda_2$app_release`() = unblockAll

    fun `getLambda_12$app_release`() = removePin

    fun `getLambda_13$app_release`() = cancel
}

/** One row for each missing permission, with a button that opens its settings screen. */
fun PermissionsBanner(
    isAccessibilityEnabled: Boolean,
    hasOverlayPermission: Boolean,
    isBatteryIgnored: Boolean,
    onAccessibility: () -> Unit,
    onOverlay: () -> Unit,
    onBattery: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // PermissionsBanner is not itself @Composable and gets the composer as a parameter. Its body
    // is built as a composable lambda and run in that composer.
    val content: @Composable () -> Unit = {
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = color(slate800))) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Permisos necesarios", color = color(amber500), fontWeight = FontWeight.Bold)
                // Each row appears only when its flag is false; with all three true, the card
                // holds just the heading.
                if (!isAccessibilityEnabled) PermissionRow("Servicio de accesibilidad", onAccessibility)
                if (!hasOverlayPermission) PermissionRow("Mostrar sobre otras apps", onOverlay)
                if (!isBatteryIgnored) PermissionRow("Sin optimización de batería", onBattery)
            }
        }
    }
    // A composable lambda is invoked with a Composer and an Int, so it is cast to that function
    // type and called with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

@Composable
private fun PermissionRow(label: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // The weight gives the label all the width the button leaves, so long labels wrap instead
        // of pushing the button out.
        Text(label, color = color(slate200), fontSize = 13.sp, modifier = Modifier.weight(1f))
        Button(onClick, colors = ButtonDefaults.buttonColors(containerColor = color(indigo500))) { Text("Activar") }
    }
}

/** A metric card: title, value and hint in the given colour; clickable only with an onClick. */
fun MetricCard(
    title: String,
    value: String,
    hint: String,
    accent: Long,
    modifier: Modifier,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // The click handler is added to the caller's modifier only when onClick is non-null; otherwise
    // the card is not clickable. The accent Long goes through color() like the theme values.
    val content: @Composable () -> Unit = {
        val clickable = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
        Card(clickable, colors = CardDefaults.cardColors(containerColor = color(slate800))) {
            Column(Modifier.padding(14.dp)) {
                Text(title, color = color(slate400), fontSize = 12.sp)
                Text(value, color = color(accent), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(hint, color = color(slate400), fontSize = 11.sp)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** The search field, with ClearSearchAction as its clear control, and the three filters. */
@Composable
fun SearchFilterRow(
    query: String,
    onQueryChange: (String) -> Unit,
    selectedFilter: String,
    onFilterChange: (String) -> Unit,
    blockedCount: Int,
    onClear: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The clear icon shows only while the query is non-empty. It calls onClear rather than
        // onQueryChange.
        OutlinedTextField(
            query,
            onQueryChange,
            Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = { Text("Buscar app o paquete") },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    IconButton(onClear) { Icon(Icons.Filled.Clear, "Limpiar búsqueda") }
                }
            },
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each chip compares its key, not its label, with selectedFilter. The BLOCKED label
            // carries the count, for example "Bloqueadas (3)". A click passes the chip's key even
            // when that chip is already selected.
            for ((filter, label) in listOf("ALL" to "Todas", "BLOCKED" to "Bloqueadas ($blockedCount)", "SOCIAL" to "Redes")) {
                FilterChip(selectedFilter == filter, { onFilterChange(filter) }, { Text(label) })
            }
        }
    }
}

/** One installed app: icon, name, package and its blocking switch. */
@Composable
fun AppItemRow(info: AppInfo, onToggle: (Boolean) -> Unit) {
    // The bitmap is remembered per drawable and drawn at 48×48 pixels into a 40 dp Image. A null
    // icon leaves out the Image, but the 12 dp spacer stays.
    val icon = remember(info.icon) { info.icon?.toBitmap(48, 48)?.asImageBitmap() }
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        if (icon != null) Image(icon, info.appName, Modifier.size(40.dp))
        Spacer(Modifier.width(12.dp))
        // The weighted column takes the width between the icon and the switch.
        Column(Modifier.weight(1f)) {
            Text(info.appName, color = color(slate200), fontWeight = FontWeight.SemiBold)
            Text(info.packageName, color = color(slate400), fontSize = 11.sp)
        }
        // The switch shows info.isBlocked and only reports the new value through onToggle; it
        // moves once a new info arrives.
        Switch(info.isBlocked, onToggle)
    }
}

@Composable
fun LoadingIndicator() {
    // The box fills the width and centres the spinner with 32 dp padding.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color(indigo500))
    }
}

@Composable
fun EmptyState() {
    // Shown in place of the list; the text is centred in a full-width box.
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
        Text("No se encontraron apps", color = color(slate400))
    }
}
