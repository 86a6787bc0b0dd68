/*
 * Maps named array resources to int IDs. Seven of the eight fields are assigned in the static
 * block, so only diy_type_array is a constant expression that readers inline.
 */
package com.ralvavex.screen.lock.screenlock;

public final class R$array
{

    public static final int advices;
    public static final int channel_names;
    public static final int designer_advices;
    public static final int designer_avatars;
    public static final int designer_bgs;
    public static final int designer_names;
    public static final int diy_type_array = 0x7f060006;
    public static final int tags;

    static 
    {
        advices = 0x7f060000;
        channel_names = 0x7f060001;
        designer_advices = 0x7f060002;
        designer_avatars = 0x7f060003;
        designer_bgs = 0x7f060004;
        designer_names = 0x7f060005;
        tags = 0x7f060007;
    }
}
