/*
 * Gives each named view attribute a fixed int ID, for code that reads layout attributes by ID.
 * Only vpiCirclePageIndicatorStyle and vpiTabPageIndicatorStyle are left blank and filled by the
 * static block when the class is initialized. Every other value is a constant expression, copied
 * into referencing code when that code is built. Fields are declared by name, not by value, so no
 * ID can be found from its position in the list.
 */
package com.ralvavex.screen.lock.screenlock;

public final class R$attr
{

    /**
     * aspectRatioX and aspectRatioY hold the adjacent values 0x7f01000e and 0x7f01000f, but
     * elsewhere declaration order does not follow value: centered, declared later, holds the
     * lowest value, 0x7f010000.
     */
    public static final int aspectRatioX = 0x7f01000e;
    public static final int aspectRatioY = 0x7f01000f;
    public static final int background_normal = 0x7f010079;
    public static final int background_selected = 0x7f01007a;
    public static final int centered = 0x7f010000;
    public static final int clickTimeBewteen = 0x7f010011;
    public static final int clickable = 0x7f01002b;
    public static final int clipPadding = 0x7f01004e;
    public static final int count = 0x7f010077;
    public static final int dash_orientation = 0x7f010076;
    public static final int deal_clickevent_self = 0x7f01002a;
    public static final int default_page = 0x7f010078;
    public static final int dividerWidth = 0x7f010013;
    public static final int fadeDelay = 0x7f01005a;
    public static final int fadeLength = 0x7f01005b;
    public static final int fades = 0x7f010059;
    public static final int fillColor = 0x7f010007;
    public static final int fixAspectRatio = 0x7f01000d;
    public static final int focusable = 0x7f01002c;
    public static final int footerColor = 0x7f01004f;
    public static final int footerIndicatorHeight = 0x7f010052;
    public static final int footerIndicatorStyle = 0x7f010051;
    public static final int footerIndicatorUnderlinePadding = 0x7f010053;
    public static final int footerLineHeight = 0x7f010050;
    public static final int footerPadding = 0x7f010054;
    public static final int gapWidth = 0x7f010015;
    public static final int guidelines = 0x7f01000c;
    public static final int hide = 0x7f010073;
    public static final int imageResource = 0x7f010010;
    public static final int linePosition = 0x7f010055;
    public static final int lineWidth = 0x7f010014;
    public static final int normal = 0x7f010071;
    public static final int number = 0x7f010075;
    public static final int pageColor = 0x7f010008;
    public static final int radius = 0x7f010009;
    public static final int selected = 0x7f010072;
    public static final int selectedBold = 0x7f010056;
    public static final int selectedColor = 0x7f010001;
    public static final int show = 0x7f010074;
    public static final int showToastMsg = 0x7f010012;
    public static final int snap = 0x7f01000a;
    public static final int strokeColor = 0x7f01000b;
    public static final int strokeWidth = 0x7f010002;
    public static final int titlePadding = 0x7f010057;
    public static final int topPadding = 0x7f010058;
    /**
     * type (0x7f010029) is followed in value by deal_clickevent_self, clickable and focusable
     * (0x7f01002a to 0x7f01002c), a run that ends just below the first psts value, 0x7f01002d.
     */
    public static final int type = 0x7f010029;
    public static final int unselectedColor = 0x7f010003;
    /**
     * This field is a blank final set in the static block. A switch over attribute IDs can use
     * vpiIconPageIndicatorStyle as a case label but not this field.
     */
    public static final int vpiCirclePageIndicatorStyle;
    public static final int vpiIconPageIndicatorStyle = 0x7f01005d;
    public static final int vpiLinePageIndicatorStyle = 0x7f01005e;
    /**
     * Also a blank final; its value 0x7f010060 falls between vpiTitlePageIndicatorStyle
     * (0x7f01005f) and vpiUnderlinePageIndicatorStyle (0x7f010061), the fields declared on either
     * side.
     */
    public static final int vpiTabPageIndicatorStyle;
    public static final int vpiTitlePageIndicatorStyle = 0x7f01005f;
    public static final int vpiUnderlinePageIndicatorStyle = 0x7f010061;
    /**
     * The 19 ptr fields take each value from 0x7f01003b through 0x7f01004d exactly once. They are
     * listed alphabetically, so ptrAdapterViewBackground comes first even though it holds
     * 0x7f01004b.
     */
    public static final int ptrAdapterViewBackground = 0x7f01004b;
    public static final int ptrAnimationStyle = 0x7f010047;
    public static final int ptrDrawable = 0x7f010041;
    public static final int ptrDrawableBottom = 0x7f01004d;
    public static final int ptrDrawableEnd = 0x7f010043;
    public static final int ptrDrawableStart = 0x7f010042;
    public static final int ptrDrawableTop = 0x7f01004c;
    public static final int ptrHeaderBackground = 0x7f01003c;
    public static final int ptrHeaderSubTextColor = 0x7f01003e;
    public static final int ptrHeaderTextAppearance = 0x7f010045;
    public static final int ptrHeaderTextColor = 0x7f01003d;
    public static final int ptrListViewExtrasEnabled = 0x7f010049;
    public static final int ptrMode = 0x7f01003f;
    public static final int ptrOverScroll = 0x7f010044;
    public static final int ptrRefreshableViewBackground = 0x7f01003b;
    public static final int ptrRotateDrawableWhilePulling = 0x7f01004a;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010048;
    public static final int ptrShowIndicator = 0x7f010040;
    public static final int ptrSubHeaderTextAppearance = 0x7f010046;
    /**
     * The 14 psts fields likewise take each value from 0x7f01002d through 0x7f01003a once, ending
     * just below the ptr block's 0x7f01003b.
     */
    public static final int pstsDividerColor = 0x7f010031;
    public static final int pstsDividerPadding = 0x7f010034;
    public static final int pstsIndicatorColor = 0x7f01002f;
    public static final int pstsIndicatorHeight = 0x7f010032;
    public static final int pstsScrollOffset = 0x7f010036;
    public static final int pstsShouldExpand = 0x7f010038;
    public static final int pstsTabBackground = 0x7f010037;
    public static final int pstsTabPaddingLeftRight = 0x7f010035;
    public static final int pstsTabTextColor = 0x7f01002e;
    public static final int pstsTabTextSelectedColor = 0x7f01002d;
    public static final int pstsTabTextSize = 0x7f01003a;
    public static final int pstsTextAllCaps = 0x7f010039;
    public static final int pstsUnderlineColor = 0x7f010030;
    public static final int pstsUnderlineHeight = 0x7f010033;

    static 
    {
        // Runs at class initialization, after every field with a constant initializer already
        // holds its value.
        vpiCirclePageIndicatorStyle = 0x7f01005c;
        vpiTabPageIndicatorStyle = 0x7f010060;
    }
}
