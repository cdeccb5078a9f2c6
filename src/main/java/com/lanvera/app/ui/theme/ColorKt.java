/*
 * Defines the app's named palette as packed Compose colour longs exposed through static getters.
 * ThemeKt's dark scheme reads Indigo500, Indigo900, Emerald500, Rose500, Slate200, Slate800 and
 * Slate900 from here.
 */
package com.lanvera.app.ui.theme;

public final class ColorKt {
    /**
     * Each colour is packed into a long by Compose's Color once, when the class loads. The getters return
     * that stored value unchanged.
     */
    private static final long Amber500 = androidx.compose.ui.graphics.ColorKt.Color(4294286859L);
    private static final long Emerald500 = androidx.compose.ui.graphics.ColorKt.Color(4279286145L);
    private static final long Emerald600 = androidx.compose.ui.graphics.ColorKt.Color(4278556265L);
    private static final long Indigo500 = androidx.compose.ui.graphics.ColorKt.Color(4284704497L);
    private static final long Indigo600 = androidx.compose.ui.graphics.ColorKt.Color(4283385573L);
    private static final long Indigo900 = androidx.compose.ui.graphics.ColorKt.Color(4280163147L);
    private static final long Rose500 = androidx.compose.ui.graphics.ColorKt.Color(4294197086L);
    private static final long Slate200 = androidx.compose.ui.graphics.ColorKt.Color(4293060848L);
    private static final long Slate400 = androidx.compose.ui.graphics.ColorKt.Color(4287931320L);
    private static final long Slate700 = androidx.compose.ui.graphics.ColorKt.Color(4281549141L);
    private static final long Slate800 = androidx.compose.ui.graphics.ColorKt.Color(4280166715L);
    private static final long Slate900 = androidx.compose.ui.graphics.ColorKt.Color(4279179050L);

    /**
     * Each getter returns the stored long as it is, so calling it never repacks the colour, and
     * repeated calls give identical values.
     */
    public static final long getAmber500() {
        return Amber500;
    }

    public static final long getEmerald500() {
        return Emerald500;
    }

    public static final long getEmerald600() {
        return Emerald600;
    }

    public static final long getIndigo500() {
        return Indigo500;
    }

    public static final long getIndigo600() {
        return Indigo600;
    }

    public static final long getIndigo900() {
        return Indigo900;
    }

    public static final long getRose500() {
        return Rose500;
    }

    public static final long getSlate200() {
        return Slate200;
    }

    public static final long getSlate400() {
        return Slate400;
    }

    public static final long getSlate700() {
        return Slate700;
    }

    public static final long getSlate800() {
        return Slate800;
    }

    public static final long getSlate900() {
        return Slate900;
    }
}
