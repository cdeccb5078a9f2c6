// Plain stand-in for Compose's Modifier.Node with just the fields that app.semantics reads: the
// node's own kinds (i), the kinds of it and the nodes after it (j), the next node (l) and the
// node that holds this one (g). Kind bit 8 is semantics.
package D;

public abstract class k_2 {
    public int i;
    public int j;
    public k_2 l;
    public k_2 g = this;
}
