// Stand-in for the build's renamed name of Compose's ColumnScope.
package q

typealias s_2 = androidx.compose.foundation.layout.ColumnScope
