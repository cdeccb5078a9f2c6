// Stand-in for the Compose runtime's invalidApplier(), internal to that library: it throws as that
// one does.
package androidx.compose.runtime

fun invalidApplier(): Unit = error("Invalid applier")
