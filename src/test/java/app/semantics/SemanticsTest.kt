/*
 * Tests the text, equality and hash of the semantics value types, the properties each node type
 * applies, appendSemantics, and how SemanticsNodeFinder picks a node from a layout node's chain.
 * The helpers build chains by hand: kind sets are set directly, nodes are linked child to child,
 * and the first node becomes the head of the layout node's list. applied runs a node's
 * applySemantics into a fresh SemanticsConfiguration and returns that configuration's map.
 */
package app.semantics

import D.k_2
import X.m_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.a_2
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class SemanticsTest {
    /**
     * Sets ContentDescription to ["x"]; the node and modifier tests reuse it.
     */
    private val describe: (SemanticsPropertyReceiver) -> Unit = { it.set(SemanticsProperties.ContentDescription, listOf("x")) }

    private fun applied(node: X.k0_2) = SemanticsConfiguration().also { node.applySemantics(it) }.properties

    /**
     * kindSet is chosen by the caller, while aggregateChildKindSet starts at 8.
     */
    private fun plain(kinds: Int) = object : k_2() {}.also { it.kindSet = kinds; it.aggregateChildKindSet = 8 }

    /**
     * For chain(a, b, c), a.child becomes b and b.child becomes c. Every node gets 8 ORed into its
     * aggregate set, and a becomes the head.
     */
    private fun chain(vararg nodes: k_2) = a_2().also { layout ->
        nodes.toList().zipWithNext { a, b -> a.child = b }
        nodes.forEach { it.aggregateChildKindSet = it.aggregateChildKindSet or 8 }
        layout.nodes.head = nodes.first()
    }

    private fun <T : k_2> T.semantics() = also { it.kindSet = 8 }

    @Test
    fun roleNamesItsValue() {
        assertEquals(
            listOf("Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList", "Unknown", "Unknown"),
            listOf(0, 1, 2, 3, 4, 5, 6, 7, -1).map { Role(it).toString() },
        )
    }

    @Test
    fun accessibilityActionEqualityAndHash() {
        // Equality depends on the same action object: a second object with the same label is
        // unequal.
        val action = object : Function<Any?> {}
        assertEquals(AccessibilityAction("a", action), AccessibilityAction("a", action))
        assertEquals(AccessibilityAction("a", action).hashCode(), AccessibilityAction("a", action).hashCode())
        assertNotEquals(AccessibilityAction("a", action), AccessibilityAction("b", action))
        assertNotEquals(AccessibilityAction("a", action), AccessibilityAction("a", object : Function<Any?> {}))
        // 3007 matches 31 × 97, where 97 is the hash of "a", plus 0 for the null action.
        assertEquals(3007, AccessibilityAction("a", null).hashCode())
    }

    @Test
    fun progressBarRangeInfoEqualityAndText() {
        // The companion equals a 0f..0f instance but not the text it prints.
        assertEquals(ProgressBarRangeInfo.Companion, ProgressBarRangeInfo(0f..0f))
        assertNotEquals(ProgressBarRangeInfo.Companion, "0.0..0.0")
        assertEquals("ProgressBarRangeInfo(current=0.0, range=0.0..0.0, steps=0)", ProgressBarRangeInfo.Companion.toString())
    }

    @Test
    fun scrollAxisRangeTextReadsItsCallbacksThen() {
        var value = 1f
        val range = ScrollAxisRange({ value }, { 10 }, true)
        // The callbacks are read each time toString runs, so changing value changes the next text.
        assertEquals("ScrollAxisRange(value=1.0, maxValue=10.0, reverseScrolling=true)", range.toString())
        value = 2.5f
        assertEquals("ScrollAxisRange(value=2.5, maxValue=10.0, reverseScrolling=true)", range.toString())
    }

    @Test
    fun nodesApplyTheirPropertiesOrNone() {
        assertEquals(mapOf(SemanticsProperties.ContentDescription to listOf("x")), applied(SemanticsLambdaNode(describe)))
        assertEquals(emptyMap<Any, Any>(), applied(EmptySemanticsNode()))
        val node = SemanticsModifierNode(true, false, describe)
        // The first two constructor flags appear as merge and clear; the fields below are mutable.
        assertEquals(listOf(true, false), listOf(node.shouldMergeDescendantSemantics, node.shouldClearDescendantSemantics))
        node.applier = { it.set(SemanticsProperties.Heading, Unit) }
        node.mergeDescendants = false
        // After the applier is replaced, only the new property is applied.
        assertEquals(mapOf(SemanticsProperties.Heading to Unit), applied(node))
        assertFalse(node.shouldMergeDescendantSemantics || EmptySemanticsNode().shouldClearDescendantSemantics || EmptySemanticsNode().shouldMergeDescendantSemantics)
        assertTrue(SemanticsModifierNode(false, true, describe).shouldClearDescendantSemantics)
    }

    @Test
    fun appendSemanticsChainsAnElement() {
        val base = Modifier.testTag("base")
        // foldIn visits elements from outer to inner, so the base tag comes first and the
        // semantics element second.
        val elements = SemanticsKt.appendSemantics(base, true, describe).foldIn(listOf<Modifier.Element>()) { all, e -> all + e }
        assertEquals(base, elements[0])
        val configuration = (elements[1] as SemanticsModifier).semanticsConfiguration
        assertTrue(configuration.isMergingSemanticsOfDescendants)
        assertEquals(listOf("x"), configuration[SemanticsProperties.ContentDescription])
    }

    @Test
    fun finderTakesTheFirstSemanticsNodeInChainOrder() {
        val first = EmptySemanticsNode().semantics()
        // The plain(0) head is passed over. The first node with the kind set wins even though it
        // applies nothing, and the later lambda node is never reached.
        val layout = chain(plain(0), first, SemanticsLambdaNode(describe).semantics())
        val found = SemanticsNodeFinder(layout).findSemanticsNode()
        assertSame(first, found.outerSemanticsNode)
        assertSame(layout, found.layoutNode)
        assertFalse(found.mergingEnabled)
        assertEquals(emptyMap<Any, Any>(), found.unmergedConfig.properties)
    }

    @Test
    fun finderLooksThroughDelegatesAndGivesTheirOwner() {
        val one = m_2().semantics()
        // The delegate's node points back at its owner, and the finder reports the owner, not the
        // delegate.
        one.delegate = EmptySemanticsNode().semantics().also { it.node = one }
        assertSame(one, SemanticsNodeFinder(chain(plain(0), one)).findSemanticsNode().outerSemanticsNode)

        val several = m_2().semantics()
        val found = EmptySemanticsNode().semantics().also { it.node = several }
        // Here the match sits two child links deep inside the delegate, and the owner is still
        // what is reported.
        several.delegate = plain(8).also { it.child = plain(0) }.also { it.child!!.child = found }
        assertSame(several, SemanticsNodeFinder(chain(several)).findSemanticsNode().outerSemanticsNode)
    }

    @Test
    fun finderThrowsWithoutASemanticsNodeAndSkipsAChainWithoutTheBit() {
        // Clearing the head's aggregate set hides the chain even though its node has the kind set.
        // plain(8) in none carries the bit but is not a semantics node class, so the bit alone
        // does not match.
        val skipped = chain(EmptySemanticsNode().semantics()).also { it.nodes.head!!.aggregateChildKindSet = 0 }
        val none = chain(plain(8), plain(0))
        for (layout in listOf(skipped, none)) {
            try {
                SemanticsNodeFinder(layout).findSemanticsNode()
                // This AssertionError is not caught below, so a successful find fails the test.
                throw AssertionError("found a node")
            } catch (expected: NullPointerException) {
            }
        }
    }
}
