/*
 * Holds fixed int IDs, one per named animation resource, for code that loads or applies animations
 * by ID. Most fields carry their value in the declaration and are inlined wherever they are read.
 * The two fade fields get theirs from the static block below, so reading them goes through this
 * class and its initialization.
 */
package com.ralvavex.screen.lock.screenlock;

public final class R$anim
{

    /**
     * A blank final is not a constant expression, so unlike shake it cannot serve as a switch case
     * label or an annotation value.
     */
    public static final int activity_fade_in;
    public static final int activity_fade_out;
    public static final int control_bottom_hide = 0x7f040002;
    public static final int control_bottom_show = 0x7f040003;
    public static final int control_left_hide = 0x7f040004;
    public static final int control_left_show = 0x7f040005;
    public static final int control_right_hide = 0x7f040006;
    public static final int control_right_show = 0x7f040007;
    public static final int control_top_hide = 0x7f040008;
    public static final int control_top_show = 0x7f040009;
    public static final int decelerate_quint = 0x7f04000a;
    public static final int dialog_transalate_in = 0x7f04000b;
    public static final int dialog_transalate_out = 0x7f04000c;
    public static final int diy_pop_tip_arrow_hide = 0x7f04000d;
    public static final int diy_pop_tip_arrow_show = 0x7f04000e;
    public static final int diy_pop_tip_text_hide = 0x7f04000f;
    public static final int diy_pop_tip_text_show = 0x7f040010;
    public static final int fragment_enter = 0x7f040011;
    public static final int fragment_exit = 0x7f040012;
    public static final int pop_enter = 0x7f040013;
    public static final int pop_exit = 0x7f040014;
    public static final int pop_menu_hide = 0x7f040015;
    public static final int pop_menu_show = 0x7f040016;
    public static final int shake = 0x7f040018;
    public static final int slide_in_from_bottom = 0x7f040019;
    public static final int slide_in_from_top = 0x7f04001a;
    public static final int slide_out_to_bottom = 0x7f04001b;
    public static final int slide_out_to_top = 0x7f04001c;

    static 
    {
        // Runs once, when the class is initialized; afterwards activity_fade_in reads 0x7f040000
        // and activity_fade_out reads 0x7f040001.
        activity_fade_in = 0x7f040000;
        activity_fade_out = 0x7f040001;
    }
}
