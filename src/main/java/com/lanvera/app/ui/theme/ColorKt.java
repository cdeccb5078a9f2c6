package com.lanvera.app.ui.theme;

import J.A_2;

public final class ColorKt {
    /**
     * Each colour is packed into a long by A_2.b once, when the class loads. The getters return
     * that stored value unchanged.
     */
    private static final long Amber500 = A_2.b(4294286859L);
    private static final long Emerald500 = A_2.b(4279286145L);
    private static final long Emerald600 = A_2.b(4278556265L);
    private static final long Indigo500 = A_2.b(4284704497L);
    private static final long Indigo600 = A_2.b(4283385573L);
    private static final long Indigo900 = A_2.b(4280163147L);
    private static final long Rose500 = A_2.b(4294197086L);
    private static final long Slate200 = A_2.b(4293060848L);
    private static final long Slate400 = A_2.b(4287931320L);
    private static final long Slate700 = A_2.b(4281549141L);
    private static final long Slate800 = A_2.b(4280166715L);
    private static final long Slate900 = A_2.b(4279179050L);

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
