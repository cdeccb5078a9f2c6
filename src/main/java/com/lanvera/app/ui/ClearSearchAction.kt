/*
 * Takes no arguments and sends an empty string to viewModel.onSearchQueryChanged on every call.
 */
package com.lanvera.app.ui

import kotlin.jvm.internal.Lambda

internal class ClearSearchAction(
    private val viewModel: AppListViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        viewModel.onSearchQueryChanged("")
    }
}
