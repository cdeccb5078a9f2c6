// Plain stand-in for Compose's DelegatingNode: delegate is the first of the nodes it delegates to.
package X;

import D.k_2;

public class m_2 extends k_2 {
    public k_2 delegate;
}
