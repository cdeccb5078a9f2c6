// Plain stand-in for Compose's Modifier.Node with just the fields that app.semantics reads: the
// node's own kinds, the kinds of it and the nodes after it, the next node (child) and the node
// that holds this one. Kind bit 8 is semantics.
package D;

public abstract class k_2 {
    public int kindSet;
    public int aggregateChildKindSet;
    public k_2 child;
    public k_2 node = this;
}
