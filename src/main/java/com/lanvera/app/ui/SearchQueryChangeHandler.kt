/*
 * Passes each query string it receives, unchanged, to viewModel.onSearchQueryChanged.
 */
package com.lanvera.app.ui

import kotlin.jvm.internal.Lambda

internal class SearchQueryChangeHandler(
    private val viewModel: AppListViewModel,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onSearchQueryChanged(query)
    }
}
