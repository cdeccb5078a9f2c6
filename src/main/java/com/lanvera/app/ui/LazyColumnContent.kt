/*
 * Builds the main screen's lazy list as a function applied to a LazyListScope, adding items in a
 * fixed order: an optional permissions banner, metrics, the mode panel, action buttons, the search
 * and filter row, then a loading indicator, an empty state or one row per app, and a trailing
 * spacer. The list-state values are read when invoke runs, so they decide which of the three
 * content branches is added. Several helper item objects are called directly with the item scope,
 * the current composer and 0.
 */
package com.lanvera.app.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvera.app.data.AppInfo

/**
 * Contenido del LazyColumn de la pantalla principal.
 */
internal class LazyColumnContent(
    private val allPermissionsGranted: Boolean,
    private val isAccessibilityEnabled: State<Boolean>,
    private val hasOverlayPermission: State<Boolean>,
    private val isBatteryIgnored: State<Boolean>,
    private val context: Context,
    private val blockedCount: Int,
    private val hasPin: State<Boolean>,
    private val showPinDialog: MutableState<Boolean>,
    private val mindfulPause: State<Boolean>,
    private val viewModel: AppListViewModel,
    private val strictMode: State<Boolean>,
    private val searchQuery: State<String>,
    private val selectedFilter: State<String>,
    private val isLoading: State<Boolean>,
    private val displayedApps: State<List<AppInfo>>
) : (LazyListScope) -> Unit {

    /**
     * Items appear in the order their scope.item calls run, so reordering these calls reorders the
     * screen.
     */
    override fun invoke(scope: LazyListScope) {
        // ── Banner de permisos (solo si faltan permisos) ──
        if (!allPermissionsGranted) {
            // allPermissionsGranted is a plain Boolean fixed at construction, so the banner only
            // appears or disappears when a new instance is built.
            scope.item {
                PermissionsBannerItem(
                    isAccessibilityEnabled = isAccessibilityEnabled,
                    hasOverlayPermission = hasOverlayPermission,
                    isBatteryIgnored = isBatteryIgnored,
                    context = context
                )(this, currentComposer, 0)
            }
        }

        // ── Banner de estadísticas ──
        scope.item {
            MetricsItem(
                blockedCount = blockedCount,
                hasPin = hasPin,
                showPinDialog = showPinDialog
            )(this, currentComposer, 0)
        }

        // ── Panel de modo (mindful pause + strict mode) ──
        scope.item {
            MindfulAndStrictItem(
                mindfulPauseDelegate = mindfulPause,
                viewModel = viewModel,
                strictModeDelegate = strictMode
            )(this, currentComposer, 0)
        }

        // ── Cabecera + resumen rápido ──
        scope.item {
            // The block-social and unblock-all buttons act on the view model.
            ActionButtonsItem(viewModel)(this, currentComposer, 0)
        }

        // ── Búsqueda + Filtros ──
        scope.item {
            // The query and filter values are read inside the item lambda, while blockedCount is
            // the constructor value.
            SearchFilterRow(
                query = searchQuery.value,
                onQueryChange = SearchQueryChangeHandler(viewModel),
                selectedFilter = selectedFilter.value,
                onFilterChange = { viewModel.setFilter(it) },
                blockedCount = blockedCount,
                onClear = ClearSearchAction(viewModel)
            )
        }

        // ── Contenido principal ──
        when {
            // Loading takes precedence over emptiness: with isLoading true and an empty list, only
            // the indicator is shown.
            isLoading.value -> {
                scope.item {
                    LoadingIndicator()
                }
            }

            displayedApps.value.isEmpty() -> {
                scope.item {
                    EmptyState()
                }
            }

            else -> {
                val list = displayedApps.value
                // Copying the list and view model into locals lets the item lambdas capture those
                // references instead of this instance.
                val vm = viewModel
                // Keying by packageName ties each row's state to its app when the list reorders;
                // Compose requires these keys to be unique, so duplicate package names in the list
                // would fail.
                scope.items(
                    list,
                    key = { it.packageName }
                ) { info ->
                    AppItemRow(
                        info,
                        { enabled ->
                            vm.toggleAppBlocked(info.packageName, enabled)
                        }
                    )
                }
            }
        }

        // Espacio al final de la lista
        scope.item {
            // Blank space of 80 dp after the last item.
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
