/*
 * Holds int IDs for named boolean resources. The two circle-indicator fields are blank finals set
 * in the static block, while the other five are constants inlined wherever they are used.
 */
package com.ralvavex.screen.lock.screenlock;

public final class R$bool
{

    public static final int default_circle_indicator_centered;
    public static final int default_circle_indicator_snap;
    public static final int default_line_indicator_centered = 0x7f070002;
    public static final int default_title_indicator_selected_bold = 0x7f070003;
    public static final int default_underline_indicator_fades = 0x7f070004;
    public static final int ga_autoActivityTracking = 0x7f070005;
    public static final int tab_title_text_selected_bold = 0x7f070006;

    static 
    {
        default_circle_indicator_centered = 0x7f070000;
        default_circle_indicator_snap = 0x7f070001;
    }
}
