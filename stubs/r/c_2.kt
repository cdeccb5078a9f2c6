// Stand-in for the build's renamed name of Compose's LazyItemScope.
package r

typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope
