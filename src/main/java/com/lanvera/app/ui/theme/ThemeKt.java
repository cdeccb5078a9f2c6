/*
 * Builds one dark colour scheme when the class loads and provides LanveRaTheme, a composable that
 * wraps its content in MaterialTheme with that scheme. The composable follows the Compose
 * restart-group protocol: it records whether content changed, skips its body when nothing changed
 * and skipping is allowed, and registers a restart lambda so the runtime can call it again on
 * recomposition with the same content.
 */
package com.lanvera.app.ui.theme;

import B.E_2;

import C.b_2;

import J.q_2;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemeKt {
    private static final E_2 DarkColorScheme;

    static {
        // Arguments are positional: the ColorKt palette fills some slots and the rest come from
        // fixed values in b_2 and q_2, so reordering them changes which role gets which colour.
        DarkColorScheme = new E_2(ColorKt.getIndigo500(), q_2.c, ColorKt.getIndigo900(), b_2.g, b_2.c,
                ColorKt.getEmerald500(), b_2.h, b_2.p, b_2.i, b_2.y, b_2.k, b_2.z, b_2.l, ColorKt.getSlate900(),
                ColorKt.getSlate200(), ColorKt.getSlate800(), ColorKt.getSlate200(), b_2.x, b_2.j,
                ColorKt.getIndigo500(), b_2.d, b_2.b, ColorKt.getRose500(), b_2.e, b_2.a, b_2.f, b_2.m, b_2.n,
                b_2.o, b_2.q, b_2.w, b_2.r, b_2.s, b_2.t, b_2.u, b_2.v);
    }

    public static final void LanveRaTheme(ComposableLambda content, Composer $composer, int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(2006463471);
        // When the caller left content's change bits unset, the composer compares the lambda
        // instance itself, where 4 means changed and 2 means unchanged.
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changedInstance(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // When content is unchanged (its bits equal 2 and the force bit is clear) and skipping is
        // allowed, the body is skipped; otherwise MaterialTheme is called.
        if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2006463471, $dirty, -1, "com.lanvera.app.ui.theme.LanveRaTheme (Theme.kt:22)");
            }
            // Shifting by 9 moves the content's bits to the fourth argument's slot, matching
            // content's position in MaterialTheme. The value 6 fills the first argument's slot,
            // and the last 6 leaves shapes and typography at their defaults.
            MaterialThemeKt.MaterialTheme(DarkColorScheme.getScheme(), null, null, (Function2) content, $composer2, ($dirty << 9) & 7168 | 6, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts this composable when it is recomposed
            final class LanveRaThemeRestart extends Lambda implements Function2 {
                final int $$changed;
                final ComposableLambda $content;

                LanveRaThemeRestart(ComposableLambda content, int changed) {
                    super(2);
                    this.$content = content;
                    this.$$changed = changed;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer, int force) {
                    // OR-ing 1 into the saved flags sets the force bit so the restarted call does
                    // not skip, and updateChangedFlags converts the saved flags for reuse in the
                    // restart.
                    ThemeKt.LanveRaTheme(this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                }
            }
            endRestartGroup.updateScope(new LanveRaThemeRestart(content, $changed));
        }
    }
}
